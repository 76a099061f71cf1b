package com.zoho.livechat.android.modules.conversations.ui.viewmodels

import com.zoho.livechat.android.models.SalesIQChat

/** What the pre-chat form's view model tells the form (PrechatViewStateHandler reacts to each). */
sealed interface PrechatViewState

/** The brand's form for a status was synced ([isSuccess]) or not. */
class BrandSynced(@JvmField val isSuccess: Boolean) : PrechatViewState

/** A chat start ended: [chat] on success, else [errorMessage] (a string resource) when the server said why. */
class ChatStartResult(@JvmField val isSuccess: Boolean, @JvmField val chat: SalesIQChat?, @JvmField val errorMessage: Int?) : PrechatViewState

/** A call start ended: [chat] when it started, null when not. */
class CallStartResult(@JvmField val chat: SalesIQChat?) : PrechatViewState

/** Leaving a chat or call as missed ended: the missed [chat], or null when the request failed. */
class LeaveAsMissedResult(@JvmField val chat: SalesIQChat?) : PrechatViewState

/** A message (string resource) to show on the form. */
class ShowErrorMessage(@JvmField val messageResId: Int) : PrechatViewState

/** A call was asked for with the form's answers (name, email, phone, department). */
class CallRequested(@JvmField val call: SalesIQChat?, name: String?, email: String?, phone: String?, department: String?) :
    h_2(name, email, phone, department), PrechatViewState

/** The form's answers were handed to the chat screen ([isSuccess]) or not. */
class FormSubmitted(@JvmField val isSuccess: Boolean) : PrechatViewState

/** The chosen department can't take the chat. */
object DepartmentUnavailable : PrechatViewState

/** The chosen department can't take the chat now; the visitor may try again. */
object DepartmentUnavailableRetry : PrechatViewState
