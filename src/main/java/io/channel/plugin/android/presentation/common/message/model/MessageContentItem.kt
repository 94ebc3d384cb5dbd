/*
 * Builds a content item from a Message that may be null, and keeps the sender's avatar, name,
 * marketing and alert level next to it.
 */
package io.channel.plugin.android.presentation.common.message.model

import com.dordavel.channel.plugin.android.model.rest.Marketing
import com.dordavel.channel.plugin.android.model.rest.Message
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.model.api.plainText2
import io.channel.plugin.android.model.enumerate.AlertLevel

/**
 * A null message falls back to an empty chatId, a null id, timestamp 0 and not deleted. The badge
 * is always null and shouldDim is always false.
 */
class MessageContentItem(
    override val avatarUrl: String?,
    override val name: String?,
    val marketing: Marketing?,
    val alertLevel: AlertLevel?,
    message: Message?
) : BaseMessageContentItem(
    message?.chatId.orEmpty(),
    message?.id,
    message?.plainText2,
    message?.blocks,
    message?.files,
    message?.webPage,
    message?.buttons,
    message?.form,
    message?.createdAt.orElse(0L),
    null,
    message?.isDeleted == true,
    false
)
