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
	
	protected final void enqueueEntities(c_2... entities) {
		// Entities are handed over as a task through w() rather than added directly.
		service.w().a(new EntityUpdateTask(this, entities));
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
	 * Builds a camera sized to the service surface and attaches it. Called from onConfirm.
	 */
	public final void attachCamera(){
		a_2 camera =
				new a_2(service.getSurfaceWidth(),
						service.getSurfaceHeight(),
						service.y());
		camera.a(org.andengine.d.d.a.c);
		camera.b(1000);
		b(camera);
	}

}
