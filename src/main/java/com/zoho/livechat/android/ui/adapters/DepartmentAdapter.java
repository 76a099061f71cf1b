/*
 * Shows a list of departments, each row with a small coloured status dot and the department name.
 * For each position, getView inflates a fresh row, draws a 24dp circle bitmap whose colour depends
 * on the department's online flag, and sets the title from the HTML-unescaped name. Both items and
 * activity must be assigned before the list asks for any row, because neither is null-checked.
 */
package com.zoho.livechat.android.ui.adapters;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import display.AppPreferences2;

import com.zoho.livechat.android.AppResources;
import com.zoho.livechat.android.modules.core.domain.entities.Channel;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.ThemeUtils;

import java.util.List;

public final class DepartmentAdapter extends BaseAdapter {
    /**
     * Must be non-null once the adapter is attached, since getCount and getView read it directly.
     */
    public List<Channel.Department> items;
    public Activity activity;

    /**
     * Scales by the system display density and truncates toward zero, e.g. 24dp at density 2.75
     * gives 66.0, so 66 pixels.
     */
    public static int dpToPx(int dp) {
        return (int)((float)dp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override 
    public final int getCount() {
        return items.size();
    }

    @Override 
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override 
    public final long getItemId(int position) {
        return (long)position;
    }

    @Override 
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and the passed convertView is replaced, so rows are
        // never reused.
        LayoutInflater inflater = (LayoutInflater)this.activity.getSystemService("layout_inflater");
        convertView   = inflater.inflate(AppResources.layout.siq_dialog_layout, null);
        ImageView deptStatus = (ImageView) convertView.findViewById(AppResources.id.siq_dept_status);
        Channel.Department department;
        TextView textView = (TextView)convertView.findViewById(AppResources.id.siq_category_title);
        textView.setTypeface(AppPreferences2.getFonts().regularFont);
        department = this.items.get(position);

        // A 24dp square transparent bitmap is the canvas for the status dot.
        Bitmap bitmap50 = Bitmap.createBitmap(dpToPx(24), dpToPx(24), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap50);

        Paint paint = new Paint();
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.FILL);
        // isOnline returns a Boolean, so null is checked before unboxing, and a null flag or null
        // department falls to the unavailable colour.
        if(department != null && department.isOnline() != null && department.isOnline()) {
            // little circle color - online - available
            paint.setColor(ThemeUtils.getThemeColor(com.zoho.livechat.android.R.attr.siq_chat_department_suggestion_available_statusviewcolor, deptStatus.getContext()));
        } else {
            // little circle color - offline - away - unavailable
            paint.setColor(ThemeUtils.getThemeColor(com.zoho.livechat.android.R.attr.siq_chat_department_suggestion_unavailable_statusviewcolor, deptStatus.getContext()));
        }

        // Centre 12dp and radius 10dp keep the dot inside the 24dp bitmap with a 2dp margin on
        // each side.
        canvas.drawCircle(dpToPx(12), dpToPx(12), dpToPx(10), paint);

        deptStatus.setImageBitmap(bitmap50);

        // The unescaped name is preferred and the raw name is used only when unescaping yields
        // null; a null department leaves the inflated text untouched.
        String title = null;
        if(department != null) {
            title = LiveChatUtil.unescapeHtml(department.getName());
            if (title != null) {
                textView.setText(title);
            } else {
                textView.setText(department.getName());
            }
        }
        return convertView;
    }
}
