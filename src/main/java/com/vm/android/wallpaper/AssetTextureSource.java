/*
 * Each call to a() opens a fresh stream on the named asset, so the texture can be loaded again;
 * toString names the asset.
 */
package com.vm.android.wallpaper;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens an asset of the loader's service for a bitmap texture.
 */
final class AssetTextureSource implements org.andengine.opengl.c.b.c {

	final AssetTextureLoader loader;
	final String assetName;

	AssetTextureSource(AssetTextureLoader loader, String assetName) {
		this.loader = loader;
		this.assetName = assetName;
	}

	@Override
	public final InputStream a() throws IOException {
		// The loader is asked for its service on each call, not at construction.
		return loader.getService().getAssets().open(assetName);
	}

	@Override
	public final String toString() {
		return assetName;
	}
}
