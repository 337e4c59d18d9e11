/*
 * Base service for a live wallpaper that sizes a camera to the surface, loads resources and the
 * scene through subclass hooks, and reacts to two preferences. Surface creation and onCreateEngine
 * set resourcesStale, and the resource callback clears it after onCreateResources. A resume calls
 * j() only when neither resourcesStale nor waitingForSurface is set. PreferencesLoadTask, posted
 * to the handler, registers this service as listener. The center-image preference switches
 * parallax, and the reload preference sets reloadNeeded, which LiveWallpaperEngine and
 * ReloadingEngine read to decide when to release and reload.
 */
package com.vm.android.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.WindowManager;

import com.vm.android.callback.ConfirmListener;
import com.vm.android.callback.DialogHelper;
import com.vm.android.settings.SettingsUtil;

import org.andengine.b.a.a_2;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;

public abstract class Gles2WallpaperService extends BaseLiveWallpaperService implements SharedPreferences.OnSharedPreferenceChangeListener, ConfirmListener{
	
	/*
	 * Dialog helper
	 */
	DialogHelper dialogHelper;
	
	/*
	 * Engine
	 */
	LiveWallpaperEngine engine;
	
	/*
	 * Camera
	 */
	private a_2 camera;
	/**
	 * Ratio of the subclass size to the real surface along its longer side, set by
	 * computeSurfaceSize.
	 */
	private float scale = 1;
	
	/*
	 * Options
	 */
	private boolean centerImage = false;
	/**
	 * Position between the leftmost and rightmost camera x while centering is on; the default .5
	 * is the middle, and wallpaper offset changes overwrite it with xOffset.
	 */
	private float parallaxFactor = .5f;

	/**
	 * Inverse of the reload preference, set in onSharedPreferenceChanged.
	 */
	boolean reloadNeeded = false;
	/**
	 * Set whenever resources must be loaded again, cleared after onCreateResources or by
	 * ReloadingEngine.
	 */
	boolean resourcesStale = false;
	/**
	 * Stays null until the engine first reports whether it is a preview.
	 */
	Boolean previewMode = null;
	/**
	 * Set while no GL surface exists yet; a resume skips j() until it is cleared.
	 */
	boolean waitingForSurface = true;

	/*
	 * Handler
	 */
	private Handler handler = new Handler();
	
	// ===========================================================
	// OpenGL
	// ===========================================================

	private a_2 updateCamera(float[] surfaceSize){
		// When width is smaller, the view is shifted sideways by half the spare width, otherwise
		// down by half the spare height: subclass width 800 and size 720x1280 give cameraX 40.
		boolean landscape = (surfaceSize[0] < surfaceSize[1]);
		float cameraX = 0, cameraY = 0;
		
		if(landscape)
			cameraX = (getSurfaceWidth() - surfaceSize[0]) / 2;
		else
			cameraY = (getSurfaceHeight() - surfaceSize[1]) / 2;

		//WARN:Shouldn't get null here, but...
		WallpaperScene s = createWallpaperScene();
		if(s != null)
			s.updateOrientation(landscape);
		
		// The first call creates the camera; later calls pass the same origin with the size added
		// as the second corner to a() on the existing object.
		if(camera == null){
			camera = new a_2(cameraX,cameraY,surfaceSize[0],surfaceSize[1]);
		} else
			camera.a(cameraX,cameraY,cameraX + surfaceSize[0],cameraY + surfaceSize[1]);

		refreshCamera();
		return camera;
	}
	
	private void applyParallax(){
		// Maps a factor from 0 to 1 onto the spare width: with camera.f() 720, surface width 800
		// and factor .5, newX is 360 + 80 * .5 = 400; y stays at camera.i().
		float newX = camera.f() / 2 + (getSurfaceWidth() - camera.f()) * parallaxFactor;
		camera.a(newX, camera.i());
	}
	
	private float[] computeSurfaceSize(float surfaceWidth,float surfaceHeight){
		if(surfaceWidth < surfaceHeight){
			// The longer side is matched to the subclass size and the shorter one scaled with it:
			// 720x1280 with getSurfaceHeight 1600 gives scale 1.25 and size 900x1600.
			scale = getSurfaceHeight() / surfaceHeight;
			return new float[] {
				surfaceWidth * scale,
				getSurfaceHeight()
			};
		} else{
			scale = getSurfaceWidth() / surfaceWidth;
			return new float[] {
				getSurfaceWidth(),
				surfaceHeight * scale
			};
		}
	}
	
	private void refreshCamera(){
		if(camera != null){
			// Without centering, x is fixed at half getSurfaceWidth, so wallpaper offset changes
			// do not move it.
			if(centerImage)
				applyParallax();
			else{
				camera.a(getSurfaceWidth() / 2,camera.i());
			}
		}
	}
	
	// Surface (re)created: resources must be reloaded
	@Override
	public final synchronized void a(org.andengine.opengl.util.e glState) {
		// A new GL surface needs every resource loaded again, so they are marked stale and the
		// wait for a surface ends before the parent runs.
		resourcesStale = true;
		waitingForSurface = false;
		super.a(glState);
	}
	
	@Override
	public final void a(org.andengine.opengl.util.e glState, int width, int height) {
		super.a(glState, width, height);
		updateCamera(computeSurfaceSize(width, height));
	}
	
