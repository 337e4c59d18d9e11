package org.andengine.c.b;

import org.andengine.c.d_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Stand-in for the game engine's particle system: emits RATE particles a second (MAX at once) at
 * random points of its emitter, made by its factory; each new particle goes once through every
 * initializer with a random value from 0 to 1; an expired particle is removed.
 */
public class b_2 extends org.andengine.c.a_2 {
    static final float RATE = 4;
    static final int MAX = 100;
    private final d_2 factory;
    private final org.andengine.c.b.a.d emitter;
    private final List<org.andengine.c.b.b.a> initializers = new ArrayList<>();
    private final List<a_2> particles = new ArrayList<>();
    private final Random random = new Random();
    private float pending;

    public b_2(d_2 factory, org.andengine.c.b.a.d emitter) {
        this.factory = factory;
        this.emitter = emitter;
    }

    public final void a(org.andengine.c.b.b.a initializer) {
        initializers.add(initializer);
    }

    @Override
    protected void b(float seconds) {
        super.b(seconds);
        for (Iterator<a_2> it = particles.iterator(); it.hasNext();) {
            a_2 particle = it.next();
            if (particle.update(seconds)) {
                c(particle.a());
                it.remove();
            }
        }
        for (pending += seconds * RATE; pending >= 1; pending--) {
            if (particles.size() < MAX) {
                a_2 particle = new a_2(factory.a(emitter.x(random.nextFloat()), emitter.y()));
                for (org.andengine.c.b.b.a initializer : initializers) {
                    initializer.init(particle, random.nextFloat());
                }
                particles.add(particle);
                b(particle.a());
            }
        }
    }
}
