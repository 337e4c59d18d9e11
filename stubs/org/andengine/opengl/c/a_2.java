package org.andengine.opengl.c;

/**
 * Stand-in for the game engine's texture (no GL): loaded through the texture manager (g), unloaded
 * with l, which tells the listener given to a.
 */
public class a_2 {
    private final e manager;
    private final String name;
    private b_2 listener;
    boolean loaded;

    protected a_2(e manager, String name) {
        this.manager = manager;
        this.name = name;
    }

    public final void a(b_2 listener) {
        this.listener = listener;
    }

    public final void g() {
        manager.a(this);
    }

    public final void l() {
        manager.unload(this);
        if (listener != null) {
            listener.a(this);
        }
    }

    public final boolean isLoaded() {
        return loaded;
    }

    @Override
    public String toString() {
        return name;
    }
}
