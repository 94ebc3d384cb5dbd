/*
 * Converts one untyped input to a result picked by the selector set in the constructor, casting
 * the input to the type the chosen case expects, so a mismatch throws ClassCastException. Most
 * cases are property reads and predicates. Others build Rx streams: debouncing a Flowable,
 * flattening bulk Firestore message documents, timing a notification's visibility, and following a
 * video player's state relay. Selectors outside 0 to 28 all fall through to testing whether a
 * DocumentChange is an addition.
 */
package app.dispatch10

import adapter.RxFunctionAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import app.form.AuthMethod
import app.form.AuthRequestType
import booster.domain.BoosterBannerDomain
import booster.BoosterType
import broadcast.BroadcastEvent
import co.dalleno.common.ui.widget.player.VideoPlayerView
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.QuerySnapshot
import app.content.mapping.ValueMapper
import app.convert.getOrNull
import app.convert.toOptional
import databinding.ProfileHeaderBinding
import databinding.VideoPlayerBinding
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import mapping.OptionalMapper
import app.model7.ContentProfile
import app.model7.CouponCountInfo
import app.model7.Live
import app.model7.RenteNix
import model.Notification
import model.UserProfile
import app.model7.VideoDetail
import navigation.Destination
import player.VideoPlayerFunction
import show.grip.data.firestore.entity.LiveSysInfoFirestoreEntity
import show.grip.data.firestore.entity.MessageBulkFirestoreEntity
import show.grip.domain.model.ReviewDetail
import show.grip.presentation.filtercontrol.FilterWithIntensity
import stream.Bitrate
import streaming.StreamWarning
import util.ListUtils
import java.util.Optional
import java.util.concurrent.TimeUnit

class LiveEventMapper(selector: Int) : Function1<Any?, Any?> {
    val selector: Int

    init {
        this.selector = selector
    }

    override operator fun invoke(p0: Any?) : Any? {
        when (selector) {
            // True only for the external browser destination; case 27 returns the opposite.
            0 -> return p0 as Destination is Destination.ExternalBrowser
            1 -> return (p0 as RenteNix).coverUrl
            2 -> return (p0 as BoosterBannerDomain).type !== BoosterType.UNKNOWN
            3 -> return (p0 as UserProfile).userName
            // Emits one Unit for AUTH_CODE and completes without items for every other method, so
            // downstream sees an event only for that method.
            4 -> return if (p0 as AuthMethod === AuthMethod.AUTH_CODE) Observable.just(Unit) else Observable.empty<Unit>()
            5 -> {
                var pair = p0 as Pair<*, *>
                var first = pair.first as AuthRequestType
                var second = pair.second as String

                when (first) {
                    // A 10-character string with INIT or REQUEST gives true, a 9-character one
                    // false; other request types are always false.
                    AuthRequestType.INIT, AuthRequestType.REQUEST -> return second.length >= 10
                    else -> return false
                }
            }
            6 -> {
                p0 as Pair<*, *>
                // Compares with equals, so two equal but distinct objects count as unchanged.
                return p0.first != p0.second
            }
            // True only for positive values: 0 gives false, 1 gives true.
            7 -> return (p0 as Long).compareTo(0.toLong()) > 0
            8 -> {
                val group = p0 as ViewGroup
                return ProfileHeaderBinding.inflate(
                    LayoutInflater.from(group.context),
                    group,
                    false
                )
            }
            9 -> {
                val group = p0 as ViewGroup
                return VideoPlayerBinding.inflate(
                    LayoutInflater.from(group.context),
                    group,
                    false
                )
            }
            // Passes an item only after 2000 ms with no newer one, so a burst collapses to its
            // last value.
            10 -> return (p0 as Flowable<*>).debounce(
                2000, TimeUnit.MILLISECONDS
            )
            11 -> return (p0 as QuerySnapshot).documents.map {
                // Null documents or ones without messages add nothing; flatMap joins the
                // per-document lists in document order.
                val messages = it?.toObject(MessageBulkFirestoreEntity::class.java)?.messages
                messages ?: emptyList()
            }.flatMap {
                it
            }
            12 -> {
                p0 as Pair<*, *>
                val first = p0.first as Bitrate
                val second = p0.second as StreamWarning

                return BroadcastEvent.BitrateChanged(first.originalBitrate, first.currentBitrate, second.networkState())
            }
            13 -> {
                val pair = p0 as Pair<*, *>
                // True only for (true, false).
                return (pair.first as Boolean) && !(pair.second as Boolean)
            }
            14 -> {
                val obj = (p0 as Optional<*>).getOrNull() as ReviewDetail.ReviewProduct?
                return obj?.imageUrl ?: ""
            }
            15 -> {
                p0 as Optional<*>
                if (!p0.isPresent) {
                    return Observable.just<Boolean>(false)
                }

                val notification = p0.get() as Notification

                // Shows the notification for what is left of its duration, then hides it
                val remainingTime =
                    notification.duration - (System.currentTimeMillis() - notification.createdTime)
                // An expired notification emits only false, never true.
                if (remainingTime <= 0) {
                    return Observable.just<Boolean>(false)
                }

                return Observable.merge(
                    Observable.just<Boolean>(true),
                    Observable.just<Boolean>(false).
                    delay(remainingTime, TimeUnit.MILLISECONDS)
                )
            }
            16 -> return (p0 as Live).clickEvent.toOptional()
            17 -> return (p0 as CouponCountInfo).applicable.toString()
            18 -> return (p0 as FilterWithIntensity).intensity
            19 -> {
                return (p0 as VideoPlayerView.PlayerState) === VideoPlayerView.PlayerState.PLAYING
            }
            20 -> {
                return (p0 as ShoppingInfo).recommendedRelatedProducts?.title ?: ""
            }
            21 -> {
                val videoPlayer = p0 as VideoPlayerView.VideoPlayer
                // hide() keeps subscribers from reaching the relay object; skip(1) drops the first
                // distinct state, so only later changes are mapped.
                return videoPlayer.relay.hide().distinctUntilChanged()
                    .distinctUntilChanged().skip(1)
                    .map(RxFunctionAdapter(3, VideoPlayerFunction(videoPlayer, 15)))
            }
            // Same check as case 19.
            22 -> return (p0 as VideoPlayerView.PlayerState) === VideoPlayerView.PlayerState.PLAYING
            23 -> {
                p0 as RenteNix
                return p0.highlights.isNotEmpty()
            }
            24 -> {
                var p = p0 as VideoDetail
                // isOwner is always false here, whoever owns the video.
                return ContentProfile(
                    title = p.title,
                    isOwner = false,
                    id = p.owner.userId,
                    tagList = p0.tagList,
                    categoryNameList = p0.categoryNameList
                )
            }
            // An empty Optional yields an empty list.
            25 -> return (p0 as Optional<*>).map(OptionalMapper(1, ValueMapper(27)))
                .orElse(emptyList<Any?>()) as List<*>
            26 -> {
                return ListUtils.checkList("it", p0 as List<*>)
            }
            27 -> return p0 as Destination !is Destination.ExternalBrowser
            28 -> {
                // get throws NoSuchElementException on an empty Optional.
                return (p0 as Optional<*>).get() as LiveSysInfoFirestoreEntity
            }
            else -> {
                // Every other selector lands here: true only for ADDED changes, false for MODIFIED
                // or REMOVED.
                return (p0 as DocumentChange).type ==
                        DocumentChange.Type.ADDED
            }
        }
    }
}
