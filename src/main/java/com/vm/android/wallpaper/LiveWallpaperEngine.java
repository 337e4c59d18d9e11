/*
 * Engine that decides on pause and resume whether to release the loaded resources through d(),
 * using state shared with the service. On pause, d() runs when reloadNeeded is set, and
 * reloadPending records that value. On resume, d() runs and waitingForSurface is set in two cases.
 * One is a preview change while resources are fresh and reloading is off; the other is reloading
 * being on when the last pause did not release. reloadPending is then reset to true. onCreate
 * stores the preview flag and onSurfaceCreated marks resources stale.
 */
package com.vm.android.wallpaper;

import android.view.SurfaceHolder;

public final class LiveWallpaperEngine extends org.andengine.extension.ui.livewallpaper.d {

	final Gles2WallpaperService service;

	public LiveWallpaperEngine(Gles2WallpaperService service, org.andengine.opengl.view.h surfaceView) {
		super(service, surfaceView);
		this.service = service;
	}
	
	/**
	 * False only when the last pause ran while reloadNeeded was false.
	 */
	private boolean reloadPending = true;

	@Override
	public final void a() {
		org.andengine.d.e.a.b(getClass().getSimpleName() + ".onPause @(Thread: '"
				+ Thread.currentThread().getName() + "')");
		super.a();
		if (service.reloadNeeded) {
			org.andengine.d.e.a.b(getClass().getSimpleName() + ".onPause[release_resources] @(Thread: '"
					+ Thread.currentThread().getName() + "')");
			d();
		}
		reloadPending = service.reloadNeeded;
	}

	@Override
	public final void b() {
		org.andengine.d.e.a.b(getClass().getSimpleName() + ".onResume @(Thread: '"
				+ Thread.currentThread().getName() + "')");
		boolean preview = isPreview();
		// Counts as toggled only once an earlier value exists, so the first resume never releases
		// for this reason.
		boolean previewToggled = (service.previewMode != null && !service.previewMode.equals(preview));
		service.previewMode = preview;
		if((previewToggled && !service.reloadNeeded && !service.resourcesStale)
				|| (service.reloadNeeded && !reloadPending)){
			org.andengine.d.e.a.b(getClass().getSimpleName() + ".onResume[release_resources] @(Thread: '"
					+ Thread.currentThread().getName() + "')");
			d();
			service.waitingForSurface = true;
		}
		reloadPending = true;
		super.b();
	}
	
	@Override
	public final void onCreate(SurfaceHolder surfaceHolder) {
		org.andengine.d.e.a.b(getClass().getSimpleName() + ".onCreate @(Thread: '"
				+ Thread.currentThread().getName() + "')");
		service.previewMode = isPreview();
		super.onCreate(surfaceHolder);
	}
	
	@Override
	public final void onSurfaceCreated(SurfaceHolder holder) {
		org.andengine.d.e.a.b(getClass().getSimpleName() + ".onSurfaceCreated @(Thread: '"
				+ Thread.currentThread().getName() + "')");
		service.resourcesStale = true;
		super.onSurfaceCreated(holder);
	}
	
	@Override
	public final void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
		org.andengine.d.e.a.b(getClass().getSimpleName() + ".onSurfaceDestroyed @(Thread: '"
				+ Thread.currentThread().getName() + "')");
		super.onSurfaceDestroyed(surfaceHolder);
	}
	
}
