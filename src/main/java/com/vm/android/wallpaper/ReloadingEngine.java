/*
 * Engine that runs the parent a() only when reloadNeeded is set, or when resources are stale and a
 * surface exists, and then clears resourcesStale.
 */
package com.vm.android.wallpaper;

import com.vm.android.label.EngineBase;

public final class ReloadingEngine extends EngineBase {
	
	final Gles2WallpaperService service;

	public ReloadingEngine(Gles2WallpaperService service, org.andengine.b.c.b sceneDef) {
		super(sceneDef);
		this.service = service;
	}

	@Override
	public final void a() {
		if(service.reloadNeeded || (service.resourcesStale && !service.waitingForSurface)){
			super.a();
			org.andengine.d.e.a.b(getClass().getSimpleName() + ".onReloadResources[marked_not_loaded] @(Thread: '"
					+ Thread.currentThread().getName() + "')");
			service.resourcesStale = false;
		}
	}
	
}
