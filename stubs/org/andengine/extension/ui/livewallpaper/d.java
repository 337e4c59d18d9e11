package org.andengine.extension.ui.livewallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import org.andengine.opengl.util.e;
import org.andengine.opengl.view.h;

/**
 * Stand-in for the game engine's wallpaper engine: hands the surface to the renderer listener,
 * the visibility to b() (resume) and a() (pause), the offsets to the service; d() releases the
 * loaded textures, the fonts' among them.
 */
public class d extends WallpaperService.Engine {
    private final BaseLiveWallpaperService service;
    private final h listener;
    private final e glState = new e();

    public d(BaseLiveWallpaperService service, h listener) {
        service.super();
        this.service = service;
        this.listener = listener;
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        listener.a(glState);
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        listener.a(glState, width, height);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            b();
        } else {
            a();
        }
    }

    @Override
    public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
            int xPixelOffset, int yPixelOffset) {
        service.a(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
    }

    public void b() {
        service.s();
    }

    public void a() {
        service.pauseEngine();
    }

    protected final void d() {
        service.z().release();
    }
}
