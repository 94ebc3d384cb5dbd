/*
 * Converts one input value into one output, picking the conversion by the kind fixed at
 * construction. Each kind casts the input to the type it expects, so a mismatched input throws.
 * Kinds 0 to 21 each return from their own branch, and any other kind reads the input as an
 * EngineState and returns its value. Results include booleans, strings, Streams values, inflated
 * view bindings, copied states, domain objects, and Unit after logging.
 */
package app.shopping.scroll

import android.view.LayoutInflater
import android.view.ViewGroup
import app.main.navigation.LoadMoreType
import app.model7.Live
import app.model7.Notification
import app.model7.VideoDetail
import app.shorts.model.ShortsPlayerState
import app.streaming.warning.WarningLevel
import app.ui.binding.BaseImageBinding
import app.ui.binding.ShowItemBindingBase
import auth.model.AuthUserModel
import booster.dto.RaldaNixSummary
import co.dalleno.booster.data.source.local.model.RaldaNixMoreInfoCacheEntity
import co.dalleno.common.type.GameType
import engine.EngineState
import kotlin.jvm.functions.Function1
import timber.log.Timber as Logger
import permission.PermissionResult
import shopping.ShoppingInfo
import show.grip.data.api.responses.ContentKeyWithCoverResponse
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.Game
import show.grip.domain.model.InquiryNewMarkCount
import show.grip.presentation.galnoto.GalnoToPhase
import streams.Streams

internal class ResultMapper(
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        // Every matched branch returns directly, so only an unmatched kind reaches the EngineState
        // code after this block.
        when (kind) {

            0 -> {
                val triple =
                    input as Triple<Int, Boolean, CharSequence?>

                val totalCount = triple.first
                val isViewable = triple.second
                val supplements =
                    triple.third

                // For example, (3, false, null) gives true without reading the text, because the
                // first test already matches. (3, true, "") gives false, and a count of 0 always
                // gives false. When the count is positive and the flag is true, the text must be
                // non-null or the !! throws.
                return when {
                    totalCount > 0 && !isViewable ->
                        Streams.of(true)

                    totalCount > 0 &&
                            isViewable &&
                            supplements!!.isNotEmpty() ->
                        Streams.of(true)

                    else ->
                        Streams.of(false)
                }
            }

            1 -> {
                val parent = input as ViewGroup

                val layoutInflater =
                    LayoutInflater.from(parent.context)

                // Passing false keeps the new row out of the parent; the parent only supplies the
                // context and layout params.
                return ShowItemBindingBase.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            }

            2 -> {
                val previous = input as ShortsPlayerState

                // Every other property of the previous state carries over unchanged; only the six
                // named properties are reset.
                return previous.copy(
                    invalidate = false,
                    expand = false,
                    curtainIsVisible = false,
                    shareURIMediaInfo = null,
                    isPostProcessing = false,
                    chatFocusing = null
                )
            }

            3 -> {
                val warningLevel = input as WarningLevel

                return warningLevel == WarningLevel.BAD
            }
            4 -> {
                val galnoToPhase = input as GalnoToPhase

                return galnoToPhase == GalnoToPhase.IDLE
            }
            5 -> {
                val live = input as Live

                return live.canCreateBelteFen
            }
            6 -> {
                val pair = input as Pair<*, String>

                return pair.second
            }
            7 -> {
                val notification = input as Notification?

                Logger.tag("RenteNixInfoManager")
                Logger.d("galnoToStreamInfo notification received : $notification")
                return Unit
            }
            8 -> {
                // Gives the plain decimal form, so 1500L becomes "1500".
                val timestamp = input as Long
                return timestamp.toString()
            }
            9 -> {
                val shoppingInfo = input as ShoppingInfo

                return shoppingInfo.additionalProduct != null
            }
            10 -> {
                val newMarkCount = input as InquiryNewMarkCount

                return newMarkCount.newSentInquiryCount > 0
            }
            11 -> {
                val response = input as ContentKeyWithCoverResponse

                return ContentKeyWithCover(
                    response.contentId,
                    response.contentType,
                    response.coverUrl
                )
            }
            12 -> {
                val result = input as PermissionResult

                return result.value
            }
            13 -> {
                val throwable = input as Throwable?

                Logger.tag("MainNavViewModel")
                // A null throwable still logs, as a RuntimeException with no cause.
                Logger.e(
                    RuntimeException("failed to load followings", throwable)
                )
                return Unit
            }
            14 -> {
                // The cast only checks that a String arrived; its value is ignored and the result
                // is always the initial load type.
                input as String
                return LoadMoreType.INITIAL
            }

            15 -> {
                val detail = input as VideoDetail

                return detail.owner.userId
            }
            16 -> {
                val pair = input as Pair<*, *>

                val higherOrderGame = pair.first as Game
                val isDrawFirst = pair.second as Boolean

                // True only for a game whose code matches the draw type while the flag is false; a
                // draw game paired with true gives false.
                return higherOrderGame.code == GameType.DRAW.getCode() && !isDrawFirst
            }
            17 -> {
                val parent = input as ViewGroup

                val layoutInflater =
                    LayoutInflater.from(parent.context)

                return BaseImageBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            }

            18 -> {
                val cache = input as RaldaNixMoreInfoCacheEntity

                return RaldaNixSummary(
                    cache.totalBoosterPrice,
                    cache.totalBoosterCount,
                    cache.more
                )
            }

            19 -> {
                val state = input as Boolean

                return state
            }
            20 -> {
                val isEmpty = input as List<*>

                // True for a list with at least one element, so an empty list gives false.
                return isEmpty.isNotEmpty()

            }
            21 -> {
                val profiles = input as AuthUserModel
                return profiles.userName
            }
            else -> {
            }
        }
        val engine = input as EngineState
        return engine.value
    }
}
