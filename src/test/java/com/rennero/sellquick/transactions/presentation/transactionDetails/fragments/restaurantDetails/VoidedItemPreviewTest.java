/*
 * Renders a composable preview lambda of the restaurant transaction details into a ComposeView and
 * collects the text of every TextView under it depth-first. The whole list is checked against the
 * sample voided item, so a preview that shows more, less or other text fails.
 */
package com.rennero.sellquick.transactions.presentation.transactionDetails.fragments.restaurantDetails;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VoidedItemPreviewTest {
    /**
     * Walks the view tree depth-first, adding each TextView's text in child order; views that are
     * neither text views nor groups add nothing.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void previewShowsTheSampleVoidedItem() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeView compose = new ComposeView(activity);
        activity.setContentView(compose);
        compose.setContent(ComposableSingletonsRestaurantTransactionDetailsFragmentKtLambda1.INSTANCE);
        // Idling lets composition and layout run before the tree is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = new ArrayList<>();
        texts(compose, shown);
        assertEquals(List.of("3.0 × Mutton Gravy\nKOT 123000101451242 · Sample Staff · 12/10/25 08:15 pm\n"
                + "Customer Changed Order Because wife reject the order Because son rejected, because nothing"), shown);
    }
}
