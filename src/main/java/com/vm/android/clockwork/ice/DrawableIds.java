package com.vm.android.clockwork.ice;

public final class DrawableIds {
	
	/**
	 * Literal values, not generated references; each stays fixed if resources are renumbered.
	 */
	public static final int clockFaceId = 2131230721;
	public static final int clockHandId = 2131230722;
	public static final int clockRimId = 2131230748;

}
