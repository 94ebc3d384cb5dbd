/*
 * Bundles many unrelated one-argument mappings into one function object, with kind choosing the
 * branch: cases 0 to 21 plus a fallback. Each branch casts the input to the type it expects, so a
 * wrong input throws ClassCastException. The branches wrap list items in Optional, build countdown
 * streams, inflate view bindings, log errors, read single fields and test simple conditions.
 * Branches with only side effects return Unit.
 */
package app.data.dao

import rx.Observable2
import helpers.IntFieldStarter
import format.Format2
import dialog.ConfirmDialogBuilder
import show.grip.theme.ProviderFactory
import app.dispatch5.ColorIdSupplier
import collections.ListUtils
import collections.CollectionUtils
import text.HtmlText
import timber.log.Timber
import app.common2.DensityUtils
import app.convert.getOrNull
import app.common.ViewHelper
import app.functional.DispatchConsumer
import app.ui.callbacks.RemainingTimeMapper
import app.ui.binding.RecyclerListBinding7
import app.ui.binding.ContentBinding3
import app.model4.GridSpacingBinder
import app.streaming.popup.ConnectionQuality
import app.model7.Clip
import app.model7.Live
import app.model7.Notification
import app.model7.Profile2
import recommended.content.RecommendedContentData
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType
import show.grip.domain.model.Game
import show.grip.domain.model.ReviewDetail
import show.grip.data.firestore.entity.NotificationFirestoreEntity
import android.view.ViewGroup
import java.util.Optional
import java.util.concurrent.TimeUnit

class MappingFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? = when (kind) {
        // Wraps the result of ListUtils.itemOrNull in an Optional, which is empty when that call
        // returns null.
        0 -> Optional.ofNullable(ListUtils.itemOrNull(obj as List<*>))
        // Takes a pair of remaining milliseconds and an enabled flag. It emits a single -1 when
        // the milliseconds are null, are -1, or the flag is false.
        1 -> {
            val pair = obj as Pair<*, *>
            val millis = pair.first as Long?
            val enabled = pair.second as Boolean?
            if (millis != null && millis != -1L) {
                // The flag is forced non-null here, so a null flag with a valid time throws
                // NullPointerException.
                if (enabled!!) {
                    // Integer division drops the remainder, so 5500 ms becomes 5 seconds. The
                    // stream then asks for 6 ticks from 0 to 5, one per second with no initial
                    // delay, and maps each tick through RemainingTimeMapper(5).
                    val seconds = millis!! / 1000
                    Observable2.intervalRange(0L, seconds + 1, 0L, 1L, TimeUnit.SECONDS)
                        .map(DispatchConsumer(13, RemainingTimeMapper(seconds)))
                } else {
                    Observable2.just(-1L)
                }
            } else {
                Observable2.just(-1L)
            }
        }
        2 -> {
            val id = obj as String
            Format2.checkedConcat(id, "it", "#", id)
        }
        3 -> {
            val parent = obj as ViewGroup
            // Inflates without attaching to the parent and passes the binding to
            // GridSpacingBinder.setup before returning it.
            RecyclerListBinding7.inflate(
                ViewHelper.inflaterFrom(
                    parent,
                    "parent",
                    "from(...)",
                    "inflater"
                ),
                parent,
                false
            ).also { GridSpacingBinder.setup(it) }
        }
        4 -> (obj as Boolean)
        5 -> {
            val hitTouch = obj as Boolean
            // Gives 22 dp when true and 14 dp otherwise, converted to pixels.
            DensityUtils.dpToPx(if (hitTouch) 22 else 14)
        }
        // Falls back to an empty string when no review user is present.
        6 -> (obj as Optional<ReviewDetail.ReviewUser>).getOrNull()?.userId ?: ""
        7 -> (obj as CharSequence).isNotEmpty()
        8 -> (obj as Pair<*, *>).second as String?
        9 -> IntFieldStarter.start("it", obj as List<*>)
        10 -> {
            // Logs the throwable under the LiveViewModel tag and swallows it by returning Unit.
            val logger = Timber
            logger.tag("LiveViewModel")
            logger.error(obj as Throwable)
            Unit
        }
        11 -> true
        12 -> {
            val list = obj as List<RecommendedContentData>
            // The initial capacity comes from CollectionUtils.sizeOrDefault with 10 as the
            // default.
            val arrayList = ArrayList<ContentKeyWithCover>(CollectionUtils.sizeOrDefault(list, 10))
            for (recommendedContentData in list) {
                arrayList.add(
                    ContentKeyWithCover(
                        recommendedContentData.content.contentId,
                        ContentType.Companion.fromCode(recommendedContentData.content.contentType.code),
                        recommendedContentData.content.coverUrl
                    )
                )
            }
            arrayList
        }
        13 -> {
            val optional = obj as Optional<*>
            // A present notification has its message parsed as HTML with flags 0. An absent one
            // emits an empty string.
            if (optional.isPresent) {
                Observable2.just(
                    HtmlText.fromHtml(
                        (optional.get() as Notification).message,
                        0
                    )
                )
            } else {
                Observable2.just("")
            }
        }
        14 -> (obj as Profile2).userName
        15 -> {
            val builder = obj as ConfirmDialogBuilder
            builder.setProvider(ProviderFactory(1))
            builder.setColor(ColorIdSupplier(0), true)
            Unit
        }
        16 -> (obj as Clip).owner.userId
        17 -> (obj as Live).hasTimeDeal
        18 -> {
            val parent = obj as ViewGroup
            ContentBinding3.inflate(
                ViewHelper.inflaterFrom(
                    parent,
                    "it",
                    "from(...)",
                    "inflater"
                ),
                parent,
                false
            ).also { viewBinding ->
                viewBinding.footerLayout.layoutParams.apply { width = -1; height = -2 }
            }
        }
        19 -> (obj as Game).gameId
        // True when the timestamp is less than 10 seconds old, assuming it is in milliseconds.
        // With now at 100000 and a timestamp of 95000, 90000 < 95000 gives true. Any future
        // timestamp is also true.
        20 -> System.currentTimeMillis() - 10000 < (obj as NotificationFirestoreEntity).timestamp
        21 -> {
            val logger = Timber
            // Same handling as case 10, but logged under the BottomBannerViewModel tag.
            logger.tag("BottomBannerViewModel")
            logger.error(obj as Throwable)
            Unit
        }
        else -> (obj as ConnectionQuality) != ConnectionQuality.GOOD
    }
}
