package com.vm.android.wallpaper;

import org.andengine.c.c_2;

/**
 * When run, passes each entity to the scene's c() in array order.
 */
final class EntityUpdateTask implements Runnable {
	
	final WallpaperScene s;
	final c_2[] entities;

	EntityUpdateTask(WallpaperScene scene, c_2[] entities) {
		s = scene;
		this.entities = entities;
	}

	@Override
	public final void run() {
		for(c_2 entity : entities)
			s.c(entity);
	}
	
}
