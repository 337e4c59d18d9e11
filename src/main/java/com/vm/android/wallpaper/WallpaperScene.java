package com.vm.android.wallpaper;

import org.andengine.c.c.a_2;
import org.andengine.c.c_2;

/**
 * Wallpaper scene to blend with service orientation changes.
 */
public abstract class WallpaperScene extends org.andengine.c.d.e {

	private Gles2WallpaperService service;
	/**
	 * Null until the first updateOrientation, so the first call never counts as a change.
	 */
	private Boolean landscape = null;

	public WallpaperScene(Gles2WallpaperService service) {
		this.service = service;
	}
	
	/**
	 * Set your entities to a scene
	 */
	public abstract void onResourcesReady();
	
	/**
	 * Override to change scene on orientation changed
	 */
	protected void onOrientationChanged(boolean landscape){
	}
	
	protected final void detachLater(c_2... entities) {
		// Entities are detached by a task run through w() rather than at once.
		service.w().a(new EntityRemovalTask(this, entities));
	}
	
	public final void updateOrientation(boolean isLandscape) {
		// Only a flip from a known value calls onOrientationChanged.
		boolean orientationChanged = (landscape != null && 
				!landscape.equals(isLandscape));
		landscape = isLandscape;
		if(orientationChanged)
			onOrientationChanged(isLandscape);
	}

	// ============================================================
	// Getter & Setter
	// ============================================================

	protected final Gles2WallpaperService getService() {
		return service;
	}

	public final boolean isLandscape() {
		if(landscape != null)
			return landscape;
		// Reports true before any orientation is known.
		return true;
	}

	/**
	 * Builds a rectangle sized to the service surface, above every other entity, and attaches it.
	 * Called from onConfirm.
	 */
	public final void attachCover(){
		a_2 cover =
				new a_2(service.getSurfaceWidth(),
						service.getSurfaceHeight(),
						service.y());
		cover.a(org.andengine.d.d.a.c);
		cover.b(1000);
		b(cover);
	}

}
