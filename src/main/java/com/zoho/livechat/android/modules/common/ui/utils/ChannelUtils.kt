/*
 * Builds a Channel from the current app settings: one Department for each departments entry, plus
 * the call waiting message and the operator-image flag.
 */
package com.zoho.livechat.android.modules.common.ui.utils

import com.zoho.livechat.android.modules.core.domain.entities.Channel
import com.zoho.livechat.android.utils.LiveChatUtil

/** The channel from the app settings the server sent at init ("departments": [{id, name, available, engaged}], "show_operator_image"). */
object ChannelUtils {
    @JvmStatic
    fun getChannel(): Channel? {
        // Without a departments array there is no channel at all.
        val departments = LiveChatUtil.getAppSettings().optJSONArray("departments") ?: return null
        val waiting = LiveChatUtil.getAppSettings().optJSONObject("call_configurations")?.optJSONObject("messages")?.optString("waiting")
        // An empty or missing id or name becomes null, and a missing flag is false: {"id":"7"}
        // gives Department("7", null, false, false).
        return Channel((0 until departments.length()).map { index ->
            val department = departments.getJSONObject(index)
            Channel.Department(
                department.optString("id").ifEmpty { null },
                department.optString("name").ifEmpty { null },
                department.optBoolean("available", false),
                department.optBoolean("engaged", false)
            )
        }, Channel.CallConfigurations(Channel.CallConfigurations.Messages(waiting)),
            Channel.Chat(LiveChatUtil.getAppSettings().optBoolean("show_operator_image", false)))
    }
}
