/*
 * Builds a content item from values passed one by one. Unlike the Message and Welcome items, it
 * lets the caller set the badge and the dimming.
 */
package io.channel.plugin.android.presentation.common.message.model

import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.Button
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.WebPage
import io.channel.plugin.android.model.entity.Form

/**
 * badgeItem is declared third but forwarded tenth to the base, and isMessageDelete feeds
 * isMessageDeleted. Keep both argument orders in step when editing either list.
 */
class PreviewMessageContentItem(
    override val avatarUrl: String?,
    override val name: String?,
    badgeItem: BadgeItem?,
    chatId: String,
    messageId: String?,
    plainText: String?,
    blocks: List<Block>?,
    files: List<File>?,
    webPage: WebPage?,
    buttons: List<Button>?,
    form: Form?,
    timestamp: Long,
    isMessageDelete: Boolean,
    shouldDim: Boolean
) : BaseMessageContentItem(
    chatId,
    messageId,
    plainText,
    blocks,
    files,
    webPage,
    buttons,
    form,
    timestamp,
    badgeItem,
    isMessageDelete,
    shouldDim
)
