package com.zoho.livechat.android.modules.commonpreferences.domain.entities

/** Keys of the live-chat module's session preferences; stored under their names. */
enum class PreferenceKey {
    AppKey,
    AccessKey,
    VisitorName,
    LauncherVisibilityMode,
    OngoingConversationContextAcknowledgementKey,
    OngoingConversationContextAppStatus,
    OngoingConversationContextRequestedMessages,
    IsCampaignSuggestionsSubscribed,
    ShowFeedbackAfterSkip,
    FeedbackValidityDuration,
    EnableDragDismissing,
    IsEncryptedSharedPreferenceFailureAcknowledged,
    CallsOperatorNameVisibility,
}
