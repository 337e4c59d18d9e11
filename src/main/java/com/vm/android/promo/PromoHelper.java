/*
 * Shows the rate prompt at most once per preference store and sends its rate button to the app's
 * store page. showPromo raises the dialog by ID, and the activity builds it with createPromoDialog
 * when isPromoDialog matches.
 */
package com.vm.android.promo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.vm.android.clockwork.ice2.r800.lite.R;

/**
 * The promo: shown once, it asks to rate the app on its store page.
 */
public final class PromoHelper {
	/**
	 * Differs from DialogHelper's licence ID 1207, so one activity can tell the two dialogs apart.
	 */
	private static final int PROMO_DIALOG_ID = 1208;
	private static final String PROMO_SHOWN_KEY = "promo_dialog_shown";

	private PromoHelper() {
	}

	@SuppressWarnings("deprecation")
	public static void showPromo(Activity activity, PreferenceHost host) {
		if (!host.getWallpaperPreferences().getBoolean(PROMO_SHOWN_KEY, false)) {
			// The flag is saved before the dialog opens, so cancelling or leaving still counts as
			// shown; commit writes it synchronously.
			host.getWallpaperPreferences().edit().putBoolean(PROMO_SHOWN_KEY, true).commit();
			activity.showDialog(PROMO_DIALOG_ID);
		}
	}

	public static boolean isPromoDialog(int id) {
		return id == PROMO_DIALOG_ID;
	}

	public static Dialog createPromoDialog(final Activity activity, String packageName, PreferenceHost host) {
		return new AlertDialog.Builder(activity)
				.setMessage(R.string.promo_message)
				.setPositiveButton(R.string.rate, (dialog, which) -> rateApp(activity))
				.setNegativeButton(android.R.string.cancel, null)
				.create();
	}

	/**
	 * Opens this app's store page; without an app to open it, the click is only logged.
	 */
	public static void rateApp(Activity activity) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
		} catch (ActivityNotFoundException e) {
			Log.w("PromoHelper", "no store app", e);
		}
	}
}
