/*
 * Loads images from the app's assets into texture objects for a Gles2WallpaperService subclass and
 * keeps a list of each object it has registered. Each load method builds its texture from the
 * service's z() result and asset manager, calls a setup method on it, registers it and returns a
 * region built on it; load failures are logged and give null. Registering passes this loader to
 * the source through a(this), and the overridden a(source) drops that source from the list again.
 */
package com.vm.android.wallpaper;

import android.util.SparseArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.c.a_2;
import org.andengine.opengl.c.b_2;

public abstract class AssetTextureLoader implements b_2 {

	/**
	 * Objects registered through registerSource, in registration order; entries leave only through
	 * a(source).
	 */
	private List sources = new ArrayList();
	/**
	 * Created on the first loadTextureRegion call; only key 1 is ever used, so it holds at most
	 * one texture, and l() is called on the previous one before it is replaced.
	 */
	private SparseArray cachedTextures;
	Gles2WallpaperService service;

	public AssetTextureLoader(Gles2WallpaperService service) {
		this.service = service;
	}

	private void registerSource(a_2 source){
		source.a(this);
		sources.add(source);
	}

	@Override
	public final void a(a_2 source) {
		sources.remove(source);
	}

	protected final org.andengine.extension.a.a.a.a.a.i loadTextureAtlas(String assetName){
		try {
			org.andengine.extension.a.a.a.a.a.b atlasBuilder = new org.andengine.extension.a.a.a.a.a.c(service.z()).a(service.getAssets(), assetName);
			atlasBuilder.c();
			registerSource(atlasBuilder.a());
			return atlasBuilder.b();
		} catch (org.andengine.extension.a.a.a.a.a.a.a e) {
			org.andengine.d.e.a.a(e);
			return null;
		}
	}

	protected final org.andengine.opengl.c.d.d loadTextureRegion(String assetName){
		if(cachedTextures == null)
			cachedTextures = new SparseArray();
		else{
			org.andengine.opengl.c.b.a t = (org.andengine.opengl.c.b.a) cachedTextures.get(1);
			if(t != null)
				t.l();
		}
		try {
			org.andengine.opengl.c.b.a t = new org.andengine.opengl.c.b.a(service.z(),
					new AssetTextureSource(this,assetName));
			cachedTextures.put(1, t);
			t.g();
			registerSource(t);
			return new org.andengine.opengl.c.d.d(t,0,0,t.b(),t.c(),false);
		} catch (IOException e) {
			org.andengine.d.e.a.a(e);
			return null;
		}
	}

	public final org.andengine.opengl.c.d.e loadTiledTextureRegion(String assetName){
		org.andengine.extension.a.a.a.a.a.b atlasBuilder = null;
		org.andengine.extension.a.a.a.a.a.i textureAtlas = null;
		try {
			atlasBuilder = new org.andengine.extension.a.a.a.a.a.c(service.z()).a(service.getAssets(), assetName);
			atlasBuilder.c();
			registerSource(atlasBuilder.a());
			textureAtlas = atlasBuilder.b();
		} catch (org.andengine.extension.a.a.a.a.a.a.a e) {
			org.andengine.d.e.a.a(e);
		}
		if(textureAtlas != null){
			// One slot per entry of textureAtlas.a(), filled by index; when building the atlas
			// failed, textureAtlas stays null and the method returns null instead.
			org.andengine.extension.a.a.a.a.a.j[] rl = new org.andengine.extension.a.a.a.a.a.j[textureAtlas.a().size()];
			for(int i = 0; i < textureAtlas.a().size(); i++){
				rl[i] = textureAtlas.a(i);
			}
			return new org.andengine.opengl.c.d.e(atlasBuilder.a(), rl);
		}
		return null;
	}

	// ============================================================
	// Getter & Setter
	// ============================================================

	protected final Gles2WallpaperService getService(){
		return service;
	}

}
