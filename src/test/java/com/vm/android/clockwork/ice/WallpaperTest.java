/*
 * Starts a preview wallpaper host at 1080x1920 before each test and checks the scene's jobs:
 * camera and defaults, gear turning, clock hands and zones, layout changes, offsets, visibility,
 * the end of the trial, snow and teardown. Private scene arrays are read by reflection. Expected
 * hand angles are computed from Calendar at the moment of each check, so the tolerances allow for
 * a little elapsed time. prefs(), trial() and find() are shared with the other test classes. Tests
 * that change the default zone rely on restoreZone() to put back the zone captured when the
 * instance was built.
 */
package com.vm.android.clockwork.ice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;

import com.vm.android.callback.DialogHelper;
import com.vm.android.clockwork.ice.preference.ClockConfig;
import com.vm.android.clockwork.ice.preference.GearSpeedSettings;
import com.vm.android.clockwork.ice.preference.TryFullSettings;
import com.vm.android.clockwork.ice.view.Gear;
import com.vm.android.clockwork.ice.view.ClockFace;
import com.vm.android.clockwork.ice.view.SnowLayer;
import com.vm.android.clockwork.ice.view.CityLocation;
import com.vm.android.host.WallpaperHost;
import com.vm.android.settings.SettingsUtil;

import org.andengine.c.a_2;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.TimeZone;

