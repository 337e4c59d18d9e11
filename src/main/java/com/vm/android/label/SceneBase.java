package com.vm.android.label;

/**
 * The engine that the wallpaper's scene runs in.
 */
public class SceneBase extends org.andengine.b.a_2 {

	public SceneBase(org.andengine.b.c.b options) {
		super(options);
	}
}
