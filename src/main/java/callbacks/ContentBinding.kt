/*
 * Maps one untyped argument to a result by branching on the fixed kind given at construction,
 * covering load-more triggers, predicates, field reads, error logging and binding inflation. Each
 * branch casts the argument to the type it needs, so the caller must pair each kind with the
 * matching argument type or a ClassCastException follows. No state is kept between calls, so an
 * instance can be reused for any number of calls.
 */
package callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.BaseImageBinding
import binding.VideoCardBinding
import app.convert.getOrNull
import java.util.Optional
import live.grip.data.streamer.model.entity.GripLiveStreamingEntity
import media.AttachedMedia
import media.Bitrate
import app.model7.ActivatedProduct
import app.model7.ContentAndUserEntry
import app.model7.CoreLiveEntry
import app.model7.GalnoTo
import app.model7.LiveCatchEventResult
import app.model7.UserNameModifiable
import app.main.navigation.LoadMoreType
import popup.StreamingPopup
import show.grip.data.database.entities.MoreListEntity
import show.grip.data.firestore.entity.LiveSysInfoFirestoreEntity
import show.grip.presentation.galnoto.GalnoToPhase
import show.grip.presentation.galnoto.GalnoToViewModel
import snapshot.RealtimeSnapshot
import streams.Stream
import timber.log.Timber

/**
 * Single-argument callbacks used by several screens; [kind] selects which one runs.
 */
class ContentBinding(
    val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Kinds 0 through 25 have their own branches; every other kind is treated as a
        // GalnoToPhase check.
        return when (kind) {
            0 -> {
                // Kinds 0 and 21 turn a Unit signal into a load type: kind 0 yields REFRESH and
                // kind 21 yields MORE.
                p1 as Unit
                LoadMoreType.REFRESH
            }
            1 -> {
                (p1 as UserNameModifiable).remainDays
            }
            2 -> {
                (p1 as Long) > 0L
            }
            3 -> {
                (p1 as GalnoToViewModel.GalnoToItem).tag
            }
            4 -> {
                // An empty Optional, an absent product or a null imageUrl all give the empty
                // string.
                val actProd: ActivatedProduct? = (p1 as Optional<ActivatedProduct>).getOrNull()
                (if (actProd != null) actProd.imageUrl else null) ?: ""
            }
            5 -> {
                (p1 as AttachedMedia?) != null
            }
            6 -> {
                val parent = p1 as ViewGroup
                val viewDataBinding: BaseImageBinding =
                    BaseImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                viewDataBinding
            }
            // An empty list averages to NaN, which stays NaN after the conversion to Float.
            7 -> {
                (p1 as List<Float>).average().toFloat()
            }
            8 -> {
                // True when the event did not succeed.
                !(p1 as LiveCatchEventResult).success
            }
            9 -> {
                (p1 as Long).toString()
            }
            10 -> {
                val parent = p1 as ViewGroup
                val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
                val viewDataBinding2: VideoCardBinding = VideoCardBinding.inflate(layoutInflater, parent, false)
                val layoutParams: ViewGroup.LayoutParams = viewDataBinding2.root.layoutParams
                // -2 and -1 are the ViewGroup.LayoutParams values WRAP_CONTENT and MATCH_PARENT,
                // so the card takes its content's width and fills the parent's height; the root's
                // params come from the parent passed to inflate.
                layoutParams.width = -2
                layoutParams.height = -1
                viewDataBinding2
            }
            11 -> {
                // Only checks that the argument is a String and returns Unit.
                p1 as String
                Unit
            }
            12 -> {
                (p1 as List<*>).isNotEmpty()
            }
            13 -> {
                (p1 as MoreListEntity).cursor
            }
            14 -> {
                val obj: Throwable = p1 as Throwable
                Timber.tag("MakeHighlightViewModel")
                Timber.e(obj)
                Unit
            }
            15 -> {
                (p1 as List<ContentAndUserEntry>).map { entry -> entry.content.contentKeyWithCover }
            }
            // Whitespace-only text counts as empty here, so "  " gives false.
            16 -> {
                (p1 as CharSequence).isNotBlank()
            }
            // A null snapshot throws a NullPointerException before conversion; the converted
            // result may itself be null.
            17 -> {
                (p1 as RealtimeSnapshot?)!!.toObject(LiveSysInfoFirestoreEntity::class.java) as LiveSysInfoFirestoreEntity?
            }
            18 -> {
                (p1 as CoreLiveEntry).coverUrl
            }
            19 -> {
                val obj: Throwable = p1 as Throwable
                Timber.tag("NoticeListViewModel")
                Timber.e(obj)
                Unit
            }
            20 -> {
                (p1 as GripLiveStreamingEntity).toModel()
            }
            21 -> {
                p1 as Unit
                LoadMoreType.MORE
            }
            22 -> {
                // The string is only type-checked; the result is always an empty stream.
                p1 as String
                Stream.empty<Any>()
            }
            23 -> {
                (p1 as GalnoTo).type.isTestType()
            }
            24 -> {
                // Elapsed milliseconds since the given time: a current time of 10000 and an
                // argument of 7500 give 2500, and a future time gives a negative value.
                System.currentTimeMillis() - (p1 as Long)
            }
            25 -> {
                // The pair's first element is the flag and its second the bitrate, and they are
                // passed to the popup check in that order.
                val (booleanValue, bitrate) = p1 as Pair<Boolean, Bitrate>
                StreamingPopup.check(booleanValue, bitrate)
            }
            else -> {
                // Any kind other than 0 through 25 lands here; the result is true only in the IDLE
                // phase.
                val galnoToPhase = p1 as GalnoToPhase
                galnoToPhase == GalnoToPhase.IDLE
            }
        }
    }
}
