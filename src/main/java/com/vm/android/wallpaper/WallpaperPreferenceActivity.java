/*
 * Settings screen that binds to the same preferences file as the service and shows the preference
 * layout and promo only when licensed. Otherwise the license dialog is shown instead, and
 * onCreateDialog builds both dialogs by id. Click handlers bound from the layout open fixed pages
 * through an ACTION_VIEW intent or start the rating flow.
 */
package com.vm.android.wallpaper;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.view.View;

import com.vm.android.callback.DialogHelper;
import com.vm.android.promo.PreferenceHost;
import com.vm.android.promo.PromoHelper;

public class WallpaperPreferenceActivity extends PreferenceActivity implements PreferenceHost{
	
	/**
	 * When no activity can handle the intent, the failure is logged as a warning and the screen
	 * stays open.
	 */
	private void openUrl(String url){
		// Open in browser
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException ex) {
			Log.w("PreferenceActivity", "Error opening web page", ex);
		}
	}
	
	/**
	 * Returns true only after the preferences are shown, so onCreate sets up the promo only then;
	 * subclasses may override this to skip the check.
	 */
	protected boolean checkLicense(){
		if(!DialogHelper.isLicensed()){
			DialogHelper.showLicenseDialog(this);
			return false;
		}
		showPreferences();
		return true;
	}
	
	protected void setupPromo(){
		PromoHelper.showPromo(this, this);
	}
	
	@Override
	public final SharedPreferences getWallpaperPreferences() {
		return getSharedPreferences(getString(StringIds.PREFERENCES_NAME), 0);
	}
	
	protected final void showPreferences(){
		setContentView(LayoutIds.contentLayout);
		addPreferencesFromResource(XmlIds.preferences);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before addPreferencesFromResource so the preference screens read and write the
		// file named by StringIds.PREFERENCES_NAME, the same file the service opens.
		getPreferenceManager().setSharedPreferencesName(getString(StringIds.PREFERENCES_NAME));
		if(checkLicense())
			setupPromo();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if(DialogHelper.isLicenseDialog(id))
			return DialogHelper.createLicenseDialog(this);
		if(PromoHelper.isPromoDialog(id))
			return PromoHelper.createPromoDialog(this, getPackageName(), this);
		// Ids that neither helper recognises get no dialog.
		return null;
	}
	
	// ============================================================
	// Click handlers
	// ============================================================
	
	public void onFacebookLinkClick(View v){
		openUrl("https://www.facebook.com/ExampleStudio");
	}

	public void onGooglePlusLinkClick(View v){
		openUrl("https://plus.google.com/u/0/communities/000000000000000000000");
	}

	public void onLikeClick(View v){
		PromoHelper.rateApp(this);
	}
	
	public void onSiteLinkClick(View v){
		openUrl("http://studio.example");
	}
	
	public void onTwitterLinkClick(View v){
		openUrl("https://twitter.com/ExampleStudio");
	}
	
	public void onVkLinkClick(View v){
		openUrl("http://vk.com/examplestudio");
	}

	public void onYoutubeLinkClick(View v){
		openUrl("http://www.youtube.com/user/ExampleStudio");
	}
	
}
