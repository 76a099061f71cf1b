package com.zoho.livechat.android.ui.adapters;

/**
 * Takes a department picked in DepartmentSuggestionAdapter: invoke(department, onDone), where onDone
 * (a Yd.a_2) is called once the pick is applied.
 */
public interface RemoteAssistanceSpan extends Yd.p_2 {
}
