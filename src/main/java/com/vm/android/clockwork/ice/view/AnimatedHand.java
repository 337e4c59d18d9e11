package com.vm.android.clockwork.ice.view;

import com.vm.android.clockwork.ice.IceClockworkWallpaperService;

import org.andengine.c.a.c;
import org.andengine.c.a.d;
import org.andengine.c.f.e;

/**
 * Hand sprite whose turning is driven by a modifier built from its skin's period and direction.
 */
public final class AnimatedHand extends e{
	
	private HandSkin handSkin;
	private c rotationModifier;
	private float scale;
	
	public AnimatedHand(final HandSkin skin, IceClockworkWallpaperService wallpaper, 
			boolean horizontal){
		super(wallpaper.scale(horizontal? 
				skin.getHorizontalX() : skin.getVerticalX()), 
				wallpaper.scale(horizontal?
				skin.getHorizontalY() : skin.getVerticalY()), 
				wallpaper.refreshCamera()
				.getTexture(skin.getId()), wallpaper.getVertexBufferObjectManager());
		this.handSkin = skin;
		this.scale = wallpaper.getDefaultScale();
		// The skin's centre values are multiplied by the default scale to match the scaled
		// position.
		b(skin.getRotationCenterX() * scale, skin.getRotationCenterY() * scale);
		f(skin.getScale());
		b(skin.getZIndex());
	}
	
	/**
	 * The period acts as a percentage; a skin period of 60 with period 200 gives 30.
	 */
	public void startRotation(final int period){
		// The previous modifier goes to b first, so repeated calls never keep two.
		if(rotationModifier != null){
			b(rotationModifier);
		}
		// A skin period of 0.01 or less, or a non-positive period, leaves no modifier attached.
		if(handSkin.getRotationPeriod() > 0.01f && period > 0){
			rotationModifier = new c(new d(
					handSkin.getRotationPeriod() / ((float)period / 100f), 
					360 * (handSkin.isClockwise()? 1 : -1))
			);
			a(rotationModifier);
		}
	}
	
	public void applyOrientation(final boolean horizontal){
		a_(horizontal? scale * handSkin.getHorizontalX() 
				: scale * handSkin.getVerticalX(),
				horizontal? handSkin.getHorizontalY() * scale 
						: scale * handSkin.getVerticalY());
	}

}
