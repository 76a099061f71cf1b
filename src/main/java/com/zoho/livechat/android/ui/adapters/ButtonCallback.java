/*
 * Holds the three views of one department row so the adapter can reach them on each bind. The
 * constructor only passes the row view to RecyclerView.ViewHolder, so all three fields stay null
 * until assigned.
 */
package com.zoho.livechat.android.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * A department row of DepartmentSuggestionAdapter; its fields are filled in onCreateViewHolder.
 */
public final class ButtonCallback extends RecyclerView.ViewHolder {
    public ImageView statusImage;
    public TextView titleText;
    public CircularProgressIndicator loadingIndicator;

    public ButtonCallback(View itemView) {
        super(itemView);
    }
}
