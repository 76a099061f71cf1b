package layoutbuilder;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennero.sellquick.commonclient.users.domain.models.LayoutField;

import java.util.List;

import appstate.AppHolder;

/** Builds the column headers of the batch and price lists from their layout fields. */
public class LayoutHelper {
    public final AppHolder appHolder;
    public final boolean batchMode;

    public LayoutHelper(AppHolder appHolder, boolean batchMode) {
        this.appHolder = appHolder;
        this.batchMode = batchMode;
    }

    /** One title per field, as wide as the field's share of the row, in [textColor]. */
    public void buildHeader(LinearLayout header, List fields, int textColor, boolean bold, Object options) {
        header.removeAllViews();
        for (LayoutField field : (List<LayoutField>) fields) {
            TextView title = new TextView(header.getContext());
            title.setText(field.getName());
            title.setTextColor(textColor);
            if (bold) {
                title.setTypeface(title.getTypeface(), android.graphics.Typeface.BOLD);
            }
            header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, field.getWidthRatio()));
        }
    }
}
