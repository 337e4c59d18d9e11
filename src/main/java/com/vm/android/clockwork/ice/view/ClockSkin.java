/*
 * Holds one scene element's placement as values set once in the constructor and read through final
 * getters: a position for each orientation, a z-index and a scale. GearSkin extends it with
 * rotation data and fixes the scale at 1.
 */
package com.vm.android.clockwork.ice.view;

/**
 * Where a scene element stands in landscape (horizontal) and portrait (vertical), in 1280 units,
 * with its z-index and scale.
 */
public class ClockSkin {
	/**
	 * The texture key; Gear passes it to the texture provider's getGearTexture.
	 */
	private final int id;
	private final float horizontalX;
	private final float horizontalY;
	private final float verticalX;
	private final float verticalY;
	private final int zIndex;
	private final float scale;

	public ClockSkin(int id, float horizontalX, float horizontalY, float verticalX, float verticalY, int zIndex, float scale) {
		this.id = id;
		this.horizontalX = horizontalX;
		this.horizontalY = horizontalY;
		this.verticalX = verticalX;
		this.verticalY = verticalY;
		this.zIndex = zIndex;
		this.scale = scale;
	}

	public final int getId() {
		return id;
	}

	public final float getHorizontalX() {
		return horizontalX;
	}

	public final float getHorizontalY() {
		return horizontalY;
	}

	public final float getVerticalX() {
		return verticalX;
	}

	public final float getVerticalY() {
		return verticalY;
	}

	public final int getZIndex() {
		return zIndex;
	}

	public final float getScale() {
		return scale;
	}
}
