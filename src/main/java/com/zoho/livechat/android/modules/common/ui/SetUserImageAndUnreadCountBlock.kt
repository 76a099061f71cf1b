package com.zoho.livechat.android.modules.common.ui

import com.zoho.livechat.android.R
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.ui.utils.ChannelUtils
import com.zoho.livechat.android.modules.common.ui.views.ImageData
import com.zoho.livechat.android.utils.ThemeUtils
import drawables.DrawableLoader
import config.ServiceUrlProvider

/**
 * Sets the attender's image on the launcher button when the chat has an attender.
 *
 * @param launcher The launcher instance to update.
 * @param chat Optional chat to use for attender image; if null or no attender id, no update is done.
 */
internal suspend fun setUserImageAndUnreadCountIfNeededBlock(
    launcher: LauncherView,
    chat: SalesIQChat? = null,
) {
    // Without a chat or attender id, the current image stays as it is.
    if (chat == null || chat.attenderid == null) return
    val context = launcher.binding?.root?.context ?: return
    val imageView = launcher.binding?.launcherFab ?: return
    val channel = ChannelUtils.getChannel()
    // A remote URL is built only for bots or when the channel enables operator images. Otherwise
    // only the placeholder shows.
    val imagePath = if ((channel != null && channel.chat?.showOperatorImage == true) || chat.isBotAttender) {
        // The image key is used first, and the attender id is the fallback.
        ServiceUrlProvider.getImageUrl(chat.attenderImgkey ?: chat.attenderid, chat.isBotAttender)
    } else {
        null
    }
    val imageKey = chat.attenderImgkey
    val placeholder = if (chat.isBotAttender) {
        DrawableLoader.getDrawable(launcher.binding!!.root.context, R.drawable.salesiq_vector_bot_default)
    } else {
        // Theme mode is compared case-insensitively to pick the dark or light operator
        // placeholder.
        val drawableId = if ("DARK".equals(
                ThemeUtils.getThemeMode(launcher.binding!!.root.context),
                ignoreCase = true,
            )
        ) {
            R.drawable.ic_salesiq_operator_dark_rectangled
        } else {
            R.drawable.ic_salesiq_operator_light_rectangled
        }
        DrawableLoader.getDrawable(launcher.binding!!.root.context, drawableId)
    }
    imageView.setImageModel(ImageData(imagePath, imageKey, placeholder))
}
