package com.zoho.livechat.android.listeners;

import java.util.List;

/** The host app's listener for the list of chat departments. */
public interface DepartmentListener {
    void onSuccess(List<String> departments);

    void onFailure(int errorCode, String errorMessage);
}
