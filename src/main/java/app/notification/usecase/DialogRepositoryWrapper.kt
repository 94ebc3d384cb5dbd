/*
 * Exposes a NotificationPreferences instance as the read-only notificationDialogRepository
 * property.
 */
package app.notification.usecase

import app.notification2.NotificationPreferences

class DialogRepositoryWrapper(val notificationDialogRepository: NotificationPreferences)
