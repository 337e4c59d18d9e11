/*
 * Fixed layout resource ids; showPreferences uses contentLayout.
 */
package com.vm.android.wallpaper;

public final class LayoutIds {
	
	public static final int loadingLayout = 2131230743;
	
	public static final int contentLayout = 2131230746;

}
