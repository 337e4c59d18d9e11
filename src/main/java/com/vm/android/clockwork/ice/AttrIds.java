/*
 * Holds one public integer attribute id as a constant.
 */
package com.vm.android.clockwork.ice;

public final class AttrIds {
	
	public final static int themeAttr = 2130771968;

}
