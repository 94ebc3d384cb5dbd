/*
 * Boots the channel SDK with the application as soon as an instance is built, then registers a
 * push-click callback. It also subscribes to the notification scope, passing on only messages
 * whose title and body are both "Test".
 */
package app.feed3

import android.app.Application
import app.boot.ChannelBoot
import app.data.Marker
import app.dispatch2.DispatchFunction2
import app.dispatch2.LambdaDispatcher3
import app.notification2.FirebaseMessageHandler
import app.common2.toFlowable
class ChannelIoInitializer(
    private val application: Application,
    private val notificationMessageRepository: FirebaseMessageHandler,
) : Marker {

    init {
        ChannelBoot.initialize(application)
        ChannelBoot.setPushClickCallback(DispatchFunction2(this, 20))

        notificationMessageRepository.getScope()
            .toFlowable()
            .filter { it.title == "Test" && it.body == "Test" }
            .subscribe(LambdaDispatcher3(this, 17))
    }

}
