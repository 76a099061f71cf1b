package com.zoho.livechat.android.modules.conversations.ui.fragments;

import androidx.fragment.app.Fragment;

/** The pre-chat form; f2 starts the chat with the form's answers. */
public class PrechatFormFragment extends Fragment {
    public final ChatStarter f2 = new ChatStarter();

    /** Starts a chat from the form (the answers of the last start are kept). */
    public static class ChatStarter {
        public String[] started;

        public void d(String name, String email, String phone, String department) {
            started = new String[]{name, email, phone, department};
        }
    }
}
