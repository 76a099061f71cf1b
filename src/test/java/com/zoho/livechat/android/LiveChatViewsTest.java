/*
 * Tests three of the module's views on SalesIQActivity screens and bare views. LocalizedFragment
 * takes its locale from the language stored in siq_session, FullscreenChromeClient moves a web
 * video into the decor view and back, and ZoomableImageView handles fit, drag limits and
 * double-tap zoom. Every opened activity is kept in screens and closed in tearDown, which also
 * restores the default Locale saved in setUp.
 */
package com.zoho.livechat.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import com.zoho.livechat.android.provider.MobilistenInitProvider;
import com.zoho.livechat.android.ui.activities.SalesIQActivity;
import com.zoho.livechat.android.ui.customviews.ZoomableImageView;
import com.zoho.livechat.android.ui.fragments.FullscreenChromeClient;
import com.zoho.livechat.android.ui.fragments.LocalizedFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import appmanager.ApplicationSupplier;
import gestures.GestureListener;

/** The module's views: language of its fragments, full-screen web video, zoomable image. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatViewsTest {
    private Application app;
    private Locale defaultLocale;
    /** The screens a test puts up, ended after it (a resumed conversations list keeps its receiver process-wide). */
    private final List<ActivityController<SalesIQActivity>> screens = new ArrayList<>();

    /**
     * A concrete LocalizedFragment with no search menu, added without a view so its resources can
     * be read.
     */
    public static class Screen extends LocalizedFragment {
        @Override
        public boolean showsSearchMenu() {
            return false;
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MobilistenInitProvider.application = app;
        defaultLocale = Locale.getDefault();
    }

    @After
    public void tearDown() {
        screens.forEach(ActivityController::close);
        Locale.setDefault(defaultLocale);
    }

    private SalesIQActivity open() {
        screens.add(Robolectric.buildActivity(SalesIQActivity.class).setup());
        return screens.get(screens.size() - 1).get();
    }

    private Locale localeOf(String language) {
        // The language is stored before the activity opens. commitNow attaches the fragment at
        // once, so its configuration can be read on the next line.
        app.getSharedPreferences("siq_session", 0).edit().putString("language", language).apply();
        SalesIQActivity activity = open();
        Screen screen = new Screen();
        activity.getSupportFragmentManager().beginTransaction().add(screen, "screen").commitNow();
        return screen.getResources().getConfiguration().getLocales().get(0);
    }

    @Test
    public void fragmentsTakeTheModulesLanguage() {
        // An underscore value gives both language and country, id is expected to give the same
        // Locale as one built from in, and fr checks only the language.
        assertEquals(new Locale("zh", "TW"), localeOf("zh_TW"));
        assertEquals(new Locale("in"), localeOf("id"));
        assertEquals("fr", localeOf("fr").getLanguage());
    }

    @Test
    public void webVideoGoesFullScreenAndBack() {
        SalesIQActivity activity = open();
        // The client is expected to work on the current activity, so that is set to this screen
        // first.
        ApplicationSupplier.currentActivity = activity;
        FullscreenChromeClient client = new FullscreenChromeClient() { };
        View video = new View(activity);
        boolean[] hidden = {false};
        WebChromeClient.CustomViewCallback callback = () -> hidden[0] = true;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();

        // Showing adds the video to the decor view and sets the fullscreen flag. Hiding removes
        // the video, clears the flag and calls the callback.
        client.onShowCustomView(video, callback);
        assertTrue(video.getParent() == decor);
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        client.onHideCustomView();
        assertNull(video.getParent());
        assertTrue(hidden[0]);
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertNotNull(client.getDefaultVideoPoster());
    }

    /**
     * Returns the nine values of the view's current image matrix.
     */
    private static float[] values(ZoomableImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values;
    }

    @Test
    public void imageFitsZoomsAndStaysInBounds() {
        ZoomableImageView view = new ZoomableImageView(app, null);
        view.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        // To fit a 200 by 100 bitmap in a 400 by 400 view, the scale is min(400/200, 400/100) = 2,
        // giving 400 by 200. Centring it leaves a vertical offset of (400 - 200) / 2 = 100.
        view.layout(0, 0, 400, 400);
        assertEquals(2f, values(view)[Matrix.MSCALE_X], 0.001f);
        assertEquals(100f, values(view)[Matrix.MTRANS_Y], 0.001f);

        // At fit, a drag cannot move the image off its centred place.
        long now = SystemClock.uptimeMillis();
        // At fit, a drag of 100 by 60 px leaves the offsets at 0 and 100.
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 200, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 300, 260, 0));
        assertEquals(0f, values(view)[Matrix.MTRANS_X], 0.001f);
        assertEquals(100f, values(view)[Matrix.MTRANS_Y], 0.001f);

        // A double tap zooms 2.5 times about the tap, a second one goes back to fit.
        GestureListener gestures = new GestureListener(view, 5);
        // A double tap at x 200 scales by 2 × 2.5 = 5. Keeping image x 100 under the tap gives a
        // translate of 200 - 100 × 5 = -300.
        gestures.onDoubleTap(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 200, 200, 0));
        assertEquals(5f, values(view)[Matrix.MSCALE_X], 0.001f);
        assertEquals(-300f, values(view)[Matrix.MTRANS_X], 0.001f);
        gestures.onDoubleTap(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 200, 200, 0));
        assertEquals(2f, values(view)[Matrix.MSCALE_X], 0.001f);
    }
}
