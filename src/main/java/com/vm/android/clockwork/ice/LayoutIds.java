/*
 * Holds three layout resource ids as int constants, which Java inlines wherever they are used.
 */
package com.vm.android.clockwork.ice;

public final class LayoutIds {
	
	public static final int clocksDialogLayout = 2131230721;
	public static final int clockChooserLayout = 2131230722;
	public static final int gearSpeedsDialogLayout = 2131230748;

}
