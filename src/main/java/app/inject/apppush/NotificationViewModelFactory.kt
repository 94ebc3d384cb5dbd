package app.inject.apppush

import co.dalleno.notification.domain.model.payload.NotificationPayloadDomain

/** Builds the in-app push banner's view model for the push it shows; the fragment's injector sets it. */
fun interface NotificationViewModelFactory {
    fun create(defaultPayload: NotificationPayloadDomain.Default): NotificationViewModel
}
