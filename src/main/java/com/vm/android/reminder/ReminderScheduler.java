package com.vm.android.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * Alarms at 10:00 on 6 and 7 June 2015, the days the announcement is shown again; each sends the
 * package's REMINDER broadcast, which the upgrade receiver takes as a reason to show it again.
 */
public final class ReminderScheduler {

	public void scheduleReminders(Context context) {
		AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		for (int day = 6; day <= 7; day++) {
			Calendar when = Calendar.getInstance();
			when.set(2015, Calendar.JUNE, day, 10, 0, 0);
			Intent intent = new Intent(context.getPackageName() + ".REMINDER").setPackage(context.getPackageName());
			alarms.set(AlarmManager.RTC, when.getTimeInMillis(),
					PendingIntent.getBroadcast(context, day, intent, PendingIntent.FLAG_IMMUTABLE));
		}
	}
}
