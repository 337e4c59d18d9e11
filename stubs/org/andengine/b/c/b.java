package org.andengine.b.c;

/**
 * Stand-in for the game engine's options: the resolution policy and the camera.
 */
public class b {
    final org.andengine.b.c.a.b policy;
    public final org.andengine.b.a.a_2 camera;

    public b(org.andengine.b.c.a.b policy, org.andengine.b.a.a_2 camera) {
        this.policy = policy;
        this.camera = camera;
    }
}
