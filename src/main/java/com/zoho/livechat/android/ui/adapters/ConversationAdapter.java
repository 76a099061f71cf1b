/*
 * Feeds a RecyclerView with a mixed list of SalesIQChat items, drawing call entries with
 * CallViewHolder and every other entry with ConversationViewHolder. getItemViewType maps each
 * item's type to an ordinal of ConversationAdapter$Type, onCreateViewHolder picks the layout from
 * that ordinal, and onBindViewHolder fills the matching holder from the item at the same position.
 * The chat rows derive title, subtitle, badge, session clock, queue text and waiting timer from
 * the numeric chat status. The call rows resolve a title from configuration, preferences and the
 * attender name, then choose a status icon and an expanded or collapsed state. Holders are
 * recycled, so each bind resets the visibility and colour it touches before applying the new
 * item's state.
 */
package com.zoho.livechat.android.ui.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.media3.effect.b0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.ui.datetimepicker.date.ActionDispatcher;
import com.zoho.livechat.android.AppResources;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.image.ImageLoader;
import com.zoho.livechat.android.models.ConversationAttributes;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.modules.calls.domain.CallStateManager;
import com.zoho.livechat.android.modules.common.ui.views.MobilistenTextView;
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey;
import com.zoho.livechat.android.modules.conversations.data.repositories.ConversationsRepository;
import com.zoho.livechat.android.modules.conversations.ui.ConversationUi;
import com.zoho.livechat.android.modules.conversations.ui.utils.WaitingChatTracker;
import com.zoho.livechat.android.modules.conversations.ui.viewholders.CallViewHolder;
import com.zoho.livechat.android.modules.core.ui.helpers.PreferenceHelper;
import com.zoho.livechat.android.provider.MobilistenInitCompanion;
import com.zoho.livechat.android.provider.MobilistenInitProvider;
import com.zoho.livechat.android.ui.adapters.viewholder.ConversationClickListener;
import com.zoho.livechat.android.ui.adapters.viewholder.ConversationViewHolder;
import com.zoho.livechat.android.ui.fragments.ChatSelectionListener;
import com.zoho.livechat.android.utils.DepartmentUtils;
import com.zoho.livechat.android.utils.DrawableTintUtil;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.RelativeTimeLabels;
import com.zoho.livechat.android.utils.ThemeUtils;

