/*
 * Defines the closed set of message kinds that carry an action string and an optional callbackId,
 * plus an Undefined fallback. Four kinds (RequestSignIn, GetAccessToken, RefreshAccessToken,
 * Launch) take a non-null callbackId and build a GripLiveNativeArgumentModel.Success reply from a
 * native result. Each reply carries the same callbackId, so it can be paired with its request.
 * Every other kind fixes callbackId to null and has no reply builder. Some kinds also hold a
 * nested Arguments payload.
 */
package live.grip.domain.web.bridge.model.message

import app.auth5.TokenInfo
import app.galnoto.launch.LaunchResult
import androidx.annotation.Keep
import live.grip.domain.web.bridge.model.argument.GripLiveNativeArgumentModel

@Keep
sealed class GripLiveWebMessageModel {
    abstract val action: String
    /**
     * Nullable here so one base type covers every kind; the reply-building kinds narrow it to a
     * non-null String in their constructors.
     */
    abstract val callbackId: String?

    @Keep
    data class RequestSignIn(
        override val action: String,
        override val callbackId: String,
        val args: Arguments,
    ) : GripLiveWebMessageModel() {

        // Builds the reply by copying callbackId and the access token as-is, and by passing the
        // code values of userType and userStatus rather than the objects.
        fun toArgumentsModel(tokenModel: TokenInfo): GripLiveNativeArgumentModel.Success.SignIn {
            return GripLiveNativeArgumentModel.Success.SignIn(
                callbackId = callbackId,
                data = GripLiveNativeArgumentModel.Success.SignIn.Data(
                    accessToken = tokenModel.accessToken,
                    userType = tokenModel.userType.code,
                    status = tokenModel.userStatus.code,
                )
            )
        }

        // Holds only the auth code; the code shown here does not check it, so an empty string is
        // kept.
        @Keep
        data class Arguments(
            val authCode: String,
        )

        companion object {
            /**
             * The action comes from the constructor and nothing here checks it against this
             * constant, so an instance may hold a different action string.
             */
            const val ACTION_VALUE = "requestLogin"
        }
    }

    @Keep
    data class GetAccessToken(
        override val action: String,
        override val callbackId: String,
    ) : GripLiveWebMessageModel() {

        /**
         * The token is wrapped unchanged with this request's callbackId, and an empty token is
         * passed through as-is.
         */
        fun toArgumentModel(accessToken: String): GripLiveNativeArgumentModel.Success.GetToken {
            return GripLiveNativeArgumentModel.Success.GetToken(
                callbackId = callbackId,
                data = GripLiveNativeArgumentModel.Success.GetToken.Data(accessToken)
            )
        }

        companion object {
            const val ACTION_VALUE = "getToken"
        }
    }

    @Keep
    data class RefreshAccessToken(
        override val action: String,
        override val callbackId: String,
    ) : GripLiveWebMessageModel() {

        /**
         * Has the same shape as GetAccessToken.toArgumentModel but builds the RefreshToken reply
         * type.
         */
        fun toArgumentModel(accessToken: String): GripLiveNativeArgumentModel.Success.RefreshToken {
            return GripLiveNativeArgumentModel.Success.RefreshToken(
                callbackId = callbackId,
                data = GripLiveNativeArgumentModel.Success.RefreshToken.Data(accessToken)
            )
        }

        companion object {
            const val ACTION_VALUE = "refreshToken"
        }
    }

    @Keep
    data class ShowSignInPopup(
        override val action: String,
    ) : GripLiveWebMessageModel() {

        /**
         * Fixed to null because this kind has no reply builder.
         */
        override val callbackId: String? = null

        companion object {
            const val ACTION_VALUE = "loginPopup"
        }
    }

    @Keep
    data class ChangeServiceCode(
        override val action: String,
    ) : GripLiveWebMessageModel() {

        override val callbackId: String? = null

        companion object {
            const val ACTION_VALUE = "changeServiceCode"
        }
    }

