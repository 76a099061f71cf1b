package com.zoho.livechat.android.modules.conversations.ui.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.ui.adapters.viewholder.ConversationViewHolder;
import com.zoho.livechat.android.ui.fragments.ChatSelectionListener;

import databinding.ItemCallHistoryBinding;
import kotlin.jvm.functions.Function1;

/**
 * A call row of the conversations list: a tap selects its call, which shows the row's details (date and
 * department) and hides those of the call selected before.
 */
public final class CallViewHolder extends RecyclerView.ViewHolder {
    public final ItemCallHistoryBinding binding;
    /** Whether a chat is the selected one. */
    public final Function1<SalesIQChat, Boolean> isSelected;
    public final ChatSelectionListener selectionListener;
    public SalesIQChat chat;

    public CallViewHolder(ItemCallHistoryBinding binding, Function1<SalesIQChat, Boolean> isSelected,
            ChatSelectionListener selectionListener) {
        super(binding.rootView);
        this.binding = binding;
        this.isSelected = isSelected;
        this.selectionListener = selectionListener;
        binding.rootView.setOnClickListener(v -> {
            if (chat != null) {
                selectionListener.onChatSelected(chat);
                expand();
            }
        });
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /** The operator's picture placeholder. */
    public void loadUserImage(ImageView imageView) {
        imageView.setImageResource(R.drawable.ic_salesiq_operator_light_rectangled);
    }

    /** When the call's conversation last moved: the time of day today, else its day; empty when never. */
    public void bindTime(TextView textView) {
        ConversationViewHolder.bindTime(chat, textView);
    }

    public void expand() {
        binding.siqCallExpandableViewsGroup.setVisibility(View.VISIBLE);
    }

    public void collapse() {
        binding.siqCallExpandableViewsGroup.setVisibility(View.GONE);
    }

    /** Redraws the row of the call selected before another one: shown without its details again. */
    public void refresh() {
        collapse();
    }
}
