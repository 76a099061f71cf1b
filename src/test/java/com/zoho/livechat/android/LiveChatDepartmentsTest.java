/*
 * Checks how the list of departments is narrowed and looked up, and how one department row is
 * drawn. setUp stores app settings with three departments, and every getDepartments call filters
 * that stored list. The filters shown are a trigger recorded for a chat (used only when the flag
 * asks for it), a conversation's own filter, the host app's department names, and a selected id.
 * Filters set through static setters outlive a test, so tearDown clears the host app's names and
 * closes any screen that was opened.
 */
package com.zoho.livechat.android;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.zoho.livechat.android.modules.conversations.ui.ConversationUiHelper;
import com.zoho.livechat.android.modules.core.domain.entities.Channel;
import com.zoho.livechat.android.provider.MobilistenInitProvider;
import com.zoho.livechat.android.utils.DepartmentUtils;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.salesiqembed.ZohoSalesIQ;
import com.zoho.salesiqembed.android.tracking.UTSUtil;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zoho.livechat.android.modules.common.ui.utils.ChannelUtils;
import com.zoho.livechat.android.ui.activities.SalesIQActivity;
import com.zoho.livechat.android.ui.adapters.DepartmentAdapter;

import org.junit.After;
import org.robolectric.Robolectric;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/** Which departments a chat may go to: the channel's, narrowed by trigger, conversation filter, host app, selection. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatDepartmentsTest {
    /** The screen the rows are shown on, ended after the test. */
    private ActivityController<SalesIQActivity> screen;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        MobilistenInitProvider.application = app;
        // Only Sales is marked available, and the second name is stored HTML-escaped, so the tests
        // can check both the status dot and unescaping.
        app.getSharedPreferences("siq_session", Context.MODE_PRIVATE).edit().putString(LiveChatUtil.APP_SETTINGS,
                "{\"departments\":[{\"id\":\"1\",\"name\":\"Sales\",\"available\":true},"
                        + "{\"id\":\"2\",\"name\":\"Support &amp; Help\"},{\"id\":\"3\",\"name\":\"Billing\"}]}").apply();
    }

    @After
    public void tearDown() {
        if (screen != null) screen.close();
        // The host-app list is static; if an assertion failed before the test cleared it, later
        // tests would still see only Billing.
        ZohoSalesIQ.Chat.setDepts(null);
    }

    private static List<String> names(List<?> departments) {
        List<String> names = new ArrayList<>();
        for (Object department : departments) {
            // Each entry is cast, so a list holding any other type fails with ClassCastException.
            names.add(((Channel.Department) department).getName());
        }
        return names;
    }

    @Test
    public void departmentsNarrowInOrder() {
        // With no selection, no chat and the trigger flag off, all three come back in stored
        // order, with the escaped name unchanged.
        assertEquals(List.of("Sales", "Support &amp; Help", "Billing"), names(DepartmentUtils.getDepartments(null, null, false)));

        // A trigger for chat c-5 limits it to its departments, when triggers count.
        Hashtable<String, Object> trigger = new Hashtable<>();
        trigger.put("id", "t-1");
        trigger.put("departments", List.of("2"));
        Hashtable<String, Object> data = new Hashtable<>();
        data.put("chid", "c-5");
        data.put("triggers", trigger);
        // The trigger's department ids are recorded under chat id c-5, so the lookups below can
        // narrow that chat to department 2.
        UTSUtil.handleTrigger(data);
        assertEquals(List.of("Support &amp; Help"), names(DepartmentUtils.getDepartments(null, "c-5", true)));
        // With the trigger flag false, the same chat is not narrowed and all 3 come back.
        assertEquals(3, DepartmentUtils.getDepartments(null, "c-5", false).size());

        // A conversation's own filter wins over the host app's department names.
        ConversationUiHelper.setDepartmentFilter("c-6", List.of("1", "3"));
        ZohoSalesIQ.Chat.setDepts(new ArrayList<>(List.of("Billing")));
        // For c-6, ids 1 and 3 give Sales and Billing even though the host app named only Billing;
        // with no chat id the host-app names apply instead.
        assertEquals(List.of("Sales", "Billing"), names(DepartmentUtils.getDepartments(null, "c-6", false)));
        assertEquals(List.of("Billing"), names(DepartmentUtils.getDepartments(null, null, false)));

        // A selected department is the only one, when it is among them.
        ZohoSalesIQ.Chat.setDepts(null);
        assertEquals(List.of("Sales"), names(DepartmentUtils.getDepartments("1", null, false)));
        // An id that is not in the list, such as 9, leaves all 3 departments rather than none.
        assertEquals(3, DepartmentUtils.getDepartments("9", null, false).size());
    }

    @Test
    public void lookupsByNameAndId() {
        // Lookup by name ignores case, so sales finds id 1.
        assertEquals("1", DepartmentUtils.getDepartmentIdByName("sales"));
        assertEquals("Billing", DepartmentUtils.getDepartmentNameById("3"));
        // The entity keeps the escaped name and unescapeHtml restores the ampersand; an unknown id
        // gives null.
        assertEquals("Support & Help", LiveChatUtil.unescapeHtml(DepartmentUtils.findDepartmentById("2").getName()));
        assertEquals(null, DepartmentUtils.findDepartmentById("9"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void departmentRowsShowNameAndStatusDot() {
        DepartmentAdapter adapter = new DepartmentAdapter();
        screen = Robolectric.buildActivity(SalesIQActivity.class).setup();
        adapter.activity = screen.get();
        // The adapter's activity and items are set directly, and the items come from the stored
        // settings, before any row is built.
        adapter.items = ChannelUtils.getChannel().getChatDepartments();
        View online = adapter.getView(0, null, null);
        View offline = adapter.getView(1, null, null);
        assertEquals("Sales", ((TextView) online.findViewById(R.id.siq_category_title)).getText().toString());
        // Rows show the unescaped name, unlike the department entities above.
        assertEquals("Support & Help", ((TextView) offline.findViewById(R.id.siq_category_title)).getText().toString());
        assertEquals(0xFF2E9E48, dot(online));
        // Row 0 is available and row 1 has no available field, so the two dots are drawn in
        // different colours.
        assertEquals(0xFF9AA0A6, dot(offline));
    }

    /**
     * Reads the centre pixel of the status image; native graphics mode on the test is what makes
     * the bitmap hold real pixels.
     */
    private static int dot(View row) {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.siq_dept_status)).getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
