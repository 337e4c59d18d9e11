package org.andengine.extension.a.a.a.a.a;

import java.util.Map;

/**
 * Stand-in for the game engine's texture pack region library: the regions by id.
 */
public class i {
    private final Map<Integer, j> regions;

    i(Map<Integer, j> regions) {
        this.regions = regions;
    }

    public final j a(int id) {
        return regions.get(id);
    }

    public final Map<Integer, j> a() {
        return regions;
    }
}
