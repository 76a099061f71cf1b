/*
 * Lists the user's chat conversations in a RecyclerView fed by an activity-scoped
 * ConversationsViewModel, with an empty-state panel and a connection banner. onCreateView gets the
 * view model, starts the first load and binds the views. onViewCreated then builds the adapter for
 * the current search query and registers observers, and updateEmptyState picks which panel and
 * which banner text show. Between onResume and onPause a ChatReceiver listens for the local
 * "receivelivechat" broadcast, and both callbacks cancel and clear pending requests. Refresh
 * callbacks and ticks all reload through refreshConversations, which uses the current searchQuery.
 */
package com.zoho.livechat.android.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import broadcast.LocalBroadcastHelper;
import app.callbacks.MultiCallback;
import checks.StateChecks;

import com.rennero.sellquick.commonclient.ObserverCallback;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.ui.activities.SalesIQActivity;
import com.zoho.livechat.android.modules.conversations.ui.ConversationsViewModel;
import com.zoho.livechat.android.ui.activities.ChatActivity;
import com.zoho.livechat.android.ui.adapters.ConversationAdapter;
import com.zoho.livechat.android.utils.AppUtils;
import com.zoho.livechat.android.utils.ThemeUtils;

import connection.ConnectionManager;
import listeners.RefreshListener;
import preferences.AppPreferences2;
import receivers.ChatReceiver;
import requests.PendingRequest;

import java.util.HashMap;
import java.util.List;

public class ConversationsFragment extends LocalizedFragment implements RefreshListener {
    public RecyclerView conversationView;
    public ConversationAdapter adapter;
    public ScrollView emptyStateView;
    /**
     * Outstanding requests keyed by string. Every entry is cancelled and the map emptied on both
     * pause and resume, so none outlive a lifecycle change.
     */
    public final HashMap<String, PendingRequest> pendingRequests = new HashMap<>();
    /**
     * Filter passed to every view model load. While it is empty, the empty state shows the generic
     * message and icon rather than the search-specific ones.
     */
    public String searchQuery = "";
    public final ChatReceiver receiver = new ChatReceiver(this, 11);
    public LinearLayout conversationLayout;
    public ImageView emptyStateIcon;
    public TextView emptyStateText;
    public LinearLayout noInternetLayout;
    public TextView noInternetText;
    static final public int DEFAULT_VALUE = 0;

    /**
     * True between onMenuExpanded and onMenuCollapsed.
     */
    public boolean searchActive = false;

    @Override
    public final boolean showsSearchMenu() {
        return false;
    }

    @Override
    public final void onMenuExpanded(MenuItem item) {
        searchActive = true;
        // The header is hidden only when the host is a SalesIQActivity; any other host is left
        // unchanged.
        if (getActivity() != null && getActivity() instanceof SalesIQActivity) {
            ((SalesIQActivity) getActivity()).setHeaderVisibility(View.GONE);
        }
    }

    @Override
    public final void onMenuCollapsed(MenuItem item) {
        searchActive = false;
    }

    /**
     * Shows the empty state view if no chat exists and sets the visibility of the
     * conversation list and the connection banner accordingly.
    */
    public final void updateEmptyState() {
        // The list is hidden first and shown again only when the adapter has at least one item, so
        // an empty adapter leaves the list hidden.
        conversationView.setVisibility(View.GONE);
        if (adapter.getItemCount() > 0) {
            conversationView.setVisibility(View.VISIBLE);
            emptyStateView.setVisibility(View.GONE);
            conversationLayout.setVisibility(View.VISIBLE);
        } else {
            emptyStateView.setVisibility(View.VISIBLE);
            conversationLayout.setVisibility(View.GONE);
            Context context = getContext();
            if (!searchQuery.isEmpty()) {
                emptyStateText.setText(R.string.livechat_conversation_search_emptystate);
                emptyStateIcon.setImageResource(ThemeUtils.getThemeResourceId(R.attr.siq_conversation_search_empty_state, context));
            } else {
                emptyStateText.setText(getString(R.string.livechat_conversation_emptystate));
                emptyStateIcon.setImageResource(ThemeUtils.getThemeResourceId(R.attr.siq_conversation_empty_state, context));
            }
        }
        // The banner starts visible and is hidden unless a message applies. With no network it
        // shows the waiting text. With a network but no connection, it shows the connecting text
        // only when the state is not active and status.connecting is set. In every other case,
        // including connected with a network, it is hidden.
        noInternetLayout.setVisibility(View.VISIBLE);
        if (!ConnectionManager.isConnected() || !AppPreferences2.isNetworkAvailable()) {
            if (!AppPreferences2.isNetworkAvailable()) {
                noInternetText.setText(R.string.livechat_message_waitingforconnection);
            } else if (!StateChecks.isActive(ConnectionManager.getState()) && ConnectionManager.status.connecting) {
                noInternetText.setText(R.string.siq_message_connecting_to_server);
            } else {
                noInternetLayout.setVisibility(View.GONE);
            }
        } else {
            noInternetLayout.setVisibility(View.GONE);
        }
    }
    public ConversationsViewModel viewModel;

