/*
 * Builds a welcome content item from plain text plus the blocks, files, web page, buttons and form
 * of a nested message.
 */
package io.channel.plugin.android.presentation.common.message.model

import io.channel.plugin.android.model.api.NestedMessage

/**
 * It has no chat or message, so chatId is empty, messageId is null and timestamp is 0.
 */
class WelcomeMessageContentItem(
    override val avatarUrl: String?,
    override val name: String?,
    plainText: String?,
    nestedMessage: NestedMessage?
) : BaseMessageContentItem(
    "",
    null,
    plainText,
    nestedMessage?.blocks,
    nestedMessage?.files,
    nestedMessage?.webPage,
    nestedMessage?.buttons,
    nestedMessage?.form,
    0L,
    null,
    false,
    false
)
