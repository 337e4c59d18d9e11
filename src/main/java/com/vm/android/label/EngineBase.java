package com.vm.android.label;

/**
 * The engine that the wallpaper's scene runs in.
 */
public class EngineBase extends org.andengine.b.a_2 {

	public EngineBase(org.andengine.b.c.b options) {
		super(options);
	}
}
