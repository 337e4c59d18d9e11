/*
 * Places a gear sprite at its skin's coordinates for either orientation, with scale and z-index
 * taken from the skin. On request it attaches a repeating turn.
 */
package com.vm.android.clockwork.ice.view;

import com.vm.android.clockwork.ice.IceClockworkWallpaperService;

import org.andengine.c.a.c;
import org.andengine.c.a.d;
import org.andengine.c.f.e;

/**
 * Gear sprite whose turning is driven by a modifier built from its skin's period and direction.
 */
public final class Gear extends e{
	
	private GearSkin gearSkin;
	private c rotationModifier;
	private float scale;
	
	public Gear(final GearSkin skin, IceClockworkWallpaperService wallpaper, 
			boolean horizontal){
		super(wallpaper.scale(horizontal? 
				skin.getHorizontalX() : skin.getVerticalX()), 
				wallpaper.scale(horizontal?
				skin.getHorizontalY() : skin.getVerticalY()), 
				wallpaper.getTextureProvider()
				.getGearTexture(skin.getId()), wallpaper.getVertexBufferObjectManager());
		this.gearSkin = skin;
		this.scale = wallpaper.getDefaultScale();
		b(skin.getRotationCenterX() * scale, skin.getRotationCenterY() * scale);
		f(skin.getScale());
		b(skin.getZIndex());
	}
	
	public void startRotation(final int period){
		// Any earlier modifier is passed to b first. With period 0 or a near-zero skin period no
		// new one is built, yet the field keeps the old reference.
		if(rotationModifier != null){
			b(rotationModifier);
		}
		// period is a percentage of the skin's speed, so duration = skin period / (period / 100).
		// Example: a 10 s skin at period 200 takes 5 s per 360 degrees, and at period 50 takes 20
		// s. The sign of 360 follows isClockwise.
		if(gearSkin.getRotationPeriod() > 0.01f && period > 0){
			rotationModifier = new c(new d(
					gearSkin.getRotationPeriod() / ((float)period / 100f), 
					360 * (gearSkin.isClockwise()? 1 : -1))
			);
			a(rotationModifier);
		}
	}
	
	public void applyOrientation(final boolean horizontal){
		a_(horizontal? scale * gearSkin.getHorizontalX() 
				: scale * gearSkin.getVerticalX(),
				horizontal? gearSkin.getHorizontalY() * scale 
						: scale * gearSkin.getVerticalY());
	}

}
