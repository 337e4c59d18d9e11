/*
 * Calls the weather model's value types directly, without the Robolectric runner, and pins down
 * their formatting, time and equality rules with fixed inputs. Where a rule depends on when
 * something was fetched or created, the test sets the private timestamp by reflection instead of
 * waiting.
 */
package com.vm.h.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.vm.geo.GeoLocation;
import com.vm.pool.ObjectPool;
import com.vm.time.Clock;
import com.vm.time.TimeZoneSource;
import com.weather.daylight.DaylightCalculator;
import com.weather.daylight.geo.GeoPoint;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/** The rules of the weather model's public calls. */
public class WeatherModelTest {

    @Test
    public void temperatureUnitsFormatWithSignAndConvert() {
        // Positive values get an explicit plus sign and zero gets none; the degree sign and unit
        // letter follow with no space.
        assertEquals("+5\u00b0C", TemperatureUnit.Celsius.format(5));
        assertEquals("0\u00b0C", TemperatureUnit.Celsius.format(0));
        assertEquals("-3\u00b0C", TemperatureUnit.Celsius.format(-3));
        // The input is Celsius: 21 * 9/5 + 32 = 69.8, which prints as +69, so the value is cut
        // toward zero, not rounded.
        assertEquals("+69\u00b0F", TemperatureUnit.Fahrenheit.format(21));
        // An unknown unit name parses to null rather than throwing.
        assertNull(TemperatureUnit.parse("Kelvin"));
    }

    @Test
    public void pressureUnitsFormatFromHectopascals() {
        // The input is hectopascals, and the Pascal unit prints it unchanged with the hPa label.
        assertEquals("1013 hPa", PressureUnit.Pascal.format(1013));
        // 1013 hPa * 0.750062 = 759.8 Torr, printed as 759, so this value is cut toward zero as
        // well.
        assertEquals("759 Torr", PressureUnit.Torr.format(1013));
        assertEquals("29.98 in", PressureUnit.InchesHg.format(1013));
        assertNull(PressureUnit.parse("Bar"));
    }

    /**
     * Builds a clear observation at 0 degrees with its private fetch time set to the given value,
     * so tests can order observations without a clock.
     */
    private static Observation fetched(long at) {
        Observation obs = new Observation(WeatherCondition.Clear, 0);
        ReflectionHelpers.setField(obs, "fetchedAt", at);
        return obs;
    }

    @Test
    public void findLatestTakesThePeriodsHoursAndALaterFetch() {
        DaySummary day = new DaySummary("2026-12-16");
        // A day with no observations gives null for a period rather than throwing.
        assertNull(day.findLatest(DayPeriod.Dawn));
        Observation dawn = fetched(0);
        Observation morning = fetched(1000);
        Observation sameMinute = fetched(50000);
        Observation evening = fetched(0);
        Observation later = fetched(70000);
        day.addObservation(3, dawn);
        day.addObservation(7, morning);
        day.addObservation(10, sameMinute);
        day.addObservation(20, evening);
        day.addObservation(22, later);
        day.addObservation(25, fetched(0));
        // The asserts fix these outcomes. Hour 10's observation, fetched at 50000 ms, is returned
        // for neither Morning nor Midday, even though it is newer than morning's 1000; both times
        // fall within the first 60000 ms. Hour 22's observation, fetched at 70000, wins Evening
        // over hour 20's, fetched at 0. Hour 25 fills no period.
        assertSame(dawn, day.findLatest(DayPeriod.Dawn));
        assertSame(morning, day.findLatest(DayPeriod.Morning));
        assertNull(day.findLatest(DayPeriod.Midday));
        assertSame(later, day.findLatest(DayPeriod.Evening));
        assertNull(day.findLatest(DayPeriod.Night));
    }

    @Test
    public void datedObservationIsStaleAfterThreeHoursOrOnAnotherDay() {
        DatedObservation obs = new DatedObservation(new Date(), WeatherCondition.Rain, 5, 1005, 90);
        assertFalse(obs.isStale());
        // Four hours back is past the three-hour limit.
        ReflectionHelpers.setField(obs, "createdAt", new Date(System.currentTimeMillis() - 4 * 3600000L));
        assertTrue(obs.isStale());
        // A time 24 hours ahead is not more than three hours old, so this assert covers the
        // other-day case named by the test.
        ReflectionHelpers.setField(obs, "createdAt", new Date(System.currentTimeMillis() + 24 * 3600000L));
        assertTrue(obs.isStale());
    }

