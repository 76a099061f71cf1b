/*
 * Checks that Robolectric starts the app as MainApplication, that app_name resolves from its
 * resources, and that a MaterialButton can be created under AppTheme and shows that string.
 */
package com.rennero.sellquick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.ContextThemeWrapper;

import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildPipelineTest {

    @Test
    public void appStartsWithItsResourcesAndTheme() {
        Application app = RuntimeEnvironment.getApplication();
        // assertSame shows the static instance is the very application Robolectric created.
        assertSame(app, MainApplication.instance());
        assertEquals("Sell Quick", app.getString(R.string.app_name));

        // MaterialButton refuses a theme that isn't a MaterialComponents one.
        MaterialButton button = new MaterialButton(new ContextThemeWrapper(app, R.style.AppTheme));
        button.setText(R.string.app_name);
        assertEquals("Sell Quick", button.getText().toString());
    }
}
