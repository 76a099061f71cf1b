package com.dalnovik.library.uicomponents;

import android.text.Html;
import android.widget.TextView;

public abstract class RequiredMarker {
    // Appends a red asterisk to mark the field as required
    public static final void appendRequiredMark(TextView textView) {
        // The current text goes into the HTML source as a plain string, so markup in it is parsed,
        // and a second call adds a second asterisk.
        textView.setText(Html.fromHtml(textView.getText() + "<font color='#D71110'>*</font>"));
    }
}
