/*
 * Tests the trial of the full scene against a real local HTTP weather server. serve() writes
 * observation lines to a temp file, starts the server on it and publishes its address in the
 * weather.address system property. grant() and fix() give the app a location permission and a
 * simulated GPS fix, and awaitPanel() idles the main looper until the weather panel shows an
 * expected text. The server, its port and the wallpaper host are fields these helpers share, and a
 * test calls serve() and creates the host before it waits on the panel.
 */
package com.vm.android.clockwork.ice;

import static com.vm.android.clockwork.ice.WallpaperTest.find;
import static com.vm.android.clockwork.ice.WallpaperTest.prefs;
import static com.vm.android.clockwork.ice.WallpaperTest.trial;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;
import com.vm.android.clockwork.ice.view.ClockFace;
import com.vm.android.clockwork.ice.view.WeatherPanel;
import com.vm.android.host.WallpaperHost;
import com.vm.geo.LocationSource;
import com.vm.h.weather.WeatherCondition;
import com.vm.weather.server.WeatherServer;

import org.andengine.c.a_2;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/** Trying the full version: the full scene, the location, the weather from its replacement server. */
@RunWith(RobolectricTestRunner.class)
public class TryFullTest {
    /**
     * Replaced on each serve() and stopped after every test.
     */
    private HttpServer server;
    /**
     * Zero until the first serve(), then the bound port, which later serve() calls ask for again.
     */
    private int port;
    private WallpaperHost host;