    @Keep
    object Undefined : GripLiveWebMessageModel() {
        /**
         * Unlike the data classes, this singleton fixes its action in code instead of taking it
         * from a constructor.
         */
        override val action: String = "undefined"
        override val callbackId: String? = null
    }

    @Keep
    data class CreateLiveStreaming(
        override val action: String,
    ): GripLiveWebMessageModel() {

        override val callbackId: String? = null

        companion object {
            const val ACTION_VALUE = "createLiveStreaming"
        }
    }

    @Keep
    data class UpdateSelectedProducts(
        override val action: String,
        val args: Arguments,
    ): GripLiveWebMessageModel() {

        override val callbackId: String? = null

        /**
         * The list is stored as given, so an empty list or duplicate ids are kept.
         */
        @Keep
        data class Arguments(
            val productIds: List<String>,
        )

        companion object {
            const val ACTION_VALUE = "selectedProducts"
        }
    }

    @Keep
    data class Launch(
        override val action: String,
        override val callbackId: String,
    ) : GripLiveWebMessageModel() {

        /**
         * Copies nine LaunchResult fields one-to-one into Launch.Data and attaches this request's
         * callbackId.
         */
        fun toLaunchArgumentModel(launchResult: LaunchResult): GripLiveNativeArgumentModel.Success.Launch {
            return GripLiveNativeArgumentModel.Success.Launch(
                callbackId = callbackId,
                data = GripLiveNativeArgumentModel.Success.Launch.Data(
                    apiServer = launchResult.apiServer,
                    ktlServer = launchResult.ktlServer,
                    serviceCode = launchResult.serviceCode,
                    isLoggedIn = launchResult.isLoggedIn,
                    isAbleLiveStreaming = launchResult.isAbleLiveStreaming,
                    gripAppId = launchResult.gripAppId,
                    locale = launchResult.locale,
                    appVersion = launchResult.appVersion,
                    os = launchResult.os,
                )
            )
        }

        companion object {
            const val ACTION_VALUE = "launch"
        }
    }

    @Keep
    data class OpenExternalUrl(
        override val action: String,
        val args: Arguments,
    ) : GripLiveWebMessageModel() {

        override val callbackId: String? = null

        /**
         * Holds one URL string that is not validated here.
         */
        @Keep
        data class Arguments(
            val url: String,
        )

        companion object {
            const val ACTION_VALUE = "openExternalUrl"
        }
    }

    @Keep
    data class OpenUrl(
        override val action: String,
        val args: Arguments,
    ) : GripLiveWebMessageModel() {

        override val callbackId: String? = null

        /**
         * Has the same shape as OpenExternalUrl.Arguments, so the two kinds differ only in their
         * type and ACTION_VALUE.
         */
        @Keep
        data class Arguments(
            val url: String,
        )

        companion object {
            const val ACTION_VALUE = "openUrl"
        }
    }

    @Keep
    data class SignOut(
        override val action: String
    ) : GripLiveWebMessageModel() {

        /**
         * Like the other kinds without a reply builder, this one carries nothing beyond its action
         * string.
         */
        override val callbackId: String? = null

        companion object {
            const val ACTION_VALUE = "logout"
        }
    }

    @Keep
    data class Resign(
        override val action: String
    ) : GripLiveWebMessageModel() {

        override val callbackId: String? = null

        companion object {
            const val ACTION_VALUE = "deleteAccount"
        }
    }

    @Keep
    data class CloseWeb(
        override val action: String
    ) : GripLiveWebMessageModel() {

        override val callbackId: String? = null

        companion object {
            const val ACTION_VALUE = "closeWebView"
        }
    }

    @Keep
    data class ShowNotificationSettings(
        override val action: String
    ) : GripLiveWebMessageModel() {

        /**
         * Carries only its action, and callbackId is fixed to null like the other kinds without a
         * reply.
         */
        override val callbackId: String? = null

        companion object {
            const val ACTION_VALUE = "notificationSettings"
        }
    }
}
