/*
 * Supplies one-argument mapping and filtering steps chosen by caseId. Each step casts its input to
 * a fixed type and returns a derived value: a Boolean for tests such as a positive count,
 * non-empty text or query, or a lifecycle at RESUMED; a field read from a domain object; or a
 * conversion such as rounding milliseconds or building a wrapper. invoke returns Any?, so callers
 * must know which type each caseId yields. A wrong input type throws ClassCastException, and the
 * cases that use !! throw on null input.
 */
package app.dispatch2

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import app.util.BooleanUtils
import app.collections.ListUtils
import app.convert.getOrNull
import app.domain.ProductSortDomain
import app.firestore.ListChangeEvent
import timber.log.Timber as Logger
import app.model7.Like
import app.model7.Live
import app.model7.LiveCoupon
import app.model7.SearchQuery
import app.model7.ValidateCoverImageResult
import app.state6.IntFieldStarter
import app.stream.EventStream
import app.streamimpl.EmptyObservable
import app.ui.binding.RoundedImageBinding
import co.dalleno.common.ui.widget.player.VideoPlayerView
import image.filter.Lut
import show.grip.data.api.apis.ValidateCoverImageResponse
import show.grip.data.firestore.entity.MessageFirestoreEntity
import show.grip.domain.model.Game
import show.grip.domain.model.ReviewDetail
import story.items.StoryItemKey
import story.items.StoryItemWrapper
import story.span.SpanPacking
import utils.StringConcatHelper
import java.util.Optional
import java.util.concurrent.TimeUnit

/**
 * 性质: 多个单参数闭包合并而成的函数对象.
 * 功能: 按 [caseId] 执行对应的转换或判断.
 */
class ClearCacheAction(@JvmField val caseId: Int) : Function1<Any?, Any?> {

    /**
     * 功能: 按 [caseId] 转换参数并返回结果.
     */
    override fun invoke(o: Any?): Any? {
        // Each caseId from 0 to 28 has its own branch; any other value falls to the lifecycle
        // check at the end.
        return when (caseId) {
            0 -> {
                // Returns count > 0, so 0 or a negative count gives false; null throws.
                val count = o as Int?
                count!! > 0
            }
            1 -> {
                // Returns the pair's first element cast to String and ignores the second.
                val pair = o as Pair<*, *>
                pair.first as String
            }
            2 -> {
                // "" gives false and "a" gives true; null throws.
                val text = o as String?
                text!!.length > 0
            }
            3 -> {
                val productSort = o as ProductSortDomain
                productSort.type
            }
            4 -> {
                // Inflates the binding with the parent's context and attachToRoot false, so the
                // parent only supplies layout params and the view is not added to it.
                val viewgroup = o as ViewGroup?
                val it = viewgroup!!
                val from = LayoutInflater.from(it.getContext())
                DataBindingUtil.inflate<RoundedImageBinding>(from, 2131558779, it, false, null)
            }

            5 -> {
                ListUtils.fromList(o as List<Any?>)
            }

            6 -> {
                val change = o as ListChangeEvent
                // Converts the change's document to a MessageFirestoreEntity; a null from toObject
                // fails at the non-null cast.
                change.document.toObject(MessageFirestoreEntity::class.java) as MessageFirestoreEntity
            }

            7 -> {
                val longs = o as EventStream<*>
                // Applies throttle to the stream with a 2000 millisecond window.
                longs.throttle(2000, TimeUnit.MILLISECONDS)
            }

            8 -> {
                val millis = o as Long
                // Long division truncates toward zero: 12345 becomes 12 and then 12000, and -1500
                // becomes -1000.
                millis / 1000 * 1000
            }

            9 -> {
                val it = o as Optional<Lut?>
                getOrNull(it)
            }

            10 -> {
                val detail = o as ReviewDetail
                val options = detail.options
                // True only for non-null options of non-zero length.
                !(options == null || options.length == 0)
            }

            11 -> {
                val it = o as Optional<ReviewDetail.ReviewProduct?>
                val product = getOrNull(it)
                // A missing product and a null discount rate both give "", so callers may get a
                // String instead of a rate.
                product?.discountRate ?: ""
            }

            12 -> {
                // Only checks that the input is a CharSequence or null, and maps every input to
                // Unit.
                o as CharSequence?
                Unit
            }

            13 -> {
                val live = o as Live
                live.publishedAt
            }

            14 -> {
                StringConcatHelper.checkPresent(o as Optional<*>, "it")
            }

            15 -> {
                val optional = o as Optional<LiveCoupon?>
                // orElse(null) turns an empty Optional into a null coupon, and BooleanUtils.isTrue
                // then receives a null flag.
                val coupon = optional.orElse(null)
                BooleanUtils.isTrue(coupon?.isShowFirstPurchase)
            }

            16 -> {
                val layoutState = o as Optional<Parcelable?>
                getOrNull(layoutState)
            }

            17 -> {
                val query = o as SearchQuery?
                query!!.isQueryEmpty().not()
            }

            18 -> {
                val like = o as Like?
                val log = Logger.Forest
                // Logs the received like under this tag, then returns Unit, so the element becomes
                // Unit.
                log.tag("RenteNixInfoManager")
                log.log("galnoToStreamInfo getLikes received : $like")
                Unit
            }

            19 -> {
                val response = o as ValidateCoverImageResponse
                // Copies code and message from the API response into the domain result.
                ValidateCoverImageResult(response.code, response.message)
            }

            20 -> {
                IntFieldStarter.listIsEmpty("it", o as List<*>)
            }

            21 -> {
                val value = o as Long
                // Decrements by one, so 10 becomes 9; Long.MIN_VALUE wraps to Long.MAX_VALUE.
                value - 1
            }

            22 -> {
                val key = o as StoryItemKey
                // Packs the key's line span and wraps the packed value in a StoryItemWrapper.
                val packed = SpanPacking.pack(key.lineSpan())
                StoryItemWrapper(packed)
            }

            23 -> {
                val player = o as VideoPlayerView.PlayerState
                player.value
            }

            24 -> {
                // Cases 24 and 25 read position and duration from the same progress type.
                val progress = o as VideoPlayerView.PlayerProgress
                progress.position
            }

            25 -> {
                val progress = o as VideoPlayerView.PlayerProgress
                progress.duration
            }

            26 -> {
                // Runs the same list check with the name "it" as case 20.
                IntFieldStarter.listIsEmpty("it", o as List<*>)
            }

            27 -> {
                val game = o as Game
                val state = game.state
                // Start and Progress states each give EventStream.just of their remainingTime; any
                // other state gives EmptyObservable.INSTANCE.
                if (state is Game.Auction.State.Start) EventStream.just((game.state as Game.Auction.State.Start).remainingTime) else if (state is Game.Auction.State.Progress) EventStream.just((game.state as Game.Auction.State.Progress).remainingTime) else EmptyObservable.INSTANCE
            }

            28 -> {
                val pair = o as Pair<Optional<*>, Boolean>
                // True when the Optional is empty or the flag is true; only a present value paired
                // with false gives false.
                pair.first.isPresent().not() || pair.second
            }

            else -> {
                val state = o as Lifecycle.State
                // RESUMED is the highest Lifecycle state, so this is true only when the state is
                // RESUMED.
                state.isAtLeast(Lifecycle.State.RESUMED)
            }
        }
    }

}
