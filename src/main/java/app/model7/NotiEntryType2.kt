/*
 * Notification item with the same fields as NotiEntryType1 plus a second optional image, image2.
 */
package app.model7

import show.grip.domain.model.NotiType

data class NotiEntryType2(
    override val notiSeq: Long,
    override val type: NotiType,
    override val read: Boolean,
    val createdAt: Long,
    val text1: String,
    val text2: String?,
    val scheme: String?,
    val image1: NotiImage?,
    val image2: NotiImage?,
) : NotificationItem()
