package com.vm.android.host;

import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.vm.android.clockwork.ice.ClockScene;
import com.vm.android.clockwork.ice.IceClockworkWallpaperService1280Lite;
import com.vm.android.wallpaper.LiveWallpaperEngine;

import org.andengine.c.a_2;
import org.objenesis.ObjenesisStd;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/**
 * Android's part of starting the live wallpaper, done here under Robolectric: it creates the
 * service as Android does, attaches its engine with the preview flag (Robolectric attaches none),
 * gives it a surface holder, reports the surface created and changed, makes it visible, and lets
 * the main looper (the frames) run.
 */
public final class WallpaperHost {
    public final IceClockworkWallpaperService1280Lite service;
    public final LiveWallpaperEngine engine;
    private final Holder holder = new Holder();

    public WallpaperHost(boolean preview, int width, int height) throws ClassNotFoundException {
        service = Robolectric.setupService(IceClockworkWallpaperService1280Lite.class);
        engine = (LiveWallpaperEngine) service.onCreateEngine();
        Object wrapper = new ObjenesisStd().newInstance(
                Class.forName("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper"));
        ReflectionHelpers.setField(wrapper, "mIsPreview", preview);
        ReflectionHelpers.setField(engine, "mIWallpaperEngine", wrapper);
        engine.onCreate(holder);
        surface(width, height);
        engine.onVisibilityChanged(true);
        run(0);
    }

    /** A new surface of the given size: created, then changed. */
    public void surface(int width, int height) {
        holder.frame.set(0, 0, width, height);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
    }

    /** Runs the main looper, and so the frames, for the given time. */
    public void run(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    public ClockScene scene() {
        return (ClockScene) service.getEngine().getScene();
    }

    /** The entity and its children, one a line, indented by depth. */
    public static String describe(a_2 entity) {
        StringBuilder sb = new StringBuilder();
        describe(entity, "", sb);
        return sb.toString();
    }

    private static void describe(a_2 entity, String indent, StringBuilder sb) {
        sb.append(indent).append(entity).append('\n');
        for (a_2 child : entity.getChildren()) {
            describe(child, indent + "  ", sb);
        }
    }

    private static final class Holder implements SurfaceHolder {
        final Rect frame = new Rect();

        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
        @Override public Canvas lockCanvas() { return null; }
        @Override public Canvas lockCanvas(Rect dirty) { return null; }
        @Override public void unlockCanvasAndPost(Canvas canvas) { }
        @Override public Rect getSurfaceFrame() { return frame; }
        @Override public Surface getSurface() { return null; }
    }
}
