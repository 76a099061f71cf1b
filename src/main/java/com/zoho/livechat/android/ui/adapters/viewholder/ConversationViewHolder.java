package com.zoho.livechat.android.ui.adapters.viewholder;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.modules.conversations.ui.utils.WaitingChatTracker;
import com.zoho.livechat.android.modules.messages.domain.entities.Message;
import com.zoho.livechat.android.modules.messages.ui.InfoMessageFormatter;
import com.zoho.livechat.android.ui.fragments.ChatSelectionListener;
import com.zoho.livechat.android.utils.LiveChatUtil;

import text.SpannableTextFactory;
import textutils.ChatTextUtils;
import timers.WaitingTimer;

/** A chat row of the conversations list; ConversationAdapter binds its views. */
public final class ConversationViewHolder extends RecyclerView.ViewHolder implements WaitingTimer.Listener {
    public SalesIQChat chat;
    public ChatSelectionListener chatSelectionListener;
    public final View containerView;
    public ConstraintLayout parentLayout;
    public ImageView conversationImageView;
    public ImageView chatStatusImageView;
    public ImageView statusIconImageView;
    public ImageView sessionClockImageView;
    public TextView titleTextView;
    public TextView subtitleTextView;
    public TextView timeTextView;
    public TextView badgeTextView;
    public TextView statusTextView;
    public ProgressBar progressBar;
    public WaitingTimer waitingTimer;

    public ConversationViewHolder(View itemView) {
        super(itemView);
        containerView = itemView;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /** The operator's picture placeholder. */
    public void loadConversationImage(ImageView imageView) {
        imageView.setImageResource(R.drawable.ic_salesiq_operator_light_rectangled);
    }

    /** The conversation's newest text: its last message (deleted or info text as the chat shows it), else the visitor's question. */
    public void bindChatDetails(TextView textView, SalesIQChat chat) {
        Message lastMessage = chat.getLastMessage();
        if (lastMessage != null && Boolean.TRUE.equals(lastMessage.isDeleted())) {
            textView.setText(R.string.mobilisten_this_message_has_been_deleted);
            return;
        }
        if (lastMessage != null && lastMessage.getMessageType() == Message.Type.InfoMessage) {
            textView.setText(InfoMessageFormatter.buildInfoMessageText(getContext(), null, lastMessage, false, false));
            return;
        }
        String text = lastMessage != null && lastMessage.getContent() != null ? lastMessage.getContent() : chat.getQuestion();
        textView.setText(SpannableTextFactory.instance().formatText(LiveChatUtil.unescapeHtml(text), null, true));
    }

    /** When the conversation last moved: the time of day today, else its day; empty when never. */
    public void bindTime(TextView textView) {
        bindTime(chat, textView);
    }

    /** The same for any row of {@code chat} (the call rows show it too). */
    public static void bindTime(SalesIQChat chat, TextView textView) {
        long time = chat.getLastmsgtime();
        if (time <= 0 && chat.getChatLastInitiatedTime() != null) {
            time = chat.getChatLastInitiatedTime();
        }
        if (time <= 0) {
            textView.setText(null);
        } else if (DateUtils.isToday(time)) {
            textView.setText(ChatTextUtils.formatServerTime(time));
        } else {
            textView.setText(LiveChatUtil.getDateDifference(textView.getContext(), time));
        }
    }

    @Override
    public void onWaitingTick(String chid, long secondsLeft) {
        // The row shows no countdown; only the end of the wait changes it.
    }

    @Override
    public void onWaitingFinished(String chid) {
        WaitingChatTracker.untrack(chid);
        if (chat != null && chid.equals(chat.getChid())) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
