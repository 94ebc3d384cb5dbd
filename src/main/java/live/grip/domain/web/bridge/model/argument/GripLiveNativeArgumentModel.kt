/*
 * Models argument payloads as a closed set of result types, each tagged with a callbackId. A
 * result is either a Success subtype or a Failure. Each Success subtype carries its own typed Data
 * for one operation: token fetch, launch, token refresh or sign-in. Failure carries an error code
 * and message instead. Because the hierarchy is sealed, a `when` over it can cover every case
 * without an else branch.
 */
package live.grip.domain.web.bridge.model.argument

import androidx.annotation.Keep
import app.model.GripLiveLikeIconModel
import banner.GripLiveBandBannerModel as CommentListItemTypes
import banner.GripLiveBottomBannerModel as Device
import banner.GripLiveLoginBannerModel as DiscoverItemModel

@Keep
internal sealed class GripLiveNativeArgumentModel {

    /**
     * Every variant, success or failure, must supply this id.
     */
    abstract val callbackId: String

    @Keep
    internal sealed class Success : GripLiveNativeArgumentModel() {

        @Keep
        data class GetToken(
            override val callbackId: String,
            override val data: Data
        ) : Success() {

            @Keep
            data class Data(
                val accessToken: String,
            )
        }

        @Keep
        data class Launch(
            override val callbackId: String,
            override val data: Data
        ) : Success() {

            @Keep
            data class Data(
                val bannerList: List<CommentListItemTypes>,
                val bottomBannerList: List<Device>,
                val floatingBannerList: List<CommentListItemTypes>,
                val loginBannerList: List<DiscoverItemModel>,
                val likeIcon: GripLiveLikeIconModel,
                val rtdbToken: String,
                val rtdbTokenUs: String,
                val deviceId: String,
                val clientId: String
            )
        }

        @Keep
        data class RefreshToken(
            override val callbackId: String,
            override val data: Data
        ) : Success() {

            @Keep
            data class Data(
                val accessToken: String,
            )
        }

        @Keep
        data class SignIn(
            override val callbackId: String,
            override val data: Data
        ) : Success() {

            @Keep
            data class Data(
                val accessToken: String,
                val userType: Int,
                val userStatus: Int,
            )
        }

        /**
         * This is typed as Any here, and each subclass narrows it by overriding it with its own
         * nested Data class.
         */
        abstract val data: Any
    }

    @Keep
    data class Failure(
        override val callbackId: String,
        val error: Error
    ) : GripLiveNativeArgumentModel() {

        @Keep
        data class Error(
            val code: Int,
            val message: String
        )
    }
}
