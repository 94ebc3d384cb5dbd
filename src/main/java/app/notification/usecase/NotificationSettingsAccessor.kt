/*
 * Wraps a NotificationSettingsStore and exposes it as the public repository property, nothing
 * more.
 */
package app.notification.usecase

import app.notification2.NotificationSettingsStore

class NotificationSettingsAccessor(val repository: NotificationSettingsStore)
