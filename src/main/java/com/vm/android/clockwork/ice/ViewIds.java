/*
 * Collects view IDs from the generated R class under fixed names, for the clocks dialog with its
 * three choosers and for the gear speeds dialog.
 */
package com.vm.android.clockwork.ice;

import com.vm.android.clockwork.ice2.r800.lite.R;

/**
 * Views of the clocks dialog, its choosers and the gear speeds dialog.
 */
public final class ViewIds {
	public static final int chooserOneId = R.id.chooser_one;
	public static final int chooserTwoId = R.id.chooser_two;
	public static final int chooserThreeId = R.id.chooser_three;
	public static final int zoneSpinner = R.id.zone_spinner;
	public static final int titleText = R.id.title_text;
	public static final int visibleCheck = R.id.visible_check;
	public static final int labelText = R.id.label_text;
	public static final int showSecondsCheck = R.id.show_seconds_check;
	public static final int bigGearsId = R.id.big_gears;
	public static final int mediumGearsId = R.id.medium_gears;
	public static final int smallGearsId = R.id.small_gears;
}
