package com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.dao;

/** The articles DAO under the app's other name for it ({@link ArticlesDao} is it). */
public interface l_2 {
}