    /**
     * Builds a clock fixed at the whole hour in the given zone. clear() zeroes the minutes,
     * seconds and milliseconds that a new calendar takes from the current time, so equal arguments
     * give equal instants. Months are zero-based, so 11 is December.
     */
    private static Clock at(int year, int month, int day, int hour, TimeZone zone) {
        Calendar c = new GregorianCalendar(zone);
        c.clear();
        c.set(year, month, day, hour, 0);
        return new Clock(c);
    }

    @Test
    public void displaySettingsAreEqualForTheSamePlaceAndDay() {
        TimeZone utc = TimeZone.getTimeZone("UTC");
        DisplaySettings morning = DisplaySettings.create(new GeoLocation(51.5, -0.12), at(2026, 11, 16, 8, utc));
        DisplaySettings evening = DisplaySettings.create(new GeoLocation(51.5, -0.12), at(2026, 11, 16, 20, utc));
        // Two times twelve hours apart on one UTC day are equal and share a hash code, so the
        // settings compare by place and day, not by time of day.
        assertEquals(morning, evening);
        assertEquals(morning.hashCode(), evening.hashCode());
        // A different place, or the next day below, breaks equality.
        assertNotEquals(morning, DisplaySettings.create(new GeoLocation(40.7, -74.0), at(2026, 11, 16, 8, utc)));
        assertNotEquals(morning, DisplaySettings.create(new GeoLocation(51.5, -0.12), at(2026, 11, 17, 8, utc)));
    }

    @Test
    public void locationRecordKeepsOneSummaryADay() {
        LocationRecord record = new LocationRecord(new GeoLocation(51.5, -0.12));
        Observation current = new Observation(WeatherCondition.Snow, -2);
        // The current observation and the hourly ones for a day go into one summary, found again
        // by the day's key. Hour 9 is looked up under Morning, and a day never written gives null.
        record.setDayCurrent("2026-12-17", current);
        record.addDayObservation("2026-12-17", 9, new Observation(WeatherCondition.Snow, -1));
        assertSame(current, record.findDay("2026-12-17").getCurrent());
        assertEquals(-1, record.findDay("2026-12-17").findLatest(DayPeriod.Morning).getTemperature());
        assertNull(record.findDay("2026-12-18"));
    }

    @Test
    public void daylightOfAKnownPlaceAndNoneInPolarNight() {
        TimeZone london = TimeZone.getTimeZone("Europe/London");
        DaylightCalculator calculator = new DaylightCalculator(new GeoPoint(51.5, -0.12), new TimeZoneSource(london));
        Clock midsummer = at(2026, Calendar.JUNE, 21, 12, london);
        // About 04:43 and 21:21 there.
        assertEquals(4.7, calculator.getSunrise(midsummer).getTimeOfDay(), 0.1);
        // Times of day are fractional local hours: 21:21 is 21 + 21/60 = 21.35, and the 0.1 delta
        // allows six minutes. 4.7 is 04:42 London summer time, not UTC.
        assertEquals(21.35, calculator.getSunset(midsummer).getTimeOfDay(), 0.1);

        TimeZone oslo = TimeZone.getTimeZone("Europe/Oslo");
        DaylightCalculator tromso = new DaylightCalculator(new GeoPoint(69.65, 18.96), new TimeZoneSource(oslo));
        // Tromsø lies north of the Arctic Circle, so at the December solstice the sun does not
        // rise and getSunrise gives null instead of a time.
        assertNull(tromso.getSunrise(at(2026, Calendar.DECEMBER, 21, 12, oslo)));
    }

    @Test
    public void objectPoolReusesRecycledObjects() {
        // The subclass only supplies new objects; obtain hands back a recycled object before it
        // constructs one.
        ObjectPool<Object> pool = new ObjectPool<Object>() {
            @Override
            protected Object constructObject() {
                return new Object();
            }
        };
        Object first = pool.obtain();
        pool.recycle(first);
        assertSame(first, pool.obtain());
        // The pool is empty again here, so obtain constructs a fresh Object, which differs from
        // first under identity equals.
        assertNotEquals(first, pool.obtain());
    }
}