	// Loads resources, then reports back to the callback
	@Override
	public final void a(org.andengine.ui.b callback) {
		onCreateResources();
		// Cleared only after the subclass has loaded, so a later resume may call j() directly.
		resourcesStale = false;
		callback.a();
	}
	
	// Builds the scene and hands it to the callback
	@Override
	public final void a(org.andengine.ui.c callback) {
		WallpaperScene scene = createWallpaperScene();
		// The scene is populated before onSceneStart runs and before the callback receives it.
		scene.onResourcesReady();
		onSceneStart();
		callback.a(scene);
	}
	
	@Override
	public final void a(org.andengine.ui.d callback) {
		// Preference loading is posted to the handler; PreferencesLoadTask calls the callback when
		// it is done.
		handler.post(new PreferencesLoadTask(this, callback));
	}
	
	@Override
	public final org.andengine.b.a_2 a(org.andengine.b.c.b sceneDef) {
		return new ReloadingEngine(this, sceneDef);
	}

	@Override
	protected final void a(float xOffset, float yOffset,
			float xOffsetStep, float yOffsetStep, int xPixelOffset,
			int yPixelOffset) {
		super.a(xOffset, yOffset, xOffsetStep, yOffsetStep,
				xPixelOffset, yPixelOffset);
		if(centerImage && camera != null){
			// The horizontal wallpaper offset becomes the parallax factor only while centering is
			// on.
			parallaxFactor = xOffset;
			applyParallax();
		}
	}
	
	protected void loadDefaults(SharedPreferences prefs){
		// Defaults are written only for missing keys, so values the user chose are kept.
		if (!prefs.contains(PreferenceKeys.KEY_CENTER_IMAGE)) {
			prefs.edit()
					.putString(PreferenceKeys.KEY_CENTER_IMAGE,
							SettingsUtil.defaultCenterImage()).commit();
		}
		if (!prefs.contains(PreferenceKeys.KEY_RELOAD)) {
			prefs.edit()
					.putString(PreferenceKeys.KEY_RELOAD,
							SettingsUtil.defaultReload()).commit();
		}
	}
	
	protected final void setCenterImage(boolean centerImage){
		this.centerImage = centerImage;
		refreshCamera();
	}
	
	/**
	 * Override to return surface width
	 */
	public abstract int getSurfaceWidth();

	/**
	 * Override to return surface height
	 */
	public abstract int getSurfaceHeight();

	/**
	 * Callback to load resources
	 */
	protected abstract void onCreateResources();

	/**
	 * Create wallpaper scene.
	 */
	protected abstract WallpaperScene createWallpaperScene();

	/**
	 * Called before shared preferences are loaded.
	 */
	protected abstract void onSceneReady();

	@Override
	protected final void s() {
		super.s();
		// When reloadNeeded is set or x() is false, the rest is skipped, refreshOnResume included.
		if(reloadNeeded || !x())
			return;
		refreshOnResume();
		org.andengine.d.e.a.b(getClass().getSimpleName() + ".onResume[needReload=" + resourcesStale +
				", waitingForSurface=" + waitingForSurface + "] @(Thread: '" + Thread.currentThread().getName() + "')");
		if(!resourcesStale && !waitingForSurface)
			j();
	}
	
	@Override
	public synchronized void j() {
		super.j();
		refreshCamera();
	}
	
	// ============================================================
	// Optional callbacks
	// ============================================================
	
	/**
	 * Callback when scene resources are ready
	 */
	protected void onSceneStart(){
	}

	/**
	 * Callback on resume, once the game exists
	 */
	public void refreshOnResume(){
	}

	protected boolean shouldRecreate() {
		return true;
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		// A new engine starts with no surface and no loaded resources.
		resourcesStale = true;
		waitingForSurface = true;
		engine = new LiveWallpaperEngine(this, this);
		return engine;
	}
	
	@Override
	public void onDestroy() {
		if(dialogHelper != null)
			dialogHelper.dismiss();
		
		super.onDestroy();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		// A null key, as PreferencesLoadTask passes, applies both preferences at once.
		if(key == null || PreferenceKeys.KEY_CENTER_IMAGE.equals(key)){
			String centerImgPref = prefs.getString(PreferenceKeys.KEY_CENTER_IMAGE, null);
			setCenterImage(SettingsUtil.parseBoolean(centerImgPref));
		}
		if(key == null || PreferenceKeys.KEY_RELOAD.equals(key)){
			String reloadPref = prefs.getString(PreferenceKeys.KEY_RELOAD, null);
			reloadNeeded = !SettingsUtil.parseBoolean(reloadPref);
		}
	}

	@Override
	public final void onConfirm() {
		createWallpaperScene().attachCover();
	}

	@Override
	public final org.andengine.b.c.b q() {
		float[] surfaceSize;
		// Reuses the current camera's f() and g() values, or else sizes from the default display.
		if(camera != null)
			surfaceSize = new float[]{ camera.f(), camera.g() };
		else{
			Display display=((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			surfaceSize = computeSurfaceSize(display.getWidth(), display.getHeight());
		}
		return new org.andengine.b.c.b(new org.andengine.b.c.a.b(), updateCamera(surfaceSize));
	}
	
	protected final SharedPreferences getPreferences(){
		return getSharedPreferences(getString(StringIds.PREFERENCES_NAME), 0);
	}
	
	protected final boolean isPreview(){
		return previewMode;
	}
	
}
