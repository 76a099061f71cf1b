/*
 * Handles tab changes on the articles fragment. When a tab becomes selected, it tints the chosen
 * tab button with the selected colour and the other with the unselected colour, tells the
 * resources adapter which of the two lists to show, and then refreshes the fragment. The
 * fragment's buttons and adapter must be set up before a selection arrives, or an
 * uninitialized-property exception is thrown.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui.fragments;

import android.content.res.ColorStateList;

import com.google.android.material.button.MaterialButton;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.ui.adapters.ResourcesAdapter;

import tabs.OnTabSelectedListener;

public final class TabSelectionListener implements OnTabSelectedListener {
    public final ArticlesFragment this$0;

    public TabSelectionListener(ArticlesFragment articlesFragment) {
        this.this$0 = articlesFragment;
    }

    /**
     * i is the selected view id and z says whether it became selected; a deselection does nothing
     * at all.
     */
    @Override
    public final void onTabSelected(int i, boolean z) {
        ArticlesFragment articlesFragment = this.this$0;
        if (z) {
            int articlesButtonId = R.id.siq_articles_button;
            // Both tints are lazy and are resolved only on the first selection that needs them.
            kotlin.Lazy selectedTabTint = articlesFragment.selectedTabTint;
            kotlin.Lazy unselectedTabTint = articlesFragment.unselectedTabTint;
            if (i == articlesButtonId) {
                MaterialButton subCategoryTabButton = articlesFragment.subCategoryTabButton;
                if (subCategoryTabButton == null) {
                    // The throw null after this call is never reached, since the call itself
                    // always throws.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("subCategoryTabButton");
                    throw null;
                }
                subCategoryTabButton.setBackgroundTintList((ColorStateList) unselectedTabTint.getValue());
                MaterialButton articleTabButton = articlesFragment.articleTabButton;
                if (articleTabButton == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("articleTabButton");
                    throw null;
                }
                articleTabButton.setBackgroundTintList((ColorStateList) selectedTabTint.getValue());
                ResourcesAdapter resourcesAdapter = articlesFragment.resourcesAdapter;
                if (resourcesAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("resourcesAdapter");
                    throw null;
                }
                // The adapter receives TRUE for the articles flag and FALSE for the sub-categories
                // flag; the three nulls pass no other values.
                resourcesAdapter.update(Boolean.TRUE, Boolean.FALSE, null, null, null);
            } else if (i == R.id.siq_sub_categories_button) {
                MaterialButton articleTabButton = articlesFragment.articleTabButton;
                if (articleTabButton == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("articleTabButton");
                    throw null;
                }
                articleTabButton.setBackgroundTintList((ColorStateList) unselectedTabTint.getValue());
                MaterialButton subCategoryTabButton = articlesFragment.subCategoryTabButton;
                if (subCategoryTabButton == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("subCategoryTabButton");
                    throw null;
                }
                subCategoryTabButton.setBackgroundTintList((ColorStateList) selectedTabTint.getValue());
                ResourcesAdapter resourcesAdapter2 = articlesFragment.resourcesAdapter;
                if (resourcesAdapter2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("resourcesAdapter");
                    throw null;
                }
                // The flags here are the reverse of the articles tab: FALSE for articles and TRUE
                // for sub-categories.
                resourcesAdapter2.update(Boolean.FALSE, Boolean.TRUE, null, null, null);
            }
            // Also runs for a selected id that matches neither button, in which case only the
            // refresh happens.
            articlesFragment.refresh(false);
        }
    }
}
