/*
 * Lists place suggestions in a RecyclerView, with a header shown above the first row. Each bound
 * row picks a title from the first non-empty name field, shows the address and measures the
 * distance from currentLocation to the place. Rows farther than maxDistanceMeters get disabled
 * colours and no click handler. Every other row gets a SwitchClickListener built with code 5, this
 * adapter and the item. items is a raw list and is expected to hold only PlaceSuggestion objects.
 */
package com.zoho.livechat.android.ui.adapters;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import display.AppPreferences2;
import handlers.SwitchClickListener;

import com.google.android.gms.maps.model.LatLng;
import com.zoho.livechat.android.AppResources;
import com.zoho.livechat.android.models.PlaceSuggestion;
import com.zoho.livechat.android.ui.fragments.LocationSuggestionFragment;
import com.zoho.livechat.android.utils.ThemeUtils;

import java.util.ArrayList;

public final class LocationSuggestionAdapter extends RecyclerView.Adapter {
    public LocationSuggestionFragment itemClickListener;
    /**
     * A null or non-positive value turns the distance limit off, so every row stays clickable.
     */
    public Double maxDistanceMeters;
    /**
     * When null, no distance is measured and every row counts as zero distance.
     */
    public LatLng currentLocation;
    public ArrayList items;

    @Override 
    public final int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override 
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LocationSuggestionViewHolder holder = (LocationSuggestionViewHolder)viewHolder;
        // The cast fails at runtime if items holds anything other than PlaceSuggestion.
        PlaceSuggestion item = (PlaceSuggestion)this.items.get(position);

        // Visibility is set in both branches because holders are recycled and a former first row
        // would otherwise keep its header.
        if (position == 0) {
            holder.headerLayout.setVisibility(View.VISIBLE);
        } else {
            holder.headerLayout.setVisibility(View.GONE);
        }

        // The title falls back from title to placeName, then locality, then region, skipping null
        // or empty values. If all are empty, the text is cleared so a recycled row does not keep
        // its earlier text.
        if (item.title != null && item.title.length() > 0) {
            holder.titleText.setText(item.title);
        } else if (item.placeName != null && item.placeName.length() > 0) {
            holder.titleText.setText(item.placeName);
        } else if (item.locality != null && item.locality.length() > 0) {
            holder.titleText.setText(item.locality);
        } else if (item.region != null && item.region.length() > 0) {
            holder.titleText.setText(item.region);
        } else {
            holder.titleText.setText("");
        }

        holder.addressText.setText(item.address);

        // New Location objects start at latitude and longitude 0, so with no currentLocation both
        // points coincide and the distance is 0.
        Location srclocation = new Location("point A");
        Location destLocation = new Location("point B");
        if(currentLocation!=null){
            srclocation.setLatitude(currentLocation.latitude);
            srclocation.setLongitude(currentLocation.longitude);
            // Coordinates are stored as strings; a null value throws NullPointerException and
            // non-numeric text throws NumberFormatException. They are parsed only when
            // currentLocation is set.
            destLocation.setLatitude(Double.parseDouble(item.latitude));
            destLocation.setLongitude(Double.parseDouble(item.longitude));
        }

        // Both sides are compared in kilometres, e.g. 2500 m gives 2.5 against a 2000 m limit of
        // 2.0, and 2.5 > 2.0 disables the row.
        float distance = srclocation.distanceTo(destLocation)/1000;
        if((maxDistanceMeters!=null && maxDistanceMeters>0) && (distance>(maxDistanceMeters/1000))) {
            // The click handler is cleared and all colours are reset here, because a recycled row
            // may have been enabled before.
            holder.placeLayout.setOnClickListener(null);
            holder.titleText.setTextColor(ThemeUtils.getThemeColor(com.zoho.livechat.android.R.attr.siq_chat_location_title_disabled_textcolor, holder.titleText.getContext()));
            holder.addressText.setTextColor(ThemeUtils.getThemeColor(com.zoho.livechat.android.R.attr.siq_chat_location_subtitle_disabled_textcolor, holder.addressText.getContext()));
            holder.iconImage.setColorFilter(ThemeUtils.getThemeColor(com.zoho.livechat.android.R.attr.siq_chat_location_disabled_iconcolor, holder.iconImage.getContext()));
        }else{
            holder.titleText.setTextColor(ThemeUtils.getThemeColor(com.zoho.livechat.android.R.attr.siq_chat_location_title_textcolor, holder.titleText.getContext()));
            holder.addressText.setTextColor(ThemeUtils.getThemeColor(com.zoho.livechat.android.R.attr.siq_chat_location_subtitle_textcolor, holder.addressText.getContext()));
            holder.iconImage.setColorFilter(ThemeUtils.getThemeColor(com.zoho.livechat.android.R.attr.siq_chat_location_iconcolor, holder.iconImage.getContext()));
            // The listener is created per bind so that it refers to this row's current item.
            holder.placeLayout.setOnClickListener(new SwitchClickListener(5, this, item));
        }
    }

    @Override 
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.siq_item_location_suggestion, parent, false);
        LocationSuggestionViewHolder holder = new LocationSuggestionViewHolder(itemView);

        // Header, fonts and icon background are set once per holder here, not on each bind.
        holder.headerLayout = (RelativeLayout) itemView.findViewById(AppResources.id.siq_location_sug_header);

        final TextView textViewHeader = (TextView)itemView.findViewById(AppResources.id.siq_location_sug_header_text);
        textViewHeader.setTypeface(AppPreferences2.getFonts().mediumFont);

        holder.placeLayout = (LinearLayout) itemView.findViewById(AppResources.id.siq_location_sug_place_layout);

        holder.iconImage = (ImageView) itemView.findViewById(AppResources.id.siq_location_sug_image);
        RelativeLayout rl = (RelativeLayout) itemView.findViewById(AppResources.id.siq_location_sug_image_layout);
        Drawable bg = rl.getBackground();
        // SRC_ATOP tints the background drawable with the theme colour while keeping its shape.
        bg.setColorFilter(ThemeUtils.getThemeColor(com.zoho.livechat.android.R.attr.siq_chat_location_icon_backgroundcolor, rl.getContext()), PorterDuff.Mode.SRC_ATOP);

        holder.titleText = (TextView) itemView.findViewById(AppResources.id.siq_location_sug_place_title);
        holder.titleText.setTypeface(AppPreferences2.getFonts().regularFont);
        holder.addressText = (TextView) itemView.findViewById(AppResources.id.siq_location_sug_place_address);
        holder.addressText.setTypeface(AppPreferences2.getFonts().regularFont);

        return holder;
    }
}
