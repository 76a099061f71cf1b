/*
 * A broadcast receiver holding a target and a kind; each broadcast it receives makes the target
 * reload its conversations.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zoho.livechat.android.ui.fragments.ConversationsFragment;

/** Kind 11: a chat broadcast ("receivelivechat") reloads the conversations list. */
public final class ChatReceiver extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public ChatReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Ignores kind and intent; target must be a ConversationsFragment, else the cast throws.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ((ConversationsFragment) target).refreshConversations();
    }
}