/** The live wallpaper's jobs, each from the wallpaper's start. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    /**
     * Captured before any test changes the default.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private WallpaperHost host;

    @Before
    public void start() throws Exception {
        host = new WallpaperHost(true, 1080, 1920);
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private ClockFace face(int i) {
        // Index into the scene's private clockFaces array; in the lite defaults only face 2
        // returns true from i().
        return ((ClockFace[]) ReflectionHelpers.getField(host.scene(), "clockFaces"))[i];
    }

    private Gear gear(int slot) {
        return ((Gear[]) ReflectionHelpers.getField(host.scene(), "gears"))[slot];
    }

    /**
     * Rotation change over a host run of the given length; counter-clockwise turning comes out
     * negative.
     */
    private float turned(Gear gear, long millis) {
        float before = gear.getRotation();
        host.run(millis);
        return gear.getRotation() - before;
    }

    /**
     * Only direct children are searched and the first match wins; null when none matches.
     */
    static <T> T find(a_2 parent, Class<T> type) {
        for (a_2 child : parent.getChildren()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
        }
        return null;
    }

    static float expectedMinuteAngle(TimeZone zone) {
        // 6° per minute plus 0.1° per second: at 12:30:30 this gives 180 + 3 = 183.
        Calendar now = Calendar.getInstance(zone);
        return 360 * now.get(Calendar.MINUTE) / 60f + 6 * now.get(Calendar.SECOND) / 60f;
    }

    static float expectedHourAngle(TimeZone zone) {
        // Calendar.HOUR runs from 0 to 11, so 15:20 gives 360 * 3 / 12 + 30 * 20 / 60 = 90 + 10 =
        // 100.
        Calendar now = Calendar.getInstance(zone);
        return 360 * now.get(Calendar.HOUR) / 12f + 30 * now.get(Calendar.MINUTE) / 60f;
    }

    @Test
    public void startShowsTheLiteDefaults() {
        assertTrue(host.service.getEngine().isRunning());
        // 1080x1920 fills the 1280 height: 540x960 of the 1035x960 surface, centred at 1035 / 2.
        assertEquals(540, host.service.getEngine().getCamera().f(), 0.01);
        assertEquals(517, host.service.getEngine().getCamera().h(), 0.01);
        // In the lite default, face 2 alone returns true from i(), only gear slot 4 carries a
        // modifier, the top icon is the default one, there is no snow and the trial is off.
        assertFalse(face(0).i());
        assertFalse(face(1).i());
        assertTrue(face(2).i());
        assertEquals(0, gear(0).modifierCount() + gear(3).modifierCount());
        assertEquals(1, gear(4).modifierCount());
        a_2 icon = host.scene().getChildren().get(host.scene().getChildren().size() - 1);
        assertTrue(icon.toString(), icon.toString().contains("top_default.png"));
        assertNull(find(host.scene(), SnowLayer.class));
        assertFalse(host.service.settings.isEnabled());
    }

    @Test
    public void gearsTurnAtTheirGroupSpeedAndDirection() {
        // Lite: medium 45. Slot 4 (id 5, period 18, clockwise) turns 360 in 18 / 0.45 = 40 s.
        assertEquals(18, turned(gear(4), 2000), 0.7);
        // Big at 90 and medium at 0 take effect at once through setGearSpeeds.
        GearSpeedSettings speeds = new GearSpeedSettings();
        speeds.setBigGearsSpeed(90);
        speeds.setMediumGearsSpeed(0);
        host.scene().setGearSpeeds(speeds);
        // Top slot 2 (period 18, counter-clockwise) at 90: 360 in 20 s; bottom slot 3 (period 14,
        // counter-clockwise) at 45: 360 in 31.1 s; top slot 0 has period 0; medium is still.
        float top = gear(2).getRotation();
        float bottom = gear(3).getRotation();
        float still = gear(0).getRotation();
        // This one 2000 ms run is the window for all four readings: slot 4 stands still, and the
        // others are compared with their values from before it.
        assertEquals(0, turned(gear(4), 2000), 0.001);
        assertEquals(-36, gear(2).getRotation() - top, 1.2);
        assertEquals(-23.1, gear(3).getRotation() - bottom, 0.8);
        assertEquals(still, gear(0).getRotation(), 0.001);
    }

    @Test
    public void clockFacesShowTheTimeOfTheirZoneAndTheirEntry() {
        a_2 minute = face(2).getChildren().get(1);
        // Child 1 matches the minute angle modulo 360 within 0.2°, about 2 s of drift.
        assertEquals(expectedMinuteAngle(TimeZone.getDefault()), minute.getRotation() % 360, 0.2);
        a_2 second = face(2).getChildren().get(2);
        float seconds = second.getRotation();
        host.run(3000);
        // At 6° per second, a 3 s run turns child 2 by 18°.
        assertEquals(18, second.getRotation() - seconds, 0.8);
        // Days of one-second frames, then a 1/100 s frame: the second hand still moves.
        for (int i = 0; i < 300000; i++) {
            // 300000 one-second updates, about 3.5 days.
            face(2).update(1f);
        }
        seconds = second.getRotation();
        face(2).update(0.01f);
        // 0.01 s at 6° per second is 0.06°, which must still show after that long run of updates.
        assertEquals(0.06, second.getRotation() - seconds, 0.02);

        ClockConfig config = new ClockConfig();
        // A CityLocation with empty strings for its other two arguments is enough to place face 0
        // in Tokyo.
        config.getEntry(0).setZone(new CityLocation(TimeZone.getTimeZone("Asia/Tokyo"), "", ""));
        config.getEntry(0).setLabel("Tokyo");
        config.getEntry(0).setShowSeconds(false);
        // Applying the config makes face 0's i() true, sets its child 0 to Tokyo's hour angle,
        // makes child 2's i() false because seconds are off, and gives child 3 the label.
        host.scene().setClockConfig(config);
        assertTrue(face(0).i());
        assertEquals(expectedHourAngle(TimeZone.getTimeZone("Asia/Tokyo")),
                face(0).getChildren().get(0).getRotation(), 0.2);
        assertFalse(face(0).getChildren().get(2).i());
        assertTrue(face(0).getChildren().get(3).toString().contains("\"Tokyo\""));
    }

    @Test
    public void timeChangeBroadcastResetsTheFaces() {
        // The default zone changes first; the broadcast and a zero-length run then make face 2
        // follow it.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kathmandu"));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        host.run(0);
        assertEquals(expectedHourAngle(TimeZone.getTimeZone("Asia/Kathmandu")),
                face(2).getChildren().get(0).getRotation(), 0.2);
    }

    @Test
    public void orientationChangeMovesTheSceneToTheOtherLayout() {
        // A 1920-wide, 1080-high surface moves items to their other coordinates, each scaled by
        // 0.75; switching back restores the first pair and puts the icon's y back to 0.
        host.engine.onSurfaceChanged(null, 0, 1920, 1080);
        // Slot 0 is GearSkin(1, 215, 173, 137, 316): the portrait-wide surface takes the second pair.
        assertEquals(0.75f * 137, gear(0).getX(), 0.01);
        assertEquals(0.75f * 316, gear(0).getY(), 0.01);
        assertEquals(0.75f * 661, face(2).getX(), 0.01);
        a_2 icon = host.scene().getChildren().get(host.scene().getChildren().size() - 1);
        assertEquals(45, icon.getY(), 0.01);
        host.engine.onSurfaceChanged(null, 0, 1080, 1920);
        assertEquals(0.75f * 215, gear(0).getX(), 0.01);
        assertEquals(0, icon.getY(), 0.01);
    }

    @Test
    public void launcherOffsetsMoveTheCameraOnlyWithCentreImageOn() {
        // With the trial off, the offset leaves the camera at 517; with it on, x offset 0 gives
        // 270 and 1 gives 765.
        host.engine.onOffsetsChanged(0f, 0f, 0.25f, 0f, 0, 0);
        assertEquals(517, host.service.getEngine().getCamera().h(), 0.01);
        prefs().edit().putString(PreferenceKeys.locationPrefKey, trial(true)).commit();
        host.engine.onOffsetsChanged(0f, 0f, 0.25f, 0f, 0, 0);
        assertEquals(270, host.service.getEngine().getCamera().h(), 0.01);
        host.engine.onOffsetsChanged(1f, 0f, 0.25f, 0f, 0, 0);
        assertEquals(765, host.service.getEngine().getCamera().h(), 0.01);
    }

    static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences(ResourceKeys.prefsFileName, 0);
    }

    static String trial(boolean enabled) {
        // Serialized TryFullSettings text, in the form the tests store under
        // PreferenceKeys.locationPrefKey.
        TryFullSettings s = new TryFullSettings();
        s.setEnabled(enabled);
        return s.serialize();
    }

    @Test
    public void hiddenStopsFramesAndResetsTheFacesAndVisibleStartsThem() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kathmandu"));
        // Hiding stops the engine and resets the faces to the new default zone, after which gear
        // slot 4 does not turn.
        host.engine.onVisibilityChanged(false);
        assertFalse(host.service.getEngine().isRunning());
        assertEquals(expectedHourAngle(TimeZone.getTimeZone("Asia/Kathmandu")),
                face(2).getChildren().get(0).getRotation(), 0.2);
        assertEquals(0, turned(gear(4), 1000), 0.001);
        host.engine.onVisibilityChanged(true);
        assertTrue(host.service.getEngine().isRunning());
        // Visible again, slot 4 turns at 18° per 2 s, so more than 8° in one second.
        assertTrue(turned(gear(4), 1000) > 8);
    }

    @Test
    public void resumeOutsidePreviewEndsTheTrial() throws Exception {
        // A non-preview host replaces the one from start(). Here a hide and show ends a stored
        // trial: face 0's i() turns false and the stored setting reads disabled.
        host = new WallpaperHost(false, 1080, 1920);
        SharedPreferences prefs = prefs();
        prefs.edit().putString(PreferenceKeys.locationPrefKey, trial(true)).commit();
        assertTrue(face(0).i());
        host.engine.onVisibilityChanged(false);
        host.engine.onVisibilityChanged(true);
        assertFalse(face(0).i());
        assertFalse(new TryFullSettings(prefs.getString(PreferenceKeys.locationPrefKey, null)).isEnabled());
    }

    @Test
    public void snowFallsFromTheTopAndExpiresBelow() {
        // Turning snow on adds a SnowLayer to the scene.
        host.scene().setSnowSettings(new SettingsUtil(true));
        SnowLayer snow = find(host.scene(), SnowLayer.class);
        assertNotNull(snow);
        host.run(5000);
        int flakes = snow.getChildren().size();
        // After 5 s more than ten flakes exist, all within the 1035-wide surface and still near
        // the top, with y between -88 and 200.
        assertTrue(flakes > 10);
        for (a_2 flake : snow.getChildren()) {
            assertTrue(flake.getX() >= 0 && flake.getX() <= 1035);
            assertTrue(flake.getY() > -88 && flake.getY() < 200);
        }
        host.run(60000);
        for (a_2 flake : snow.getChildren()) {
            // After another minute no flake is at or below 900, so flakes that fall that far are
            // gone.
            assertTrue(flake.getY() < 900);
        }
        // Turning snow off removes the layer by the next run.
        host.scene().setSnowSettings(new SettingsUtil(false));
        host.run(100);
        assertNull(find(host.scene(), SnowLayer.class));
    }

    @Test
    public void confirmingTheDialogPutsTheCoverOnTopAndDestroyUnregisters() {
        // The base service's dialog, as PreferencesLoadTask shows it when shouldRecreate is on.
        new DialogHelper(host.service, "", host.service).show();
        // Confirming the dialog, then a zero-length run, puts an org.andengine.c.c.a_2 with
        // z-index 1000 on top of the scene.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.run(0);
        a_2 cover = host.scene().getChildren().get(host.scene().getChildren().size() - 1);
        assertTrue(cover instanceof org.andengine.c.c.a_2);
        assertEquals(1000, cover.getZIndex());

        // onDestroy leaves no receiver for the time-change intent and clears locationProvider.
        host.service.onDestroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent(Intent.ACTION_TIME_CHANGED)).isEmpty());
        assertNull(ReflectionHelpers.getField(host.service, "locationProvider"));
    }
}
