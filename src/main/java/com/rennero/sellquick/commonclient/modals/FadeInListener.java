package com.rennero.sellquick.commonclient.modals;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.zoho.livechat.android.modules.common.ui.LauncherView;

/** A fade-in's listener. Kind 2: the launcher's dismiss scrim shows as its fade starts. */
public final class FadeInListener extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public FadeInListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (kind == 2) {
            View fadeView = ((LauncherView) target).getFadeView();
            if (fadeView != null) {
                fadeView.setVisibility(View.VISIBLE);
            }
        }
    }
}
