package com.vm.android.wallpaper;

import org.andengine.c.c_2;

/**
 * When run, detaches each entity from the scene (its c()) in array order.
 */
final class EntityRemovalTask implements Runnable {
	
	final WallpaperScene scene;
	final c_2[] entities;

	EntityRemovalTask(WallpaperScene scene, c_2[] entities) {
		this.scene = scene;
		this.entities = entities;
	}

	@Override
	public final void run() {
		for(c_2 entity : entities)
			scene.c(entity);
	}
	
}
