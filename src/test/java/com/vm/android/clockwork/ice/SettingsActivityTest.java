/*
 * Drives the lite settings activity under Robolectric. Each test builds a fresh activity, clicks a
 * preference by its list position, takes the newest alert dialog from the shadow and presses a
 * button. It then checks what landed in the preferences file that WallpaperTest.prefs() opens.
 * Values stored before open() are what the dialogs read, and values written on a press are what
 * the next open sees, so that file is the state all steps share. Further tests cover the promo
 * dialog, the link buttons, the base screen's licence dialog, the upgrade receiver and the
 * announcement check.
 */
package com.vm.android.clockwork.ice;

import static com.vm.android.clockwork.ice.WallpaperTest.prefs;
import static com.vm.android.clockwork.ice.WallpaperTest.trial;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.vm.android.clockwork.ice.preference.ClockConfig;
import com.vm.android.clockwork.ice.preference.GearSpeedSettings;
import com.vm.android.clockwork.ice.preference.TimeZones;
import com.vm.android.clockwork.ice.preference.TryFullSettings;
import com.vm.android.clockwork.ice.view.CityLocation;
import com.vm.android.reminder.ReminderScheduler;
import com.vm.android.clockwork.ice2.r800.lite.R;
import com.vm.android.wallpaper.WallpaperPreferenceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The settings screen, its dialogs, the promo and the upgrade receiver. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so dialogs shown on start
     * already exist when this returns; each call gives a new instance over the same preferences.
     */
    private static IceClockworkSettingsActivityLite open() {
        return Robolectric.buildActivity(IceClockworkSettingsActivityLite.class).setup().get();
    }

    /** Clicks the preference at the position and gives its dialog. */
    private static AlertDialog click(IceClockworkSettingsActivityLite activity, int position) {
        // Position 0 is the trial preference, 1 the clocks and 2 the gear speeds, as the layout
        // test checks.
        ListView list = activity.findViewById(android.R.id.list);
        list.performItemClick(null, position, 0);
        // Gives the newest alert dialog shown so far, so a click that opens none returns an older
        // one.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs whatever the click posted, so preference writes are done
        // before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void opensTheSettingsLayoutWithTheDialogPreferencesAndButtons() {
        IceClockworkSettingsActivityLite activity = open();
        // Exactly three preferences, in the order the click positions rely on.
        assertEquals(3, activity.getPreferenceScreen().getPreferenceCount());
        assertEquals(PreferenceKeys.locationPrefKey, activity.getPreferenceScreen().getPreference(0).getKey());
        assertEquals(ResourceKeys.clocksKey, activity.getPreferenceScreen().getPreference(1).getKey());
        assertEquals(ResourceKeys.gearSpeedsKey, activity.getPreferenceScreen().getPreference(2).getKey());
        assertNotNull(activity.findViewById(com.vm.android.clockwork.ice2.r800.lite.R.id.upgrade_button));
    }

    @Test
    public void clocksDialogShowsTheStoredClocksAndStoresThemOnOkOnly() {
        // Entry 1, the second clock, gets a non-default value on every field the dialog shows,
        // stored in ClockConfig's text form before the activity opens.
        ClockConfig stored = new ClockConfig();
        CityLocation zone = (CityLocation) TimeZones.getZones().get(5);
        stored.getEntry(1).setVisible(true);
        stored.getEntry(1).setZone(zone);
        stored.getEntry(1).setLabel("Work");
        stored.getEntry(1).setShowSeconds(false);
        prefs().edit().putString(ResourceKeys.clocksKey, stored.toString()).commit();

        IceClockworkSettingsActivityLite activity = open();
        AlertDialog dialog = click(activity, 1);
        // chooserTwoId holds entry 1, titled "Second clock"; each of its widgets must show the
        // stored value.
        assertEquals("Second clock", ((TextView) dialog.findViewById(ViewIds.chooserTwoId).findViewById(ViewIds.titleText)).getText().toString());
        assertTrue(((CheckBox) dialog.findViewById(ViewIds.chooserTwoId).findViewById(ViewIds.visibleCheck)).isChecked());
        assertFalse(((CheckBox) dialog.findViewById(ViewIds.chooserTwoId).findViewById(ViewIds.showSecondsCheck)).isChecked());
        assertEquals(zone, ((Spinner) dialog.findViewById(ViewIds.chooserTwoId).findViewById(ViewIds.zoneSpinner)).getSelectedItem());
        assertEquals("Work", ((TextView) dialog.findViewById(ViewIds.chooserTwoId).findViewById(ViewIds.labelText)).getText().toString());

        ((TextView) dialog.findViewById(ViewIds.chooserThreeId).findViewById(ViewIds.labelText)).setText("Lab");
        // Cancel after editing the third chooser must leave the stored text identical to what was
        // put in.
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(stored.toString(), prefs().getString(ResourceKeys.clocksKey, null));

        // Reopening builds the dialog again from the unchanged preferences, so the edit is
        // repeated.
        dialog = click(activity, 1);
        ((TextView) dialog.findViewById(ViewIds.chooserThreeId).findViewById(ViewIds.labelText)).setText("Lab");
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        // OK writes the whole config: the new label lands on entry 2, and entry 1's zone and
        // seconds flag survive the round trip.
        ClockConfig saved = ClockConfig.parse(prefs().getString(ResourceKeys.clocksKey, null));
        assertEquals("Lab", saved.getEntry(2).getLabel());
        assertEquals(zone, saved.getEntry(1).getZone());
        assertFalse(saved.getEntry(1).isShowSeconds());
    }

    @Test
    public void clockConfigParsesItsTextAndStopsAtAZoneThatNoLongerExists() {
        ClockConfig config = new ClockConfig();
        config.getEntry(0).setLabel("Home");
        config.getEntry(2).setVisible(true);
        config.getEntry(2).setZone((CityLocation) TimeZones.getZones().get(3));
        // Text that is parsed and printed again must come out unchanged.
        ClockConfig parsed = ClockConfig.parse(config.toString());
        assertEquals(config.toString(), parsed.toString());

        String label = ((CityLocation) TimeZones.getZones().get(3)).getZoneLabel();
        // Swapping the zone's label for an unknown one keeps the Home label and entry 2's
        // visibility, and leaves entry 2 with a zone whose isIncomplete() is true.
        parsed = ClockConfig.parse(config.toString().replace(label, "Nowhere"));
        assertEquals("Home", parsed.getEntry(0).getLabel());
        assertTrue(parsed.getEntry(2).isVisible());
        assertTrue(parsed.getEntry(2).getZone().isIncomplete());
    }

    @Test
    public void gearSpeedsDialogShowsAndStoresTheSpeeds() {
        // Stored speeds 80, 10 and 45 show as progress 100, 0 and 50, which fits progress = (speed
        // - 10) * 100 / 70: (45 - 10) * 100 / 70 = 50.
        prefs().edit().putString(ResourceKeys.gearSpeedsKey, "big_gears_speed=80;medium_gears_speed=10;small_gears_speed=45").commit();
        AlertDialog dialog = click(open(), 2);
        SeekBar big = dialog.findViewById(ViewIds.bigGearsId);
        assertEquals(100, big.getProgress());
        assertEquals(0, ((SeekBar) dialog.findViewById(ViewIds.mediumGearsId)).getProgress());
        assertEquals(50, ((SeekBar) dialog.findViewById(ViewIds.smallGearsId)).getProgress());
        // Progress 0 stores 10 for the big gears; the untouched bars map back to their stored 10
        // and 45.
        big.setProgress(0);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        GearSpeedSettings saved = new GearSpeedSettings(prefs().getString(ResourceKeys.gearSpeedsKey, null));
        assertEquals(10, saved.getBigGearsSpeed());
        assertEquals(10, saved.getMediumGearsSpeed());
        assertEquals(45, saved.getSmallGearsSpeed());
    }

    @Test
    public void tryFullStoresTheTrialAsksForLocationAndStoresTheGrant() {
        IceClockworkSettingsActivityLite activity = open();
        // No permission is asked for before the trial is turned on.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // OK on the trial dialog stores an enabled TryFullSettings under the location key and asks
        // for fine location.
        press(click(activity, 0), AlertDialog.BUTTON_POSITIVE);
        assertTrue(new TryFullSettings(prefs().getString(PreferenceKeys.locationPrefKey, null)).isEnabled());
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // Feeding back a grant for request code 1 must record it as the boolean
        // location_permission_granted.
        activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(prefs().getBoolean("location_permission_granted", false));
    }

    @Test
    public void afterTheAnnouncementPeriodThePromoShowsOnceAndRates() {
        IceClockworkSettingsActivityLite activity = open();
        // The promo is already showing once setup() returns.
        Dialog promo = ShadowDialog.getLatestDialog();
        assertTrue(promo.isShowing());
        // Its positive button opens the store page of the lite package.
        press((AlertDialog) promo, AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.vm.android.clockwork.ice2.r800.lite",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Clearing the shadow's newest dialog lets a null after the second open prove that no
        // dialog came up, so whatever marks the promo as done outlives the first activity.
        ShadowDialog.reset();
        open();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void linkButtonsOpenTheirPages() {
        IceClockworkSettingsActivityLite activity = open();
        // Buttons and pages pair up by index: the i-th button must start an ACTION_VIEW intent for
        // the i-th page.
        int[] buttons = {R.id.upgrade_button, R.id.like_button, R.id.site_button, R.id.facebook_button,
            R.id.google_plus_button, R.id.twitter_button, R.id.vk_button, R.id.youtube_button};
        String[] pages = {"market://details?id=com.vm.android.clockwork.ice2.r800",
            "market://details?id=com.vm.android.clockwork.ice2.r800.lite", "http://studio.example",
            "https://www.facebook.com/ExampleStudio", "https://plus.google.com/u/0/communities/000000000000000000000",
            "https://twitter.com/ExampleStudio", "http://vk.com/examplestudio", "http://www.youtube.com/user/ExampleStudio"};
        for (int i = 0; i < buttons.length; i++) {
            ((Button) activity.findViewById(buttons[i])).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(pages[i], started.getDataString());
        }
        // With activity checks on, Robolectric throws ActivityNotFoundException for intents that
        // no registered activity resolves; each click must still return without throwing and
        // record no started activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (int id : buttons) {
            ((Button) activity.findViewById(id)).performClick();
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void licenceCheckOfTheBaseScreenRefusesAndShowsTheLicenceDialog() {
        // The base preference activity, built directly, shows a dialog at setup and gets no
        // preference screen.
        WallpaperPreferenceActivity activity = Robolectric.buildActivity(WallpaperPreferenceActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(activity.getPreferenceScreen());
    }

    @Test
    public void upgradeReceiverOnlyLogsAfterThePeriodAndReminderCodeSchedulesTwoAlarms() {
        // With announce_dialog_shown already true, the package-replaced broadcast keeps the flag
        // and schedules no alarm.
        prefs().edit().putBoolean("announce_dialog_shown", true).commit();
        new OnUpgradeReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_PACKAGE_REPLACED));
        assertTrue(prefs().getBoolean("announce_dialog_shown", false));
        // Reads the alarms scheduled on the application's AlarmManager.
        ShadowAlarmManager alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.AlarmManager.class));
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // Calling the scheduler directly adds exactly two alarms, so the empty list above shows
        // that the receiver scheduled none.
        new ReminderScheduler().scheduleReminders(RuntimeEnvironment.getApplication());
        assertEquals(2, alarms.getScheduledAlarms().size());
    }

    @Test
    public void announcementIsNeverDueWithTheFullAppInstalled() {
        // Registering a package with the full version's name in the shadow package manager must be
        // enough to make the announcement not due.
        PackageInfo full = new PackageInfo();
        full.packageName = "com.vm.android.clockwork.ice2.r800";
        full.applicationInfo = new android.content.pm.ApplicationInfo();
        full.applicationInfo.packageName = full.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(full);
        assertFalse(OnUpgradeReceiver.shouldShowAnnouncement(RuntimeEnvironment.getApplication()));
    }
}
