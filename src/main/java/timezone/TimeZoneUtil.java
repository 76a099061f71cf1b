/*
 * Builds string maps that describe time zones. describe formats one zone, and both
 * getCurrentTimeZone and getTimeZones go through it. getTimeZones sorts every available id
 * alphabetically, then stably by raw offset, so zones that share an offset keep their id order.
 */
package timezone;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/** Time zones as the chat widgets show them: "gmt" ("GMT+05:30"), "name" (display name), "tz_name" (zone id). */
public final class TimeZoneUtil {
    private TimeZoneUtil() {
    }

    public static Map getCurrentTimeZone() {
        return describe(TimeZone.getDefault());
    }

    /** Every zone the device knows, by offset then id. */
    public static List<Map> getTimeZones() {
        String[] ids = TimeZone.getAvailableIDs();
        Arrays.sort(ids);
        List<TimeZone> zones = new ArrayList<>();
        for (String id : ids) {
            zones.add(TimeZone.getTimeZone(id));
        }
        zones.sort((a, b) -> Integer.compare(a.getRawOffset(), b.getRawOffset()));
        List<Map> list = new ArrayList<>();
        for (TimeZone zone : zones) {
            list.add(describe(zone));
        }
        return list;
    }

    public static Map describe(TimeZone zone) {
        // The offset is taken at this moment, so it includes daylight saving and can differ from
        // the raw offset the list is sorted by.
        int minutes = zone.getOffset(System.currentTimeMillis()) / 60000;
        Hashtable<String, String> map = new Hashtable<>();
        // The sign comes from minutes, and abs gives the hours and minutes, so -210 becomes
        // GMT-03:30.
        map.put("gmt", String.format(Locale.US, "GMT%s%02d:%02d", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60));
        map.put("name", zone.getDisplayName(Locale.getDefault()));
        map.put("tz_name", zone.getID());
        return map;
    }
}
