package app.scheme.viewmodel

import app.deeplink3.DeepLinkResolver2
import app.deferredlink.GetDeferredDeepLink
import app.events.CallbackSink
import app.neterror.ErrorMessageConverter
import app.sdkid.ScreenState
import app.usecase.ShareUseCase
import javax.inject.Provider
import notification.domain.NotificationWelveVia

/**
 * Makes the activity's [SchemeViewModel]: the link resolver, the share statistics, the error texts,
 * the SDK user id store and the WelveVia notification settings come from the graph (the activity
 * component creates this with them); the toast sink and the deferred deep link come from the
 * activity that asks. Each [create] resolves the link graph anew.
 */
class AppSettings(
    private val parseScheme: Provider<DeepLinkResolver2>,
    private val shareStatistics: Provider<ShareUseCase>,
    private val errorMessageConverter: ErrorMessageConverter,
    private val sdkUserId: Provider<ScreenState>,
    private val notificationWelveVia: Provider<NotificationWelveVia>,
) {

    fun create(brabeLia: CallbackSink, getDeferredDeepLink: GetDeferredDeepLink): SchemeViewModel =
        SchemeViewModel(
            parseScheme.get(),
            shareStatistics.get(),
            errorMessageConverter,
            sdkUserId.get(),
            notificationWelveVia.get(),
            brabeLia,
            getDeferredDeepLink,
        )
}
