/*
 * Tests the permission walkthrough from a caller's side. request starts a host activity and
 * registers a PermissionRequester whose callback records each PermissionStatus. It then lets the
 * request launch PermissionsActivity, which it builds from the captured intent. The screen shows
 * one PermissionModel at a time and asks through the activity's permission request, with grants
 * set on the shadow application. The requester reports only after returnToCaller feeds the
 * finished screen's result code back to the host. One test grants every entry; the other denies
 * until the settings page opens and then closes the screen.
 */
package com.rennero.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.rennero.permission.Model.PermissionModel;
import com.rennero.permission.Utils.PermissionRequester;
import com.rennero.permission.Utils.PermissionStatus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HudPermissionsTest {
    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String MIC = Manifest.permission.RECORD_AUDIO;

    private final List<PermissionStatus> reported = new ArrayList<>();
    private ComponentActivity host;
    private Intent launched;

    /** A caller activity asks through PermissionRequester; returns the walkthrough it started. */
    private PermissionsActivity request(String... permissions) {
        // Built only to create, so the requester is constructed before the host is started and
        // resumed.
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).create();
        host = controller.get();
        PermissionRequester requester = new PermissionRequester(host, status -> { reported.add(status); return kotlin.Unit.INSTANCE; });
        controller.start().resume();
        ArrayList<PermissionModel> models = new ArrayList<>();
        for (String p : permissions) {
            // Each text is tagged with its permission so assertions can tell which entry the
            // screen shows.
            models.add(new PermissionModel("Title " + p, "Why " + p, android.R.drawable.ic_menu_camera, p, "Rationale " + p, "Please allow " + p));
        }
        requester.request(models, true);
        // The intent is kept both to build the screen and to route its result back to the host.
        launched = shadowOf(host).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), launched.getComponent().getClassName());
        return Robolectric.buildActivity(PermissionsActivity.class, launched).setup().get();
    }

    private void returnToCaller(PermissionsActivity screen) {
        assertTrue(screen.isFinishing());
        // The result code is handed to the host by hand, with null data, once the screen is
        // finishing.
        shadowOf(host).receiveResult(launched, shadowOf(screen).getResultCode(), null);
    }

    private void grant(String permission) {
        shadowOf(host.getApplication()).grantPermissions(permission);
    }

    @Test
    public void grantingEveryEntryReportsSuccess() {
        PermissionsActivity screen = request(CAMERA, MIC);
        assertEquals("Title " + CAMERA, ((TextView) screen.findViewById(R.id.permission_title)).getText().toString());

        // The first click asks only for the first entry, CAMERA.
        screen.binding.permissionButton.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(CAMERA, asked.requestedPermissions[0]);
        grant(CAMERA);
        // The grant is set on the application before the result arrives, so any check of the
        // permission sees it granted.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // the second entry is shown; nothing is reported until it too is granted
        assertEquals("Why " + MIC, screen.binding.permissionDescription.getText().toString());
        assertTrue(!screen.isFinishing());

        grant(MIC);
        screen.binding.permissionButton.performClick(); // already granted: no prompt, straight to the end
        // RESULT_OK after every entry is granted is what the caller receives as SUCCESS.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        returnToCaller(screen);
        // Exactly one status is reported for the whole walkthrough.
        assertEquals(List.of(PermissionStatus.SUCCESS), reported);
    }

    @Test
    public void denialShowsRationaleThenSettingsAndClosingReportsFailed() {
        PermissionsActivity screen = request(CAMERA);
        screen.binding.permissionButton.performClick();
        int code = shadowOf(screen).getLastRequestedPermission().requestCode;
        // The rationale flag is set to true before the denial so the screen shows its rationale
        // dialog.
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        screen.onRequestPermissionsResult(code, new String[]{CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});

        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please allow " + CAMERA, shadowOf(rationale).getMessage().toString());
        assertEquals("Request", rationale.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The request made before the dialog is kept so a different request object afterwards
        // proves the positive button asked again.
        ShadowActivity.PermissionsRequest first = shadowOf(screen).getLastRequestedPermission();
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotSame(first, shadowOf(screen).getLastRequestedPermission()); // asked again

        // denied for good: the app's settings page is opened instead
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, false);
        // With the rationale flag now false and an empty result array, the screen opens the app
        // details settings page instead of asking.
        screen.onRequestPermissionsResult(code, new String[]{CAMERA}, new int[0]);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());

        // Closing without a grant ends the walkthrough, and the caller receives FAILED.
        screen.binding.permissionCloseBtn.performClick();
        returnToCaller(screen);
        assertEquals(List.of(PermissionStatus.FAILED), reported);
    }
}
