/*
 * Holds the views of one call-history row: a ConstraintLayout root, text views for title,
 * subtitle, department, date-time and last-modified time, and image views for the call status and
 * user picture, all set once in the constructor.
 */
package databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.zoho.livechat.android.modules.common.ui.views.MobilistenTextView;

/** The views of a call row (layout item_call_history). */
public final class ItemCallHistoryBinding {
    /**
     * The root is a public field, so callers read it directly rather than through an accessor.
     */
    public final ConstraintLayout rootView;
    public final MobilistenTextView siqCallDateAndTime;
    public final MobilistenTextView siqCallDepartmentName;
    /**
     * A ConstraintLayout Group applies one visibility to every view it references, so the row's
     * expandable part is shown or hidden through this single field.
     */
    public final Group siqCallExpandableViewsGroup;
    public final ImageView siqCallStatus;
    public final MobilistenTextView siqCallSubTitleContent;
    public final MobilistenTextView siqCallTitleContent;
    public final MobilistenTextView siqLastModifiedTime;
    public final ImageView siqUserDp;

    public ItemCallHistoryBinding(ConstraintLayout rootView, MobilistenTextView siqCallDateAndTime,
            MobilistenTextView siqCallDepartmentName, Group siqCallExpandableViewsGroup, ImageView siqCallStatus,
            MobilistenTextView siqCallSubTitleContent, MobilistenTextView siqCallTitleContent,
            MobilistenTextView siqLastModifiedTime, ImageView siqUserDp) {
        this.rootView = rootView;
        this.siqCallDateAndTime = siqCallDateAndTime;
        this.siqCallDepartmentName = siqCallDepartmentName;
        this.siqCallExpandableViewsGroup = siqCallExpandableViewsGroup;
        this.siqCallStatus = siqCallStatus;
        this.siqCallSubTitleContent = siqCallSubTitleContent;
        this.siqCallTitleContent = siqCallTitleContent;
        this.siqLastModifiedTime = siqLastModifiedTime;
        this.siqUserDp = siqUserDp;
    }
}
