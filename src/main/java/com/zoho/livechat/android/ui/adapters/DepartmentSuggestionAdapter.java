/*
 * Shows department suggestions in a RecyclerView, each row with a status dot, a title and a
 * loading indicator. onCreateViewHolder inflates the row once and caches its three views in a
 * ButtonCallback holder, tinting the indicator with the current theme's accent colour.
 * onBindViewHolder then redraws the dot, sets the title, hides the indicator and attaches a
 * MultiActionClickListener that receives action code 5, this adapter, the holder and the
 * department.
 */
package com.zoho.livechat.android.ui.adapters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import display.AppPreferences2;
import listeners.MultiActionClickListener;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zoho.livechat.android.AppResources;
import com.zoho.livechat.android.modules.core.domain.entities.Channel;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.ThemeUtils;
import com.zoho.salesiqembed.ZohoSalesIQ;

import java.util.List;

public final class DepartmentSuggestionAdapter extends RecyclerView.Adapter {
    public RemoteAssistanceSpan departmentListener;
    public List<Channel.Department> departments;

    @Override 
    public final int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows instead of failing.
        return departments == null ? 0 : departments.size();
    }

    @Override 
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds only for holders built by onCreateViewHolder below.
        final ButtonCallback buttonHolder = (ButtonCallback) holder;

        final Channel.Department department = departments.get(position);

        String title = null;

        Bitmap bitmap50;
        Canvas canvas;

        // A new 24dp bitmap is drawn on every bind, so a recycled row never keeps an old dot
        // colour.
        bitmap50 = Bitmap.createBitmap(AppPreferences2.dpToPx(24), AppPreferences2.dpToPx(24), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap50);

        Paint paint = new Paint();
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.FILL);
        // Engaged outranks online, which outranks unavailable; e.g. engaged true with online true
        // gives the engaged colour. A null department or null flags fall to the unavailable
        // colour.
        if(department != null) {
            if (department.isEngaged() != null && department.isEngaged()) {
                paint.setColor(ThemeUtils.getThemeColor(com.zoho.livechat.android.R.attr.siq_chat_department_suggestion_engaged_status_dot_color, buttonHolder.statusImage.getContext()));// little circle color - engaged
            } else if (department.isOnline() != null && department.isOnline()) {
                paint.setColor(ThemeUtils.getThemeColor(com.zoho.livechat.android.R.attr.siq_chat_department_suggestion_available_statusviewcolor, buttonHolder.statusImage.getContext()));// little circle color - online - available
            } else {
                paint.setColor(ThemeUtils.getThemeColor(com.zoho.livechat.android.R.attr.siq_chat_department_suggestion_unavailable_statusviewcolor, buttonHolder.statusImage.getContext()));// little circle color - offline - away - unavailable
            }
        }
        else {
            paint.setColor(ThemeUtils.getThemeColor(com.zoho.livechat.android.R.attr.siq_chat_department_suggestion_unavailable_statusviewcolor, buttonHolder.statusImage.getContext()));// little circle color - offline - away - unavailable
        }

        canvas.drawCircle(AppPreferences2.dpToPx(12), AppPreferences2.dpToPx(12), AppPreferences2.dpToPx(10), paint);

        buttonHolder.statusImage.setImageBitmap(bitmap50);
        // The unescaped name wins and the raw name is the fallback; a null department sets null
        // text.
        title = department != null ? LiveChatUtil.unescapeHtml(department.getName()) : null;
        if (title != null) {
            buttonHolder.titleText.setText(title);
        } else {
            buttonHolder.titleText.setText(department != null ? department.getName() : null);
        }

        // The indicator is hidden on every bind so that a recycled holder left in a loading state
        // starts hidden.
        buttonHolder.loadingIndicator.setVisibility(View.GONE);

        // A new listener is built per bind, so a click carries the department and holder of the
        // current position.
        holder.itemView.setOnClickListener(new MultiActionClickListener(5, this, buttonHolder, department));
    }

    @Override 
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.siq_dialog_layout, parent, false);
        ButtonCallback holder = new ButtonCallback(itemView);
        holder.statusImage = (ImageView) itemView.findViewById(AppResources.id.siq_dept_status);
        holder.titleText = (TextView) itemView.findViewById(AppResources.id.siq_category_title);
        holder.loadingIndicator = (CircularProgressIndicator) itemView.findViewById(AppResources.id.siq_form_loading_progress);
        // The indicator colour comes from the accent of a theme wrapper built with the style for
        // the current theme mode.
        holder.loadingIndicator.setIndicatorColor(ThemeUtils.getThemeAccentColor(new ContextThemeWrapper(itemView.getContext(), ZohoSalesIQ.getStyleForCurrentThemeMode())));

        return holder;
    }
}
