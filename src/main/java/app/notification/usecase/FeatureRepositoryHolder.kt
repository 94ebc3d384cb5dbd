/*
 * Exposes a FirebaseMessageHandler instance as the read-only repository property.
 */
package app.notification.usecase

import app.notification2.FirebaseMessageHandler

class FeatureRepositoryHolder(val repository: FirebaseMessageHandler)
