/*
 * Holds the views of one location suggestion row; its fields start null and
 * LocationSuggestionAdapter.onCreateViewHolder fills them right after construction, before any
 * bind reads them.
 */
package com.zoho.livechat.android.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LocationSuggestionViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout headerLayout;
    public LinearLayout placeLayout;
    public ImageView iconImage;
    public TextView titleText;
    public TextView addressText;

    public LocationSuggestionViewHolder(View itemView) {
        super(itemView);
    }
}
