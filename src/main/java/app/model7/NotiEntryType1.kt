/*
 * Notification item with a creation time, required text1, optional text2, scheme and one optional
 * image.
 */
package app.model7

import show.grip.domain.model.NotiType

data class NotiEntryType1(
    override val notiSeq: Long,
    override val type: NotiType,
    override val read: Boolean,
    val createdAt: Long,
    val text1: String,
    val text2: String?,
    val scheme: String?,
    val image1: NotiImage?,
) : NotificationItem()
