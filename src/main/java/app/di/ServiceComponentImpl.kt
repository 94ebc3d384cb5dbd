/*
 * Gives each Hilt service a component that fills a push receiver's token and message fields from
 * the app graph. The nested builder must get the service through service() before build() is
 * called.
 */
package app.di

import android.app.Service
import app.push.NotificationReceiverInjector
import co.dalleno.notification.ui.receiver.NotificationReceiver
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.Preconditions

/**
 * Hilt's service component (its generated `ServiceCImpl`), one per created Hilt service, built by Hilt's
 * `ServiceComponentManager`: the push receiver casts it to its injector.
 */
class ServiceComponentImpl(
    val applicationComponent: AppComponent,
    val service: Service,
) : ServiceComponent,
    NotificationReceiverInjector,
    GeneratedComponent {

    /**
     * Each call reads both app-level providers once and assigns the results straight into the
     * receiver's two fields.
     */
    override fun injectReceiver(notificationReceiver: NotificationReceiver) {
        notificationReceiver.notificationToken = applicationComponent.notificationTokenProvider.get()
        notificationReceiver.notificationMessage = applicationComponent.notificationMessageProvider.get()
    }

    /** Builds one service's component (`ServiceCBuilder`). */
    class Builder(val applicationComponent: AppComponent) : ServiceComponentBuilder {
        /**
         * Stays null until service() runs; build() refuses to proceed while it is still null.
         */
        private var service: Service? = null

        override fun service(service: Service): ServiceComponentBuilder {
            // Preconditions.checkNotNull throws NullPointerException on a null argument, so a null
            // is never stored here.
            this.service = Preconditions.checkNotNull(service)
            return this
        }

        override fun build(): ServiceComponent {
            // Throws IllegalStateException carrying the service class's canonical name if
            // service() was never called.
            val service = checkNotNull(service) { "${Service::class.java.canonicalName} must be set" }
            return ServiceComponentImpl(applicationComponent, service)
        }
    }
}
