/*
 * Handles package broadcasts by re-arming the announcement flags and scheduling reminders, but
 * only while shouldShowAnnouncement allows it.
 */
package com.vm.android.clockwork.ice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.vm.android.reminder.ReminderScheduler;

import java.util.Calendar;
import java.util.List;

public class OnUpgradeReceiver extends BroadcastReceiver {

	/**
	 * Returns false as soon as one specific other package is found among installed applications.
	 * Otherwise it returns true only while the current time is before a fixed cutoff, which
	 * Calendar builds in the default time zone.
	 */
	public static boolean shouldShowAnnouncement(Context ctx) {
		PackageManager pm = ctx.getPackageManager();
		List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
		boolean iceFullPresent =false;

		for (ApplicationInfo p : packages) {
			String pname = p.packageName;
			if ("com.vm.android.clockwork.ice2.r800".equals(pname)) {
				iceFullPresent = true;
				break;
			}
		}
		 
		if (iceFullPresent) { 
			return false;
		}
		
		// Only show the announcement before 8 June 2015
		Calendar cal = Calendar.getInstance();
		cal.set(2015, Calendar.JUNE, 8, 0, 0, 0); 
		return (System.currentTimeMillis() < cal.getTimeInMillis());
		
	}
	
  @Override
  public void onReceive(Context ctx, Intent intent) { 
          // Proceeds when the action is ACTION_PACKAGE_REPLACED or when EXTRA_REPLACING is absent
          // or false. The three flags are set to false and committed before reminders are
          // scheduled.
          if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED) || !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                  Log.i("IceClockwork", "application has been upgraded");
                  if (shouldShowAnnouncement(ctx)) {
                    SharedPreferences.Editor editor = ctx.getSharedPreferences(ResourceKeys.prefsFileName, Context.MODE_PRIVATE).edit();
                    editor.putBoolean("announce_dialog_shown", false);

                    editor.putBoolean("flag_announce_dialog_shown_saturday", false);
                    editor.putBoolean("flag_announce_dialog_shown_sunday", false);
                    
                    editor.commit();
                    
                    new ReminderScheduler().scheduleReminders(ctx);
                  }
          } else {
                  Log.i("IceClockwork", "false upgrade");
          }
  }
}
