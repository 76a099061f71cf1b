/*
 * Covers how AddEditTicketBinder loads an image captcha and how ZDPortalSubmitTicket.show loads
 * departments, against DeskPortalStub. load() builds a binder, with toasts::add as the message
 * sink or with none, requests a captcha and blocks until the completion callback raises completed.
 * The counter carries over between loads in one test, so each wait is measured from that load's
 * starting value. The captcha tests check the decoded image and which message is toasted for a
 * server error versus no network; the last test checks that departments and their layouts reach
 * ZohoDeskAPIImpl and that the next activity is started.
 */
package com.zoho.desk.asap.asap_tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.rennero.sellquick.R;
import com.zoho.desk.asap.DeskPortalTest;
import com.zoho.desk.asap.asap_tickets.databinders.AddEditTicketBinder;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.DeskPortalStub;

@RunWith(RobolectricTestRunner.class)
public class TicketFormTest {
    private DeskPortalStub stub;
    private Application app;
    private final List<String> toasts = new ArrayList<>();
    private int completed;

    @Before
    public void setUp() throws Exception {
        DeskPortalTest.reset();
        app = RuntimeEnvironment.getApplication();
        stub = new DeskPortalStub(42);
        DeskPortalTest.start(app, stub);
    }

    @After
    public void tearDown() {
        stub.close();
    }

    private AddEditTicketBinder load(boolean withScreen) throws InterruptedException {
        // With withScreen false the binder gets null, so it has nowhere to show a toast.
        AddEditTicketBinder form = new AddEditTicketBinder(app, withScreen ? toasts::add : null);
        // The count is saved first, so the wait ends on this load's completion rather than on an
        // earlier one.
        int before = completed;
        form.loadImageCaptcha(() -> ++completed);
        DeskPortalTest.await(() -> completed > before);
        return form;
    }

    @Test
    public void formGetsImageCaptcha() throws Exception {
        AddEditTicketBinder form = load(true);
        assertTrue(stub.captchas.containsKey(form.imageCaptcha.id));
        // The image arrives as Base64; 0x89 followed by 'P' is how the PNG file signature begins.
        byte[] png = Base64.getDecoder().decode(form.imageCaptcha.image);
        assertEquals((byte) 0x89, png[0]);
        assertEquals('P', png[1]);
        assertTrue(toasts.isEmpty());
    }

    @Test
    public void captchaFailuresToastServerOrNetworkErrorAndStillComplete() throws Exception {
        // The stub answers the "captcha" request with a 503 and this message; the binder keeps the
        // exception and leaves imageCaptcha null.
        stub.fail("captcha", 503, "Captcha service unavailable");
        AddEditTicketBinder form = load(true);
        assertNull(form.imageCaptcha);
        assertEquals("Captcha service unavailable", form.exception.getMessage());
        assertEquals(app.getString(R.string.DeskPortal_Errormsg_server_error_general), toasts.get(0));

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the next load toasts the no-network message instead of the
        // server error.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        load(true);
        assertEquals(app.getString(R.string.DeskPortal_Errormsg_no_network), toasts.get(1));

        load(false); // no screen to show it on: only completes
        assertEquals(2, toasts.size());
        // Three loads, each completed once, bring the counter to 3.
        assertEquals(3, completed);
    }

    @Test
    public void formLoadsDepartmentsAndTheirLayoutsThenOpens() throws Exception {
        stub.addDepartment("d1", "Sales", "Refund", "Exchange");
        stub.addDepartment("d2", "Hardware", "Printer");
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.zoho.desk.asap.api.ZDPortalCallback.CreateTicketCallback created = e -> { };
        ZDPortalSubmitTicket.show(activity, created);
        com.zoho.desk.asap.api.util.ZohoDeskAPIImpl api = com.zoho.desk.asap.api.util.ZohoDeskAPIImpl.getInstance();
        // Waits for both departments' layouts to arrive; d1's second layout, at index 1, is
        // "Exchange".
        DeskPortalTest.await(() -> api.departmentLayouts.size() == 2);
        assertEquals(2, api.departmentList.getData().size());
        assertEquals("Exchange", api.departmentLayouts.get("d1").get(1).getAsJsonObject().get("layoutName").getAsString());
        // show() keeps the given callback in a static field on ZDPortalSubmitTicket.
        assertEquals(created, ZDPortalSubmitTicket.createTicketCallback);
        assertEquals("addTicket", shadowOf(activity).getNextStartedActivity().getStringExtra("onLangChanged"));
    }
}
