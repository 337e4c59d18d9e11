package org.andengine.extension.ui.livewallpaper;

import android.service.wallpaper.WallpaperService;

import org.andengine.b.a_2;
import org.andengine.opengl.util.e;
import org.andengine.opengl.view.h;

/**
 * Stand-in for the game engine's live wallpaper service (no GL, no renderer). onCreate builds the
 * engine from a(q()). The first surface creates the game: resources (a(ui.b)), scene (a(ui.c),
 * which the engine then shows), population (a(ui.d)); then the game is created (x()) and resumed
 * (s()). A later surface reloads the resources through the engine's a(), then starts the frames
 * again if the wallpaper is resumed. j() starts the frames, pauseEngine() stops them.
 */
public abstract class BaseLiveWallpaperService extends WallpaperService implements h {
    private final org.andengine.opengl.d.e vbom = new org.andengine.opengl.d.e();
    private a_2 engine;
    private boolean gameCreated;
    private boolean resumed;

    @Override
    public void onCreate() {
        super.onCreate();
        engine = a(q());
    }

    public abstract org.andengine.b.c.b q();

    public abstract a_2 a(org.andengine.b.c.b options);

    public abstract void a(org.andengine.ui.b callback);

    public abstract void a(org.andengine.ui.c callback);

    public abstract void a(org.andengine.ui.d callback);

    @Override
    public synchronized void a(e glState) {
        if (gameCreated) {
            engine.a();
            if (resumed) {
                j();
            }
            return;
        }
        a(new org.andengine.ui.b() {
            @Override
            public void a() {
                BaseLiveWallpaperService.this.a(new org.andengine.ui.c() {
                    @Override
                    public void a(org.andengine.c.d.e scene) {
                        engine.setScene(scene);
                        BaseLiveWallpaperService.this.a(new org.andengine.ui.d() {
                            @Override
                            public void a() {
                                gameCreated = true;
                                s();
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public void a(e glState, int width, int height) {
    }

    /** Offsets changed. */
    protected void a(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
            int xPixelOffset, int yPixelOffset) {
    }

    /** Resume: the engine's visibility reports it; frames start with j(). */
    protected void s() {
        resumed = true;
    }

    public synchronized void j() {
        engine.start();
    }

    public synchronized void pauseEngine() {
        resumed = false;
        engine.stop();
    }

    public final boolean x() {
        return gameCreated;
    }

    public final a_2 w() {
        return engine;
    }

    public final a_2 getEngine() {
        return engine;
    }

    public final org.andengine.opengl.d.e y() {
        return vbom;
    }

    public final org.andengine.opengl.d.e getVertexBufferObjectManager() {
        return vbom;
    }

    public final org.andengine.opengl.c.e z() {
        return engine.textureManager();
    }

    public final org.andengine.opengl.a.b A() {
        return engine.fontManager();
    }

    @Override
    public void onDestroy() {
        engine.stop();
        super.onDestroy();
    }
}
