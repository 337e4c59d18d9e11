/*
 * Label built from two children, kept as icon and text and both added to itself in the
 * constructor. setText updates the text and repositions the two children according to the stacked
 * flag and a padding of 5.
 */
package com.vm.android.label;

import org.andengine.c.a_2;
import org.andengine.c.f.e;
import org.andengine.c.g.b_2;
import org.andengine.opengl.c.d.d;

public final class WeatherLabel extends a_2 {
    private e icon;
    private b_2 text;

	private int padding = 5;
	private boolean stacked = false;
	
	public WeatherLabel(float pX, float pY, d iconTextureRegion, org.andengine.opengl.a.a_2 pFont,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY);
		
		float iconSize = iconTextureRegion.e();
		icon = new e(0, -iconSize * .5f, iconTextureRegion, pVertexBufferObjectManager);
		icon.c(0, iconSize * .5f);
		this.b(icon);

		text = new b_2(pFont, "", 10, pVertexBufferObjectManager);
		this.b(text);
	}
	
	public void setText(String value) {
		text.a(value);
		// Unstacked: the text offset is the icon's f() plus padding plus half of the text's f()
		// minus d(). Stacked: the text takes only that half-difference, and the icon moves to the
		// text's f() plus padding.
		if (!stacked) {
			text.c(icon.f() + padding + (text.f() - text.d()) * .5f);
		} else {
			text.c((text.f() - text.d()) * .5f);
			icon.c(text.f() + padding);
		}
		
		text.d(-text.e() * .5f);
	}
	
	public void setIconScale(float y) {
		icon.f(y);
	}
	
	public void setTextScale(float y) {
		text.f(y);
	}
}