    @After
    public void stopServer() {
        // stop(0) closes at once without waiting for open exchanges, which frees the port for the
        // next test.
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Today plus offset days in the default zone, in the given pattern; the same dates are written
     * as yyyy-MM-dd and expected back on the panel as dd.MM.yyyy.
     */
    private static String day(int offset, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat(pattern, Locale.US).format(c.getTime());
    }

    /** London today in the given condition, then rain and snow; New York today storm. */
    private void serve(String todayCondition) throws Exception {
        // Columns follow the header line. London's line for today yields the "+7°C", "1012 hPa"
        // and "81%" the tests look for.
        File data = File.createTempFile("observations", ".txt");
        data.deleteOnExit();
        Files.write(data.toPath(), Arrays.asList(
                "# lat lon date condition temperature pressure humidity",
                "51.5 -0.12 " + day(0, "yyyy-MM-dd") + " " + todayCondition + " 7 1012 81",
                "51.5 -0.12 " + day(1, "yyyy-MM-dd") + " rain 5 1005 90",
                "51.5 -0.12 " + day(2, "yyyy-MM-dd") + " snow -2 998 70",
                "40.7 -74.0 " + day(0, "yyyy-MM-dd") + " storm 30 990 20"));
        // The old server must release the port before a new one binds it.
        if (server != null) {
            server.stop(0);
        }
        // The wallpaper keeps the address it started with: a new server takes the same port.
        server = WeatherServer.start(data.getPath(), port);
        // Reading back the bound port covers the first call, which is made with 0.
        port = server.getAddress().getPort();
        // Points the app's weather requests at this server on localhost.
        System.setProperty("weather.address", "http://localhost:" + port);
    }

    private static void grant() {
        // Grants fine location on the application shadow; without it no location listener is
        // registered, as the permission test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static void fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        // Delivers the fix to the registered listeners, and idling runs the callbacks posted on
        // the main thread.
        shadowOf(locationManager()).simulateLocation(location);
        ShadowLooper.idleMainLooper();
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    private WeatherPanel panel() {
        // Searches only the scene's direct children, so this is null until a WeatherPanel sits
        // there.
        return find(host.scene(), WeatherPanel.class);
    }

    /** Blanks the text that the panel shows. */
    private void blank(String text) {
        // Matches the quoted form that describe() prints for text, then checks that no copy is
        // left, so a later wait proves the text was drawn again.
        blank(panel(), "\"" + text + "\"");
        assertFalse(WallpaperHost.describe(panel()).contains("\"" + text + "\""));
    }

    private static void blank(a_2 entity, String quoted) {
        // Each b_2 whose toString holds the quoted text gets a("-"), at any depth, since the walk
        // recurses into all children.
        if (entity instanceof org.andengine.c.g.b_2 && entity.toString().contains(quoted)) {
            ((org.andengine.c.g.b_2) entity).a("-");
        }
        for (a_2 child : entity.getChildren()) {
            blank(child, quoted);
        }
    }

    /** Runs the main looper until the weather panel shows the text, the fetch being on a worker. */
    private String awaitPanel(String text) throws InterruptedException {
        // Up to 400 rounds with 25 ms sleeps, about 10 s, each idling the main looper so results
        // posted from the worker reach the panel; returns the whole description for further
        // checks, or fails naming the awaited text.
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            if (panel() != null && WallpaperHost.describe(panel()).contains(text)) {
                return WallpaperHost.describe(panel());
            }
            Thread.sleep(25);
        }
        throw new AssertionError("the panel never showed " + text);
    }

    /** The wallpaper in preview with the trial on, the weather for London in the panel. */
    private String startTrial() throws Exception {
        // Order matters: the permission and server exist before the host starts, the trial is
        // stored before the fix, and 81% is London's humidity for today.
        grant();
        serve("clear");
        host = new WallpaperHost(true, 1080, 1920);
        prefs().edit().putString(PreferenceKeys.locationPrefKey, trial(true)).commit();
        fix(51.5, -0.12);
        return awaitPanel("81%");
    }

    @Test
    public void tryingFullFromTheSettingsDialogShowsTheFullSceneAndTheWeather() throws Exception {
        grant();
        serve("clear");
        host = new WallpaperHost(true, 1080, 1920);
        // The host already exists when the settings open, so the trial turned on by OK reaches the
        // running scene.
        IceClockworkSettingsActivityLite activity =
                Robolectric.buildActivity(IceClockworkSettingsActivityLite.class).setup().get();
        ListView list = activity.findViewById(android.R.id.list);
        list.performItemClick(null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Every clock face returns true from i() once the trial is on; face 0 is labelled Home and
        // face 2 London.
        ClockFace[] faces = ReflectionHelpers.getField(host.scene(), "clockFaces");
        for (ClockFace face : faces) {
            assertTrue(face.i());
        }
        assertTrue(WallpaperHost.describe(faces[0]).contains("\"Home\""));
        assertTrue(WallpaperHost.describe(faces[2]).contains("\"London\""));
        // The scene's last child is the top icon, which under the trial names the red leaves
        // image.
        a_2 icon = host.scene().getChildren().get(host.scene().getChildren().size() - 1);
        assertTrue(icon.toString().contains("top_leaves_red.png"));
        assertTrue(host.service.settings.isEnabled());
        // With the trial on, an x offset of 0 makes the camera's h() 270, against 517 in the lite
        // default.
        host.engine.onOffsetsChanged(0f, 0f, 0.25f, 0f, 0, 0);
        assertEquals(270, host.service.getEngine().getCamera().h(), 0.01);

        // The fix starts the fetch. Each expected text comes from a data line: tomorrow's "rain 5
        // 1005 90" shows as its date, "+5°C" and "90%".
        fix(51.5, -0.12);
        String shown = awaitPanel("81%");
        for (String text : new String[] {"\"+7\u00b0C\"", "\"1012 hPa\"", "\"" + day(1, "dd.MM.yyyy") + "\"",
                "\"+5\u00b0C\"", "\"90%\"", "\"" + day(2, "dd.MM.yyyy") + "\"", "\"-2\u00b0C\"", "\"70%\""}) {
            assertTrue(text + " in\n" + shown, shown.contains(text));
        }
        // The clear-weather icon depends on isDaytime(): #8 by day, #9 by night, and the texture
        // provider confirms #9 for the night case.
        String icon8or9 = host.service.isDaytime() ? "#8 " : "#9 ";
        assertTrue(shown, shown.contains(icon8or9));
        assertTrue(host.service.getTextureProvider().getWeatherIcon(WeatherCondition.Clear, false).toString().endsWith("#9"));
    }

    @Test
    public void locationIsAskedOnlyWithPermissionAndStopsAfterOneFix() throws Exception {
        serve("clear");
        host = new WallpaperHost(true, 1080, 1920);
        prefs().edit().putString(PreferenceKeys.locationPrefKey, trial(true)).commit();
        // Turning the trial on without the permission registers no listener.
        assertTrue(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());

        grant();
        // After the grant, a request registers one listener. The single fix removes it again, the
        // provider keeps the fix, and a sun calculator gets created.
        host.service.requestWeatherForLocation();
        assertFalse(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
        fix(51.5, -0.12);
        LocationSource provider = ReflectionHelpers.getField(host.service, "locationProvider");
        assertEquals(51.5, provider.getLocation().getLatitude(), 0);
        assertTrue(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
        assertNotNull(ReflectionHelpers.getField(host.service, "sunCalculator"));
        awaitPanel("81%");
    }

    @Test
    public void weatherFallsBackToTheStoreAndANewConditionReplacesTheIcon() throws Exception {
        String shown = startTrial();
        assertTrue(shown.contains(host.service.isDaytime() ? "#8 " : "#9 "));
        // With the server down, blanking and requesting again must still bring back 81%, so the
        // panel is filled from stored weather.
        server.stop(0);
        blank("81%");
        host.service.requestWeatherForLocation();
        awaitPanel("81%");

        // A new server on the same port, with a storm for today, makes the panel show #16; 100 ms
        // later the clear icon is gone.
        serve("storm");
        host.service.requestWeatherForLocation();
        awaitPanel("#16 ");
        host.run(100);
        assertFalse(WallpaperHost.describe(panel()).contains(host.service.isDaytime() ? "#8 " : "#9 "));
    }

    @Test
    public void refreshAsksAgainPushesTheCacheAndWeatherOffHidesThePanel() throws Exception {
        startTrial();
        // Starting half a second short of 3600000 ms, one hour, a 1000 ms run must restart the
        // counter below 1000.
        host.service.millisSinceWeatherRequest = 3599500;
        host.run(1000);
        assertTrue(String.valueOf(host.service.millisSinceWeatherRequest), host.service.millisSinceWeatherRequest < 1000);

        host.service.millisSinceWeatherRequest = 1234;
        // Storing the permission grant resets the counter to 0 at once.
        prefs().edit().putBoolean("location_permission_granted", true).commit();
        assertEquals(0, host.service.millisSinceWeatherRequest);

        // refreshWeather redraws tomorrow's date without any wait, so it draws from data already
        // held.
        blank(day(1, "dd.MM.yyyy"));
        host.service.refreshWeather();
        assertTrue(WallpaperHost.describe(panel()).contains("\"" + day(1, "dd.MM.yyyy") + "\""));

        // With the setting off, a refresh makes the panel's i() false and leaves no location
        // listener.
        host.service.settings.setEnabled(false);
        host.service.refreshWeather();
        assertFalse(panel().i());
        assertTrue(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
    }
}
