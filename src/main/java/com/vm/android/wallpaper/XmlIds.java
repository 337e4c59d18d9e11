/*
 * Names the XML resource that lists the wallpaper's settings.
 */
package com.vm.android.wallpaper;

import com.vm.android.clockwork.ice2.r800.lite.R;

public final class XmlIds {

	public static final int preferences = R.xml.settings_list;

}