import config.UiConfig;
import databinding.ItemCallHistoryBinding;
import entities.CallDisplaySettings;
import extensions.AdditionalInfoParser;
import attender.AttenderInfo;
import textutils.ChatTextUtils;
import text.SpannableTextFactory;
import timers.WaitingTimer;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list whose elements are cast to SalesIQChat wherever they are read. A null list yields a
     * count of zero, so the other callbacks never index into it.
     */
    public List chats;

    /**
     * Read only in onCreateViewHolder, where it is copied into each new chat holder. Holders
     * created before a reassignment keep the old listener.
     */
    public ChatSelectionListener fragment;
    public SalesIQChat chat;

    @Override
    public final int getItemCount() {
        return chats != null ? chats.size() : 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only SalesIQChat.Type.Call items get the Call view type, and all other types share Chat.
        // onCreateViewHolder relies on these same ordinals to pick a layout.
        if (((SalesIQChat) chats.get(position)).getType() == SalesIQChat.Type.Call) {
            return ConversationAdapter$Type.Call.ordinal();
        } else {
            return ConversationAdapter$Type.Chat.ordinal();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holdernew, int position) {
        // The holder class, not the view type, selects the branch. A holder of any other class is
        // left unbound.
        if (holdernew instanceof ConversationViewHolder) {
            ConversationViewHolder holder = (ConversationViewHolder) holdernew;
            SalesIQChat salesIQChat = (SalesIQChat) chats.get(position);
            holder.chat = salesIQChat;
            // The chat is stored on the holder first because the holder's own helpers (image,
            // details, time, timer) read it from there.
            holder.loadConversationImage(holder.conversationImageView);
            SpannableStringBuilder spannableStringBuilder = null;
            // Recycled holders keep the previous item's text, colour and visibility. Clearing the
            // subtitle and hiding the progress bar and both status icons gives every status branch
            // below a known starting state.
            holder.subtitleTextView.setText(null);
            holder.subtitleTextView.setTextColor(DrawableTintUtil.getAttributeColor(holder.getContext(), R.attr.siq_conversation_subtitle_textcolor, -1.f));
            holder.progressBar.setVisibility(View.GONE);
            holder.statusIconImageView.setVisibility(View.GONE);
            holder.chatStatusImageView.setVisibility(View.GONE);

            // Statuses 3 and 4 share a layout with no status label, no badge and no session clock,
            // and the title is built from the chat question. For visit id "12" and question "Hi"
            // the title reads "#12 | Hi". Because the builder is concatenated into a String, any
            // spans produced by formatText are not kept.
            if (salesIQChat.getStatus() == 4 || salesIQChat.getStatus() == 3) {
                holder.statusTextView.setVisibility(View.GONE);
                spannableStringBuilder = new SpannableStringBuilder(SpannableTextFactory.instance().formatText(LiveChatUtil.unescapeHtml(salesIQChat.getQuestion()), null, true));
                holder.titleTextView.setText(salesIQChat.getVisitid() != null && salesIQChat.getVisitid().length() > 0 ? "#" + salesIQChat.getVisitid() + " | " + spannableStringBuilder : "" + spannableStringBuilder);
                if (salesIQChat.getStatus() == 3) {
                    holder.chatStatusImageView.setVisibility(View.VISIBLE);
                    // Status 3 splits on whether the missed time equals the last initiated time.
                    // An equal pair gives the offline subtitle and block icon, and any other pair
                    // gives the missed-chat subtitle and missed icon.
                    if (salesIQChat.getMissedTime() == salesIQChat.getChatLastInitiatedTime().longValue()) {
                        holder.subtitleTextView.setText(holder.subtitleTextView.getContext().getString(AppResources.string.siq_conversation_offline_sub_title));
                        holder.chatStatusImageView.setImageResource(AppResources.drawable.ic_salesiq_block_stroked);
                    } else {
                        holder.subtitleTextView.setText(holder.subtitleTextView.getContext().getString(AppResources.string.siq_conversation_missed_chat_sub_title));
                        holder.chatStatusImageView.setImageResource(AppResources.drawable.ic_salesiq_missed_stroked);

                    }
                    holder.subtitleTextView.setTextColor(ThemeUtils.getThemeColor(R.attr.siq_conversation_subtitle_textcolor, holder.subtitleTextView.getContext()));
                } else if (salesIQChat.getAttenderName() != null && !salesIQChat.getAttenderName().isEmpty()) {

                    // Status 4 with a non-empty attender shows that attender, after HTML
                    // unescaping and formatting, as the subtitle, and leaves the status image
                    // hidden.
                    holder.subtitleTextView.setText(SpannableTextFactory.instance().formatText(LiveChatUtil.unescapeHtml(salesIQChat.getAttenderName()), null, true));
                    holder.subtitleTextView.setTextColor(ThemeUtils.getThemeColor(R.attr.siq_conversation_subtitle_textcolor, holder.subtitleTextView.getContext()));

                } else {
                    holder.chatStatusImageView.setVisibility(View.VISIBLE);
                    // Status 4 with no attender falls back to the status key, compared
                    // case-insensitively. "open" or "OPEN" shows the missed subtitle, and any
                    // other key, including null, shows the offline subtitle.
                    if (("open").equalsIgnoreCase(salesIQChat.getStatusKey())) {
                        holder.subtitleTextView.setText(holder.subtitleTextView.getContext().getString(AppResources.string.siq_conversation_missed_chat_sub_title));
                        holder.chatStatusImageView.setImageResource(AppResources.drawable.ic_salesiq_missed_stroked);
                    } else {
                        holder.subtitleTextView.setText(holder.subtitleTextView.getContext().getString(AppResources.string.siq_conversation_offline_sub_title));
                        holder.chatStatusImageView.setImageResource(AppResources.drawable.ic_salesiq_block_stroked);
                    }
                    holder.subtitleTextView.setTextColor(ThemeUtils.getThemeColor(R.attr.siq_conversation_subtitle_textcolor, holder.subtitleTextView.getContext()));
                }

                holder.badgeTextView.setVisibility(View.GONE);
                holder.sessionClockImageView.setVisibility(View.GONE);
            } else {
                // Every status other than 3 and 4 shows the status pill, a rounded rectangle with
                // a 10dp corner radius in the theme's status background colour.
                holder.statusTextView.setVisibility(View.VISIBLE);
                holder.statusTextView.setBackground(ThemeUtils.createRoundedRectDrawable(ThemeUtils.getThemeColor(R.attr.siq_conversation_status_backgroundcolor, holder.statusTextView.getContext()), UiConfig.dpToPx(10.f), Color.TRANSPARENT, Color.TRANSPARENT));
                holder.statusTextView.setText(AppResources.string.livechat_conversation_status);

                // For status 2 the attender name is the title and the chat details go into the
                // subtitle. Statuses 1 and 5 invert this, putting the details in the title.
                if (salesIQChat.getStatus() == 2) {
                    holder.titleTextView.setText(LiveChatUtil.unescapeHtml(salesIQChat.getAttenderName()));
                    holder.bindChatDetails(holder.subtitleTextView, salesIQChat);
                } else if (salesIQChat.getStatus() == 1 || salesIQChat.getStatus() == 5) {
                    holder.bindChatDetails(holder.titleTextView, salesIQChat);
                    // With no visitor id yet, the row shows the spinner and the waiting-details
                    // text. The spinner's visibility is read again at the end of the bind to
                    // re-anchor the subtitle.
                    if (salesIQChat.getVisitorid() == null) {
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.subtitleTextView.setText(holder.subtitleTextView.getContext().getString(AppResources.string.livechat_conversation_subtitle_waiting_details));
                    } else {
                        holder.subtitleTextView.setText(holder.subtitleTextView.getContext().getString(AppResources.string.livechat_operator_waiting_response));
                    }
                } else {
                    holder.bindChatDetails(holder.subtitleTextView, salesIQChat);
                    // Remaining statuses take their title from the first available source:
                    // attender name, then department phrase, then chat details.
                    if (salesIQChat.getAttenderName() != null && salesIQChat.getAttenderName().length() > 0) {
                        holder.titleTextView.setText(LiveChatUtil.unescapeHtml(salesIQChat.getAttenderName()));
                    } else if (salesIQChat.getDepartmentName() != null && salesIQChat.getDepartmentName().length() > 0) {

                        String departmentName = salesIQChat.getDepartmentName();
                        int departmentNameLength = departmentName != null ? departmentName.length() : 0;

                        // The department phrase comes from a formatted string resource, and the
                        // bold span covers its last departmentNameLength characters. This assumes
                        // the department name ends the formatted text. For "Sales" (5 chars) in
                        // "Chat in Sales" (13 chars), characters 8 to 13 are bolded.
                        SpannableStringBuilder sb = new SpannableStringBuilder();

                        if (departmentNameLength > 0) {
                            sb.append(holder.titleTextView.getContext().getString(AppResources.string.livechat_conversation_in_dept, departmentName));
                            sb.setSpan(
                                    new StyleSpan(Typeface.BOLD),
                                    sb.length() - departmentNameLength,
                                    sb.length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            );
                        }
                        if (!TextUtils.isEmpty(salesIQChat.getAttenderName())) {
                            sb.append(holder.titleTextView.getContext().getString(AppResources.string.livechat_conversation_with_attender, salesIQChat.getAttenderName()));
                            sb.setSpan(new StyleSpan(Typeface.BOLD), sb.length() - salesIQChat.getAttenderName().length(), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        holder.titleTextView.setText(sb);
                    } else {
                        holder.bindChatDetails(holder.titleTextView, salesIQChat);
                    }
                }

                // Status 2 with time left on the session takes precedence over the unread badge,
                // so the badge is hidden and the subtitle is replaced by the end-chat timer text.
                // That text is the remaining time followed by the trimmed label at index 12 of
                // RelativeTimeLabels.timeLabels.
                if (salesIQChat.getStatus() == 2 && salesIQChat.getRemainingTime() > 0) {
                    holder.sessionClockImageView.setVisibility(View.VISIBLE);
                    holder.sessionClockImageView.setColorFilter(ThemeUtils.getThemeColor(R.attr.siq_conversation_timer_iconcolor, holder.sessionClockImageView.getContext()));
                    holder.subtitleTextView.setText(holder.subtitleTextView.getContext().getString(AppResources.string.livechat_conversation_endchat_timer, (salesIQChat.getRemainingTime() + " " + RelativeTimeLabels.timeLabels[12].trim()).trim()));
                    holder.subtitleTextView.setTextColor(ThemeUtils.getThemeColor(R.attr.siq_conversation_timer_textcolor, holder.subtitleTextView.getContext()));
                    holder.badgeTextView.setVisibility(View.GONE);
                } else if (salesIQChat.getUnreadCount() > 0 && salesIQChat.getLastMessage() != null && salesIQChat.getLastMessage().getSender() != null && !salesIQChat.getLastMessage().getSender().equals(LiveChatUtil.getAnnonID())) {
                    holder.subtitleTextView.setTextColor(DrawableTintUtil.getAttributeColor(holder.getContext(), R.attr.siq_conversation_sub_title_text_color_bold, -1.f));
                    holder.sessionClockImageView.setVisibility(View.GONE);
                    holder.badgeTextView.setVisibility(View.VISIBLE);
                    holder.badgeTextView.setText(String.valueOf(salesIQChat.getUnreadCount()));
                } else {
                    holder.sessionClockImageView.setVisibility(View.GONE);
                    holder.badgeTextView.setVisibility(View.GONE);
                    holder.subtitleTextView.setTextColor(ThemeUtils.getThemeColor(R.attr.siq_conversation_subtitle_textcolor, holder.subtitleTextView.getContext()));
                }
                // Queue and waiting-timer handling applies only to statuses 1, 2 and 5. It runs
                // after the badge logic, so the subtitle text set here overrides the text set
                // above.
                if (salesIQChat.getStatus() == 1 || salesIQChat.getStatus() == 5 || salesIQChat.getStatus() == 2) {
                    if (salesIQChat.canShowQueue() && salesIQChat.getQueuePosition() > 0) {
                        // The "00" pattern pads the position to at least two digits: 3 becomes
                        // "03", 12 stays "12", and 123 stays "123".
                        NumberFormat resultFormat = new DecimalFormat("00");

                        boolean isQueuedChat = salesIQChat.getStatus() == 5;
                        List departments = DepartmentUtils.getDepartments(null, salesIQChat.getConvID(), isQueuedChat);

                        SpannableStringBuilder sb = new SpannableStringBuilder();

                        // With more than one department, the subtitle is "<department> | <queue
                        // text>" and only the queue part is recoloured. The span starts at the
                        // department name's length plus 3, the length of " | ". For "Sales" it
                        // starts at 8, right after "Sales | ".
                        if (departments != null && departments.size() > 1) {
                            String queuePositionText = salesIQChat.getDepartmentName() + " | " +
                                    (
                                            ConversationUi.isQueuePositionEnabled()
                                                    ? holder.subtitleTextView.getContext().getResources().getString(
                                                    AppResources.string.livechat_conversation_subtitle_queue_position,
                                                    resultFormat.format(salesIQChat.getQueuePosition())
                                            )
                                                    : holder.subtitleTextView.getContext().getString(AppResources.string.livechat_chat_queue_banner_title)
                                    );
                            sb.append(queuePositionText);
                            sb.setSpan(
                                    new ForegroundColorSpan(DrawableTintUtil.getAttributeColor(holder.subtitleTextView.getContext(), R.attr.siq_conversation_subtitle_queue_text_color, -1.f)),
                                    salesIQChat.getDepartmentName().length() + 3,
                                    queuePositionText.length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            );
                            holder.subtitleTextView.setTextColor(DrawableTintUtil.getAttributeColor(holder.subtitleTextView.getContext(), R.attr.siq_conversation_subtitle_textcolor, -1.f));
                        } else {
                            // With one department or none, the whole subtitle is the queue text.
                            // The queue colour is applied to the view itself instead of through a
                            // span.
                            sb.append(
                                    ConversationUi.isQueuePositionEnabled()
                                            ? holder.subtitleTextView.getContext().getResources().getString(
                                            AppResources.string.livechat_conversation_subtitle_queue_position,
                                            resultFormat.format(salesIQChat.getQueuePosition())
                                    )
                                            : holder.subtitleTextView.getContext().getString(AppResources.string.livechat_chat_queue_banner_title)
                            );
                            holder.subtitleTextView.setTextColor(ThemeUtils.getThemeColor(R.attr.siq_conversation_subtitle_queue_text_color, holder.subtitleTextView.getContext()));
                        }
                        holder.subtitleTextView.setText(sb);
                    } else if ((LiveChatUtil.getChatWaitingTime() > 0L && salesIQChat.getStatus() == 1) || salesIQChat.getStatus() == 5) {
                        // The waiting time is converted with LiveChatUtil.getInteger and handed to
                        // getTimeRemaining along with the chat's timer start time. The result is
                        // used below as seconds.
                        int timeRemaining = LiveChatUtil.getTimeRemaining(salesIQChat.getWaitingTimerStartTime(), LiveChatUtil.getInteger(LiveChatUtil.getChatWaitingTime()));

                        // A recycled holder may still own a timer started for a previous chat.
                        // That timer is cancelled before any new one is made, so it cannot keep
                        // notifying this holder.
                        if (holder.waitingTimer != null) {
                            holder.waitingTimer.cancel();
                        }

                        if (timeRemaining > 0) {
                            // Seconds are converted to milliseconds, so 90 seconds left gives a
                            // 90000 ms timer for this chat id. The holder is registered as a
                            // listener before start, and the chat is passed to WaitingChatTracker.
                            // When nothing remains, no timer is started.
                            holder.waitingTimer = new WaitingTimer(holder.chat.getChid(), timeRemaining * 1000);
                            holder.waitingTimer.listeners.add(holder);
                            holder.waitingTimer.start();
                            WaitingChatTracker.track(holder.chat);
                        }
                    }
                    // Status 2 never enters the timer branch above, so any timer a recycled holder
                    // carries is cancelled here.
                    if (salesIQChat.getStatus() == 2 && holder.waitingTimer != null) {
                        holder.waitingTimer.cancel();
                    }
                }
            }
            // The time view is filled after all status branches and does not depend on them.
            holder.bindTime(holder.timeTextView);

            // A new listener is made on every bind so a click refers to the chat now shown, not to
            // one bound earlier to this recycled holder.
            ConversationClickListener clickListener = new ConversationClickListener(1, holder, salesIQChat);
            holder.containerView.setOnClickListener(clickListener);

            // The constraints are cloned from the current layout and re-applied on every bind
            // because the subtitle anchor depends on this item's state. In ConstraintSet, 6 and 7
            // are START and END: the subtitle's start sits after the progress bar's end when the
            // spinner or clock shows, and aligns with the title's start otherwise.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(holder.parentLayout);
            if (holder.progressBar.getVisibility() == View.VISIBLE || holder.sessionClockImageView.getVisibility() == View.VISIBLE) {
                constraintSet.connect(AppResources.id.siq_conversation_subtext, 6, AppResources.id.siq_conversation_progressbar, 7);
            } else {
                constraintSet.connect(AppResources.id.siq_conversation_subtext, 6, AppResources.id.siq_conversation_title, 6);
            }
            constraintSet.applyTo(holder.parentLayout);
        } else if (holdernew instanceof CallViewHolder) {
            CallViewHolder holder = (CallViewHolder) holdernew;
            SalesIQChat salesIQChat = (SalesIQChat) chats.get(position);
            ItemCallHistoryBinding binding = holder.binding;
            holder.chat = salesIQChat;
            Object result;
            try {
                // The background colour is applied inside a try block that records any Throwable
                // as a kotlin Result failure. The error is only logged, so the rest of the call
                // row is still bound.
                ConstraintLayout root = binding.rootView;

                int color = DrawableTintUtil.getAttributeColor(holder.getContext(), R.attr.siq_conversation_listitem_backgroundcolor, -1.f);
                root.setBackgroundColor(color);

                result = Unit.INSTANCE;
            } catch (Throwable th2) {
                result = ResultKt.createFailure(th2);
            }
            Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (error != null) {
                LiveChatUtil.log(error);
            }
            // Unless the media status is CANCELLED, the user picture is loaded and the background
            // and padding are reset. Without the reset, a recycled holder would keep the grey
            // circle and 10dp inset from a cancelled item.
            if (salesIQChat.getMedia() == null || salesIQChat.getMedia().status != SalesIQChat.Media.Status.CANCELLED) {
                holder.loadUserImage(binding.siqUserDp);
                binding.siqUserDp.setBackgroundColor(Color.TRANSPARENT);
                binding.siqUserDp.setPadding(0, 0, 0, 0);
            } else {

                // For a cancelled call the avatar is replaced by a block icon inset 10dp inside a
                // circle tinted with the siq_grey theme attribute.
                int padding = ChatTextUtils.dpToPx(10);
                binding.siqUserDp.setPadding(padding, padding, padding, padding);

                Drawable drawable = DrawableTintUtil.getTintedDrawable(holder.getContext(), AppResources.drawable.salesiq_circle_bg,
                        DrawableTintUtil.getAttributeColor(
                                holder.getContext(),
                                R.attr.siq_grey,
                                -1.f));
                binding.siqUserDp.setBackground(drawable);

                ImageLoader.load(binding.siqUserDp, AppResources.drawable.ic_salesiq_block);
            }

            CallStateManager callStateManager = CallStateManager.INSTANCE;
            MobilistenInitCompanion initCompanion = MobilistenInitProvider.Companion;
            Context appContext = MobilistenInitCompanion.getApplicationContext();
            String callTitle;
            // The title stays null when there is no application context, or when the
            // zsiq_utilise_conversation_attributes_only_for_call_screen flag is true.
            if (appContext != null) {
                Resources appResources = appContext.getResources();
                if (appResources != null
                        && !appResources.getBoolean(AppResources.bool.zsiq_utilise_conversation_attributes_only_for_call_screen)) {
                    SalesIQChat.Extras extras = salesIQChat.getExtras();
                    ConversationAttributes attributes;
                    String additionalInfo;
                    // The first source is the display name parsed from the conversation
                    // attributes' additional info. A null extras, null attributes, null info or
                    // null parse result falls through to the repository's current call settings.
                    // Their display name is used only when it is non-empty.
                    if (extras == null || (attributes = extras.attributes) == null
                            || (additionalInfo = attributes.additionalInfo) == null
                            || (callTitle = AdditionalInfoParser.getDisplayName(additionalInfo)) == null) {
                        SalesIQChat.Extras callExtras = salesIQChat.getExtras();
                        if (callExtras != null) {
                            callExtras.getCall();
                        }
                        CallDisplaySettings displaySettings = (CallDisplaySettings) ((ConversationsRepository) ConversationUi.conversationsRepository.getValue())
                                .getCallSettings().getCurrent();
                        if (displaySettings == null || (callTitle = displaySettings.displayName) == null || callTitle.length() <= 0) {
                            callTitle = null;
                        }
                    }
                } else {
                    callTitle = null;
                }
            } else {
                callTitle = null;
            }

            // For any status other than 1, 2 and 4, the default call title replaces whatever was
            // resolved above. This is the one case where the configured names are discarded.
            if (salesIQChat.getStatus() != 1 && salesIQChat.getStatus() != 2 && salesIQChat.getStatus() != 4) {
                callTitle = CallStateManager.getDefaultCallTitle();
            } else if (callTitle == null) {
                // When no configured name was found, the prepared attender name is used. It is
                // dropped if the CallsOperatorNameVisibility preference is false (default true) or
                // if it comes out empty, and then the default call title applies. The title is
                // therefore never null when it reaches the view.
                String attenderName = salesIQChat.getAttenderName();
                if (attenderName != null) {
                    callTitle = ChatTextUtils.prepareName(attenderName);
                    if (!PreferenceHelper.getBoolean(PreferenceKey.CallsOperatorNameVisibility, true)) {
                        callTitle = null;
                    }
                    if (callTitle == null || callTitle.length() <= 0) {
                        callTitle = null;
                    }
                } else {
                    callTitle = null;
                }
                if (callTitle == null) {
                    callTitle = CallStateManager.getDefaultCallTitle();
                }
            }

            binding.siqCallTitleContent.setText(SpannableTextFactory.instance().buildSpannable(new AttenderInfo(callTitle, true)));
            // The subtitle is built by the chat itself from its last message, using the holder's
            // context.
            SpannableStringBuilder lastMessageContent = salesIQChat.getLastMessageContentForCall(holder.getContext());
            binding.siqCallSubTitleContent.setText(lastMessageContent);

            holder.bindTime(binding.siqLastModifiedTime);

            Drawable drawable;
            Integer statusIcon;

            SalesIQChat salesIQChat2 = holder.chat;
            // Later reads go through holder.chat, which was set to salesIQChat at the start of
            // this branch. Both flags are false when it is null.
            boolean isClosed = salesIQChat2 != null && salesIQChat2.getStatus() == 4;
            boolean isMissed = salesIQChat2 != null && salesIQChat2.getStatus() == 3;

            if (!isClosed && !isMissed) {
                // Calls with a status other than 3 or 4 show the queue variant of the phone icon
                // only when queueing can be shown and the position, read as an int with null
                // counted as zero, is positive. Otherwise they show the plain phone outline.
                if (salesIQChat2 != null && salesIQChat2.canShowQueue() && ChatTextUtils.orZero(salesIQChat2 != null ? Integer.valueOf((int) salesIQChat2.getQueuePosition()) : null) > 0) {
                    statusIcon = AppResources.drawable.ic_salesiq_phone_queue_outline;
                } else {
                    statusIcon = AppResources.drawable.ic_salesiq_phone_outline;
                }
            } else {
                SalesIQChat.Media media = salesIQChat2 != null ? salesIQChat2.getMedia() : null;
                SalesIQChat.Media.Status mediaStatus = media != null ? media.status : null;
                // A status-3 call whose media status is anything but CANCELLED, including a null
                // media status, always shows the missed icon. Only status 4, or status 3 with a
                // cancelled call, reaches the media-status switch.
                if (isMissed && mediaStatus != SalesIQChat.Media.Status.CANCELLED) {
                    statusIcon = AppResources.drawable.ic_salesiq_missed_stroked;
                } else {
                    // Position of the media status in the compiler's switch table, -1 when absent
                    int statusCase = mediaStatus == null ? -1 : com.zoho.livechat.android.modules.conversations.ui.viewholders.b_2.$SwitchMap$com$zoho$livechat$android$models$SalesIQChat$Media$Status[mediaStatus.ordinal()];
                    if (statusCase == 1) {
                        statusIcon = AppResources.drawable.ic_salesiq_outgoing;
                    } else if (statusCase == 2 || statusCase == 3) {
                        statusIcon = AppResources.drawable.ic_salesiq_missed_stroked;
                    } else {
                        // Unmatched cases leave the icon null, and null is then passed to the
                        // image view, clearing any icon left by a previous item.
                        statusIcon = null;
                    }
                }
            }

            if (statusIcon != null) {
                int iconRes = statusIcon.intValue();

                Resources resources = holder.getContext().getResources();
                Resources.Theme theme = holder.getContext().getTheme();

                ThreadLocal threadLocal = z0.q_2.a;

                // The drawable is resolved with the holder's resources and theme, so themed
                // attributes inside the icon follow the current theme.
                drawable = z0.j_2.a(resources, iconRes, theme);
            } else {
                drawable = null;
            }
            binding.siqCallStatus.setImageDrawable(drawable);

            SalesIQChat salesIQChat1 = holder.chat;
            binding.siqCallDepartmentName.setText(salesIQChat1 != null ? salesIQChat1.getDepartmentName() : null);

            SalesIQChat salesIQChat3 = holder.chat;
            Long chatLastInitiatedTime;
            // Two patterns are passed: a 24-hour "HH:mm" form and a 12-hour "hh:mm aa" form with
            // an AM/PM marker. A null chat or null initiated time clears the text.
            binding.siqCallDateAndTime.setText(salesIQChat3 != null && (chatLastInitiatedTime = salesIQChat3.getChatLastInitiatedTime()) != null ? ChatTextUtils.formatDateTime(chatLastInitiatedTime, "dd/MM/yyyy, HH:mm", "dd/MM/yyyy, hh:mm aa") : null);

            // If item is selected, show the expanded views
            if (((Boolean) holder.isSelected.invoke(salesIQChat)).booleanValue()) {
                // Both branches run on every bind, so a recycled holder that was expanded for a
                // previous item is collapsed when the new item is not selected.
                holder.expand();
            } else {
                holder.collapse();
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The Call ordinal gets the call-history layout, and every other view type gets the
        // conversation layout.
        if (viewType == ConversationAdapter$Type.Call.ordinal()) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.item_call_history, parent, false);
            // viewId is updated before each lookup, so when a result is null, the exception after
            // the nested checks names that exact id. If siq_call_status is absent, the message
            // reports siq_call_status. The calendar and department icons must be present but are
            // not passed to the binding.
            int viewId = AppResources.id.siq_calendar_icon;
            ImageView schedule_icon = (ImageView) b0_2.t(inflate, viewId);
            if (schedule_icon != null) {
                viewId = AppResources.id.siq_call_date_and_time;
                MobilistenTextView date_and_time = (MobilistenTextView) b0_2.t(inflate, viewId);
                if (date_and_time != null) {
                    viewId = AppResources.id.siq_call_department_name;
                    MobilistenTextView department_name = (MobilistenTextView) b0_2.t(inflate, viewId);
                    if (department_name != null) {
                        viewId = AppResources.id.siq_call_divider;
                        View divider = b0_2.t(inflate, viewId);
                        if (divider != null) {
                            viewId = AppResources.id.siq_call_expandable_views_group;
                            Group group = (Group) b0_2.t(inflate, viewId);
                            if (group != null) {
                                // The inflated root itself is taken as the binding's
                                // ConstraintLayout, so the call-history layout's root must be one.
                                ConstraintLayout rootView = (ConstraintLayout) inflate;
                                viewId = AppResources.id.siq_call_status;
                                ImageView status_icon = (ImageView) b0_2.t(inflate, viewId);
                                if (status_icon != null) {
                                    viewId = AppResources.id.siq_call_sub_title_content;
                                    MobilistenTextView mTvSubtitle = (MobilistenTextView) b0_2.t(inflate, viewId);
                                    if (mTvSubtitle != null) {
                                        viewId = AppResources.id.siq_call_title_content;
                                        MobilistenTextView mTvTitle = (MobilistenTextView) b0_2.t(inflate, viewId);
                                        if (mTvTitle != null) {
                                            viewId = AppResources.id.siq_department_icon;
                                            ImageView department_icon = (ImageView) b0_2.t(inflate, viewId);
                                            if (department_icon != null) {
                                                viewId = AppResources.id.siq_last_modified_time;
                                                MobilistenTextView mTvTime = (MobilistenTextView) b0_2.t(inflate, viewId);
                                                if (mTvTime != null) {
                                                    viewId = AppResources.id.siq_user_dp;
                                                    ImageView siq_user_dp = (ImageView) b0_2.t(inflate, viewId);
                                                    if (siq_user_dp != null) {
                                                        ItemCallHistoryBinding binding = new ItemCallHistoryBinding(rootView, date_and_time, department_name, group, status_icon, mTvSubtitle, mTvTitle, mTvTime, siq_user_dp);

                                                        // The call holder receives this adapter through an
                                                        // ArticlesListCollector and an ActionDispatcher, and
                                                        // the parent is also passed to the dispatcher.
                                                        CallViewHolder callViewHolder = new CallViewHolder(
                                                                binding, new ArticlesListCollector(this, 0), new ActionDispatcher(1, this, parent));
                                                        return callViewHolder;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This is reached only when one of the required views was null. Every successful path
            // has already returned.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.siq_item_conversation, parent, false);
            ConversationViewHolder holder = new ConversationViewHolder(view);
            // The listener is copied at creation time, so fragment should be assigned before the
            // list first lays out rows.
            holder.chatSelectionListener = this.fragment;
            holder.parentLayout = (ConstraintLayout) view.findViewById(AppResources.id.siq_conversationlist_parent);
            holder.conversationImageView = (ImageView) view.findViewById(AppResources.id.siq_conversation_imageview);
            holder.chatStatusImageView = (ImageView) view.findViewById(AppResources.id.siq_chat_status_image_view);
            holder.titleTextView = (TextView) view.findViewById(AppResources.id.siq_conversation_title);
            holder.titleTextView.setTypeface(UiConfig.getInstance().titleTypeface);
            holder.subtitleTextView = (TextView) view.findViewById(AppResources.id.siq_conversation_subtext);
            // The 20dp minimum height keeps the row's height steady when the subtitle is cleared
            // at the start of a bind.
            holder.subtitleTextView.setMinimumHeight(ChatTextUtils.dpToPx(20));
            holder.timeTextView = (TextView) view.findViewById(AppResources.id.siq_conversation_time);
            holder.timeTextView.setTypeface(UiConfig.getInstance().regularTypeface);
            holder.progressBar = (ProgressBar) view.findViewById(AppResources.id.siq_conversation_progressbar);
            holder.sessionClockImageView = (ImageView) view.findViewById(AppResources.id.sessionclock);
            holder.badgeTextView = (TextView) view.findViewById(AppResources.id.siq_conversation_badge);
            holder.badgeTextView.setTypeface(UiConfig.getInstance().regularTypeface);
            // The unread badge's oval background is set once here, not per bind, since its colour
            // comes only from the theme.
            holder.badgeTextView.setBackground(ThemeUtils.createOvalDrawable(ThemeUtils.getThemeColor(R.attr.siq_conversation_unreadbadge_backgroundcolor, holder.badgeTextView.getContext())));
            holder.statusTextView = (TextView) view.findViewById(AppResources.id.siq_conversation_status);
            holder.statusTextView.setTypeface(UiConfig.getInstance().regularTypeface);

            // This icon view is only hidden during binding and is never made visible in this
            // adapter.
            holder.statusIconImageView = (ImageView) view.findViewById(AppResources.id.siq_conversation_statusIcon);

            return holder;
        }
    }
}
