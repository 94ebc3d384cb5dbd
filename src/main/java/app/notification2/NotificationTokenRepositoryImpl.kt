/*
 * Holds the push token in a shared holder's flow and passes it on to other services. Tokens enter
 * from Firebase through syncFirebaseMessagingToken or directly through refreshToken, collectors
 * read them through getTokenFlow, and registerFirebaseMessagingToken sends one to the backend and
 * three SDKs.
 */
package app.notification2

import android.content.Context
import app.flow.state.TokenHolder
import notification3.PushTokenApi
import co.dalleno.notification.data.source.remote.model.request.UpdatePushTokenRequest
import com.appsflyer.AppsFlyerLib
import com.zenvitec.booster.external.WelveVia
import com.google.firebase.messaging.FirebaseMessaging
import com.dordavel.channel.plugin.android.ChannelIO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class NotificationTokenRepositoryImpl(
    val context: Context,
    val firebaseMessaging: FirebaseMessaging,
    val api: PushTokenApi,
    val appsFlyerLib: AppsFlyerLib
) : TokenRepository {

    val notificationTokenCache = TokenHolder(0)

    override suspend fun syncFirebaseMessagingToken() {
        // getToken returns the stored token or fetches a new one; await suspends until the task
        // finishes and throws if it failed.
        val firebaseMessagingToken = firebaseMessaging.token.await()
        Timber.tag("NotificationTokenRepositoryImpl").d("initFirebaseMessagingToken firebaseMessagingToken=$firebaseMessagingToken")

        // Skipped when the await above throws, so a failed fetch emits nothing.
        notificationTokenCache.tokenFlow.emit(firebaseMessagingToken)
    }

    /**
     * onEach only adds logging, run for each value a collector receives.
     */
    override fun getTokenFlow(): Flow<String> = notificationTokenCache.tokenFlow.onEach { firebaseMessagingToken ->
        Timber.tag("NotificationTokenRepositoryImpl").d("getFirebaseMessagingToken firebaseMessagingToken=$firebaseMessagingToken")
    }

    override suspend fun registerFirebaseMessagingToken(token: String) {
        Timber.tag("NotificationTokenRepositoryImpl").d("setFirebaseMessagingToken firebaseMessagingToken=$token")
        // Calls run in order, so if this request throws, ChannelIO, AppsFlyer and WelveVia never
        // get the token.
        api.updatePushToken(UpdatePushTokenRequest(token))
        ChannelIO.initPushToken(token)
        appsFlyerLib.updateServerUninstallToken(context, token)
        WelveVia.setFCMToken(token)
    }

    override suspend fun refreshToken(token: String) {
        // Same emit path as a synced token, without a Firebase call.
        notificationTokenCache.tokenFlow.emit(token)
    }
}
