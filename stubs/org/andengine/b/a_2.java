package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.andengine.c.d.e;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stand-in for the game engine (no GL): owns the texture and font managers, and while started
 * runs a frame every FRAME_MILLIS on the main looper: first the runnables queued with a(Runnable),
 * then the scene's update with the seconds elapsed. a() reloads the managed textures, the fonts'
 * among them.
 */
public class a_2 {
    static final long FRAME_MILLIS = 33;
    private final org.andengine.b.c.b options;
    private final org.andengine.opengl.c.e textures = new org.andengine.opengl.c.e();
    private final org.andengine.opengl.a.b fonts = new org.andengine.opengl.a.b();
    private final Queue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::frame;
    private e scene;
    private boolean running;
    private long last;

    public a_2(org.andengine.b.c.b options) {
        this.options = options;
    }

    public void a() {
        textures.reload();
    }

    public final void a(Runnable runnable) {
        queue.add(runnable);
    }

    private void frame() {
        long now = SystemClock.uptimeMillis();
        for (Runnable r; (r = queue.poll()) != null;) {
            r.run();
        }
        if (scene != null) {
            scene.update((now - last) / 1000f);
        }
        last = now;
        handler.postDelayed(frame, FRAME_MILLIS);
    }

    // The host's side: what the wallpaper service stand-in drives and a start or a test reads.

    public final void start() {
        if (!running) {
            running = true;
            last = SystemClock.uptimeMillis();
            handler.postDelayed(frame, FRAME_MILLIS);
        }
    }

    public final void stop() {
        running = false;
        handler.removeCallbacks(frame);
    }

    public final boolean isRunning() {
        return running;
    }

    public final void setScene(e scene) {
        this.scene = scene;
    }

    public final e getScene() {
        return scene;
    }

    public final org.andengine.b.a.a_2 getCamera() {
        return options.camera;
    }

    public final org.andengine.opengl.c.e textureManager() {
        return textures;
    }

    public final org.andengine.opengl.a.b fontManager() {
        return fonts;
    }
}
