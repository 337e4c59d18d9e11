/*
 * Forwards every click to the settings activity's onUpgradeClick, passing along the clicked view
 * unchanged.
 */
package com.vm.android.clockwork.ice;

import android.view.View;

final class UpgradeClickListener implements View.OnClickListener {
    final IceClockworkSettingsActivityLite activity;

    UpgradeClickListener(IceClockworkSettingsActivityLite activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.onUpgradeClick(v);
    }
}
