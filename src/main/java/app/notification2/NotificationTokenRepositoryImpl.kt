package app.notification2

import Su.w_2
import android.content.Context
import app.flow.state.TokenHolder
import app.logging.TaggedLog
import notification3.PushTokenApi
import co.dalleno.notification.data.source.remote.model.request.UpdatePushTokenRequest
import com.appsflyer.AppsFlyerLib
import com.zenvitec.booster.external.WelveVia
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.dordavel.channel.plugin.android.ChannelIO
import fB.b0_2

class NotificationTokenRepositoryImpl(
    val context: Context,
    val firebaseMessaging: FirebaseMessaging,
    val api: PushTokenApi,
    val appsFlyerLib: AppsFlyerLib
) : TokenRepository {

    val notificationTokenCache = TokenHolder()

    /**
     * Suspends until the Firebase token task finishes, then caches the token so getTokenFlow
     * collectors see it.
     */
    override suspend fun syncFirebaseMessagingToken() {
        // Takes the token from the instance id when present, otherwise fetches it on the init executor
        val firebaseMessagingToken = oB.c_2.a(if (firebaseMessaging.b != null) {
            firebaseMessaging.b!!.c()
        } else {
            TaskCompletionSource<String>().apply {
                // The task is completed by the work posted to executor h, so this call returns
                // before the token exists.
                firebaseMessaging.h.execute(w_2(3, firebaseMessaging, this))
            }.task
        }) as String
        val tree = kN.a_2.a
        tree.a(TaggedLog.message(tree, "NotificationTokenRepositoryImpl", "initFirebaseMessagingToken firebaseMessagingToken=", firebaseMessagingToken))

        // The same cache that refreshToken writes, so whichever runs last decides the value
        // collectors see.
        notificationTokenCache.tokenFlow.a(firebaseMessagingToken)
    }

    override fun getTokenFlow(): b0_2 = b0_2(BlockUser(2, null), fB.i_2.a(notificationTokenCache.tokenFlow))

    /**
     * Sends the token to the backend first, then to the SDKs; if the API call throws, none of the
     * SDK steps run.
     */
    override suspend fun registerFirebaseMessagingToken(token: String) {
        val tree = kN.a_2.a
        tree.a(TaggedLog.message(tree, "NotificationTokenRepositoryImpl", "setFirebaseMessagingToken firebaseMessagingToken=", token))
        api.updatePushToken(UpdatePushTokenRequest(token))
        ChannelIO.initPushToken(token)
        appsFlyerLib.updateServerUninstallToken(context, token)
        WelveVia.setFCMToken(token)
    }

    /**
     * Only updates the local cache and does not re-register with the backend or SDKs.
     */
    override suspend fun refreshToken(token: String) {
        notificationTokenCache.tokenFlow.a(token)
    }
}
