package com.zoho.desk.asap.common.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.rennero.sellquick.R;

/**
 * The portal's screen host. Stand-in: the portal's own screen renderer is not part of this build, so it
 * shows which screen was asked for (module and the id, permalink, type or status it was opened with).
 */
public class ZDPBaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder(getString(R.string.DeskPortal_screen_title));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : new String[]{"onLangChanged", "kbPermaLink", "communityTopicId", "topicType", "ticketStatus", "ticketId", "moduleTitle"}) {
                if (extras.get(key) != null) {
                    text.append('\n').append(key).append(": ").append(extras.get(key));
                }
            }
        }
        TextView view = new TextView(this);
        view.setId(R.id.zdp_screen_text);
        view.setText(text);
        setContentView(view);
    }
}
