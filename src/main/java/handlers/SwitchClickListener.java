package handlers;

import android.view.View;

import com.zoho.livechat.android.models.PlaceSuggestion;
import com.zoho.livechat.android.ui.adapters.LocationSuggestionAdapter;

/**
 * The live-chat module's row clicks, by kind. Kind 5: a place row of LocationSuggestionAdapter (first the
 * adapter, second the place) hands the place to the adapter's itemClickListener.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        if (kind == 5) {
            ((LocationSuggestionAdapter) first).itemClickListener.onItemClick((PlaceSuggestion) second);
        }
    }
}
