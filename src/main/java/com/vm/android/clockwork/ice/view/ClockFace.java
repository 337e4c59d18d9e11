/*
 * Draws an analog clock face from a skin, with hour, minute and second hand sprites and an
 * optional date text as children. resetTime reads the current time in the zone of the stored
 * ClockEntry and turns it into base angles per hand. Each frame adds the elapsed seconds, and
 * updateHands sets every hand to its base plus the share of its period that has passed.
 * applyPreferences swaps in a new ClockEntry and then resets the time, so the hands jump to that
 * entry's zone.
 */
package com.vm.android.clockwork.ice.view;

import com.vm.android.clockwork.ice.IceClockworkWallpaperService;
import com.vm.android.clockwork.ice.TextureProvider;
import com.vm.android.clockwork.ice.preference.ClockEntry;

import java.util.Calendar;

import org.andengine.c.f.e;
import org.andengine.c.g.b_2;

public final class ClockFace extends e{
	
	private ClockSkin skin;
	private e hourHand;
	private e minuteHand;
	private e secondHand;
	private b_2 dateText;
	/**
	 * Seconds since the last resetTime, kept below 43200 (twelve hours) by the frame update.
	 */
	private float elapsedTime = 0;
	private float scale;
	private ClockEntry preferences = new ClockEntry();
	/**
	 * Each hand's angle in degrees at the last resetTime. These stay 0 until resetTime first runs.
	 */
	private float hourAngleBase;
	private float minuteAngleBase;
	private float secondAngleBase;
	
	public ClockFace(ClockSkin skin, IceClockworkWallpaperService ice, boolean horizontal){
		super(ice.scale(horizontal? 
				skin.getHorizontalX() : skin.getVerticalX()), 
				ice.scale(horizontal?
				skin.getHorizontalY() : skin.getVerticalY()), 
				ice.getTextureProvider()
				.getClockFaceTexture(skin.getId()), ice.getVertexBufferObjectManager());
		this.skin = skin;
		this.scale = ice.getDefaultScale();
		b(skin.getZIndex());
		
		// xBase and yBase are half of d() and e(). Each hand is placed at them minus its own (dx,
		// dy), so the hand's point (dx, dy) lands exactly there.
		final float xBase = d() * 0.5f;
		
		final float yBase = e() * 0.5f;
	    
	    TextureProvider textures = ice.getTextureProvider();
	    
	    org.andengine.opengl.d.e vbo = ice.getVertexBufferObjectManager();
	    
	    final float dx = ice.scale(26);
        final float dy = ice.scale(145);
	    hourHand = new e(xBase - dx, yBase - dy,
	        textures.getHourHandTexture(), vbo);
	    hourHand.b(dx, dy);
	    hourHand.c(dx, dy);
	    hourHand.f(skin.getScale());
	    b(hourHand);
	    
	    final float dx2 = ice.scale(16);
        final float dy2 = ice.scale(196);
	    minuteHand = new e(xBase - dx2, yBase - dy2, 
	        textures.getMinuteHandTexture(), vbo);
	    minuteHand.b(dx2, dy2);
	    minuteHand.c(dx2, dy2);
	    minuteHand.f(skin.getScale());
	    b(minuteHand);
	    
	    final float dx3 = ice.scale(10);
        final float dy3 = ice.scale(197);
	    secondHand = new e(xBase - dx3, yBase - dy3, 
	        textures.getSecondHandTexture(), vbo);
	    secondHand.b(dx3, dy3);
	    secondHand.c(dx3, dy3);
	    secondHand.f(skin.getScale());
	    b(secondHand);
	    
	    // The date text exists only when the provider has a font, so later uses check it for null.
	    if(textures.getFont() != null){
	      dateText = new b_2(textures.getFont(), "", 15, vbo);
	      dateText.f(ice.scale(skin.getScale() * 1.6f));
	      b(dateText);
	    }
	}
	
	// One full turn per 12 hours, per hour and per minute respectively
	private void updateHands(){
		hourHand.e(hourAngleBase + (
	        (elapsedTime % 43200) * 360 / 43200f)
	    );
	    minuteHand.e(minuteAngleBase + (
	        (elapsedTime % 3600) * 360 / 3600f)
	    );
	    secondHand.e(secondAngleBase + (
	        (elapsedTime % 60f) * 360 / 60f)
	    );
	}
	
	public void applyPreferences(final ClockEntry preferences){
		this.preferences = preferences;
		c(preferences.isVisible());
		secondHand.c(preferences.isShowSeconds());
		if(dateText != null){
			dateText.a(preferences.getLabel());
			dateText.a_(d() * 0.5f - dateText.d() * 0.5f,
					e() * 0.65f - dateText.e() * 0.5f);
		}
		// This runs after the field is assigned, because resetTime reads the zone from
		// this.preferences.
		resetTime();
	}
	
	public void applyOrientation(final boolean horizontal){
		a_(horizontal? scale * skin.getHorizontalX() : scale * skin.getVerticalX(),
					horizontal? skin.getHorizontalY() * scale : scale * skin.getVerticalY());
	}
	
	public void resetTime(){
		elapsedTime = 0;
		Calendar now = Calendar.getInstance();
		now.setTimeZone(preferences.getZone().getTimeZone());
		// Example: at 3:30:20 the hour base is 360*3/12 + 30*30/60 = 105 and the minute base is
		// 180 + 6*20/60 = 182. Calendar.HOUR runs 0 to 11, so noon and midnight both give 0.
		hourAngleBase = ( (360 * now.get(Calendar.HOUR) / 12f)	
	        + (30 * now.get(Calendar.MINUTE) / 60f) );
		minuteAngleBase = ( (360 * now.get(Calendar.MINUTE) / 60f)
		        + (6 * now.get(Calendar.SECOND) / 60f) );
		secondAngleBase = (360 * now.get(Calendar.SECOND) / 60f);
		updateHands();
	}
	
	@Override
	protected void b(float pSecondsElapsed) {
		super.b(pSecondsElapsed);
		// Frames longer than a second are ignored
		if(pSecondsElapsed > 1f){
			return;
		}
	    elapsedTime += pSecondsElapsed;
	    // 43200 is a multiple of both 3600 and 60, so subtracting it leaves every hand angle
	    // unchanged while keeping the float small.
	    if(elapsedTime > 43200){
	    	elapsedTime -= 43200;
	    }
	    updateHands();
	}

	public int getSkinId() {
		return skin.getId();
	}
	
}
