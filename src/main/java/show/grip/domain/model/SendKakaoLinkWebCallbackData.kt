/*
 * Models the page's request to share a link (SEND_KAKAO_LINK) as a web callback whose payload is a
 * sealed Param tagged with an ObjectType. Feed carries content, buttons and optional server
 * callback arguments, while UnknownParam holds only its tag. Every field here has a default, so
 * each type can be built with no arguments, falling back to UnknownParam.UNKNOWN and empty values.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class SendKakaoLinkWebCallbackData(
    val param: Param = Param.UnknownParam.UNKNOWN,
) : WebCallbackData(WebCallbackMethod.SEND_KAKAO_LINK) {

    @Keep
    enum class ObjectType(val code: String) {
        UNKNOWN(""),
        FEED("feed");

        companion object
    }

    @Keep
    sealed class Param(val objectType: ObjectType) {

        class UnknownParam(
            objectType: ObjectType,
        ) : Param(objectType) {

            companion object {
                /**
                 * One shared instance, used as the outer class's default param.
                 */
                val UNKNOWN = UnknownParam(objectType = ObjectType.UNKNOWN)
            }
        }

        @Keep
        data class Feed(
            val content: Content = Content.INVALID,
            val buttons: List<Button> = emptyList(),
            val serverCallbackArgs: ServerCallbackArgs? = null,
        ) : Param(objectType = ObjectType.FEED) {

            @Keep
            data class Content(
                val title: String = "",
                val description: String? = null,
                val imageUrl: String = "",
                val imageWidth: Int? = null,
                val imageHeight: Int? = null,
                val link: Link = Link.EMPTY,
            ) {
                companion object {
                    /**
                     * All-default content: empty title and image URL, no description, no image
                     * size, and no link targets.
                     */
                    val INVALID = Content()
                }
            }

            @Keep
            data class Link(
                val mobileWebUrl: String? = null,
                val webUrl: String? = null,
            ) {
                companion object {
                    val EMPTY = Link()
                }
            }

            @Keep
            data class Button(
                val title: String = "",
                val link: Link = Link.EMPTY,
            )

            @Keep
            data class ServerCallbackArgs(
                val referrerType: Int = 0,
                val referrerId: String? = null,
            )
        }
    }
}
