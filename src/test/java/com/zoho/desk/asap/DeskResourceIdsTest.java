/*
 * Checks that each public int field in the community and KB drawable and string tables is the id
 * of a resource with the same entry name and the same type as the table's class name. It also pins
 * the total number of fields and reads one string's text.
 */
package com.zoho.desk.asap;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import com.zoho.desk.asap.asap_community.AppResources;
import com.zoho.desk.asap.kb.KbResources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeskResourceIdsTest {
    @Test
    public void everyNumberInTheTablesIsTheResourceOfItsName() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> table : new Class<?>[]{AppResources.drawable.class, AppResources.string.class, KbResources.drawable.class, KbResources.string.class}) {
            for (Field field : table.getFields()) {
                // Fields are static, so getInt takes null; an id with no resource makes
                // getResourceEntryName throw and fails the test.
                int id = field.getInt(null);
                assertEquals(field.getName(), resources.getResourceEntryName(id));
                assertEquals(table.getSimpleName(), resources.getResourceTypeName(id));
                checked++;
            }
        }
        // Adding or removing a field in any of the four tables changes this total and fails here.
        assertEquals(145, checked);
        assertEquals("Likes", resources.getString(AppResources.string.DeskPortal_Community_Label_likes));
    }
}
