package com.zoho.livechat.android.modules.conversations.ui

import com.zoho.livechat.android.modules.common.CommonModule
import filters.DepartmentFilter
import parsers.ListParser
import preferences.AppPreferences

/** Per-conversation settings of the conversations screens. */
object ConversationUiHelper {
    private const val KEY = "department_filter_"

    /** Limits a conversation ([chid]; null for a new one) to these department ids. */
    @JvmStatic
    fun setDepartmentFilter(chid: String?, departmentIds: List<String>) {
        AppPreferences.getPreferences().edit().putString(KEY + chid, CommonModule.jsonConverter.toJson(departmentIds)).apply()
    }

    @JvmStatic
    fun getDepartmentFilter(chid: String?): DepartmentFilter? =
        ListParser.parseList(AppPreferences.getPreferences().getString(KEY + chid, null))?.let { DepartmentFilter(it) }
}
