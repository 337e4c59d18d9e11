package com.vm.android.clockwork.ice.view;

/**
 * A gear: a skin at scale 1 that turns about its rotation centre, once per rotation period (in
 * seconds at speed 100), clockwise or not.
 */
public final class GearSkin extends ClockSkin {
	private final boolean clockwise;
	private final float rotationCenterX;
	private final float rotationCenterY;
	private final float rotationPeriod;

	public GearSkin(int id, float horizontalX, float horizontalY, float verticalX, float verticalY, int zIndex,
			boolean clockwise, float rotationCenterX, float rotationCenterY, float rotationPeriod) {
		super(id, horizontalX, horizontalY, verticalX, verticalY, zIndex, 1f);
		this.clockwise = clockwise;
		this.rotationCenterX = rotationCenterX;
		this.rotationCenterY = rotationCenterY;
		this.rotationPeriod = rotationPeriod;
	}

	public final boolean isClockwise() {
		return clockwise;
	}

	public final float getRotationCenterX() {
		return rotationCenterX;
	}

	public final float getRotationCenterY() {
		return rotationCenterY;
	}

	public final float getRotationPeriod() {
		return rotationPeriod;
	}
}
