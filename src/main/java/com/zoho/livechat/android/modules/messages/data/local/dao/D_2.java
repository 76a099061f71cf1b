package com.zoho.livechat.android.modules.messages.data.local.dao;

/** The messages DAO under the app's other name for it ({@link MessagesDao} is it). */
public interface D_2 {
}
