package androidx.camera.camera2.internal;

import androidx.lifecycle.Observer;

import com.zoho.livechat.android.ui.fragments.ConversationsFragment;

/** Kind 4: when the conversations list's loading ends, its empty state and connection banner are shown afresh. */
public final class H_2 implements Observer<Boolean> {
    public final Object target;
    public final int kind;

    public H_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean loading) {
        if (!Boolean.TRUE.equals(loading)) {
            ((ConversationsFragment) target).updateEmptyState();
        }
    }
}
