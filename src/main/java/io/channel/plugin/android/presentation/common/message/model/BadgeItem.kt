/*
 * Models a message badge as either an unread count or an alert count.
 */
package io.channel.plugin.android.presentation.common.message.model

sealed class BadgeItem {
    data class Unread(val unread: Int): BadgeItem()
    data class Alert(val alert: Int): BadgeItem()
}