    /**
     * Reloads the conversations matching the current search query.
     */
    public final void refreshConversations() {
        viewModel.refreshConversations(searchQuery);
    }

    @Override
    public final void onRefresh() {
        refreshConversations();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.siq_fragment_conversation, container, false);
        // Right-to-left layouts mirror the whole view by rotating it 180 degrees around the Y
        // axis; otherwise the rotation is set back to 0.
        if (AppUtils.isRtl()) {
            view.setRotationY(180);
        } else {
            view.setRotationY(0);
        }
        // Scoped to the activity, so fragments of the same activity share one instance. onResume
        // and refreshConversations rely on this field being assigned here.
        viewModel = new ViewModelProvider(requireActivity()).get(ConversationsViewModel.class);
        viewModel.loadConversations(searchQuery);
        conversationView = view.findViewById(R.id.siq_conversation_view);
        emptyStateView = view.findViewById(R.id.siq_conversation_emptystate);
        conversationLayout = view.findViewById(R.id.layout_conversation);
        emptyStateIcon = view.findViewById(R.id.siq_empty_state_icon);
        emptyStateText = view.findViewById(R.id.siq_empty_state_text);
        emptyStateText.setTypeface(display.AppPreferences2.getFonts().regularFont);
        noInternetLayout = view.findViewById(R.id.siq_noInternet_layout);
        noInternetText = view.findViewById(R.id.siq_no_internet_text_view);
        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (getActivity() != null) {
            LocalBroadcastHelper.getInstance(getActivity()).unregisterReceiver(receiver);
        }
        // Requests are cancelled before the map is cleared, so none keep running after the
        // fragment leaves the foreground.
        for (PendingRequest request : pendingRequests.values()) {
            request.cancel();
        }
        pendingRequests.clear();
        // adapter is created only in onViewCreated, so this guard skips the reload when the view
        // was never built.
        if (adapter != null) {
            refreshConversations();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Registered here and unregistered in onPause, so chat broadcasts reach this fragment
            // only while it is resumed.
            LocalBroadcastHelper.getInstance(getActivity()).registerReceiver(receiver, new IntentFilter("receivelivechat"));
        }
        for (PendingRequest request : pendingRequests.values()) {
            request.cancel();
        }
        pendingRequests.clear();
        // viewModel was assigned in onCreateView, which runs before onResume for a fragment that
        // has a view.
        viewModel.syncConversations();
    }

    @Override
    public final void onTick(int tick) {
        refreshConversations();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts from a snapshot for the current query; later changes arrive through
        // the observers registered below.
        List chats = viewModel.getConversations(searchQuery);
        MultiCallback callback = new MultiCallback(this, 22);
        adapter = new ConversationAdapter();
        adapter.chat = null;
        adapter.chats = chats;
        adapter.fragment = callback;
        conversationView.setAdapter(adapter);
        updateEmptyState();
        conversationView.setHasFixedSize(true);
        conversationView.setLayoutManager(new LinearLayoutManager(getActivity()));

        viewModel.observeConversations(getViewLifecycleOwner(), new ObserverCallback(this, 7));
        viewModel.loadingState.observe(getViewLifecycleOwner(), new androidx.camera.camera2.internal.H_2(this, 4));
        Bundle bundle = getArguments();
        // A chat_id argument opens that chat in ChatActivity under the "chid" extra. Removing the
        // argument afterwards stops the same chat from opening again when the view is recreated
        // with the same arguments.
        if (bundle != null && bundle.getString("chat_id") != null) {
            FragmentActivity activity = this.getActivity();
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("chid", bundle.getString("chat_id"));
            startActivity(intent);
            getArguments().remove("chat_id");
        }
    }
}
