/*
 * Turns one untyped input into one result, using the branch picked by the fixed `value` given at
 * construction, so a given instance always runs the same branch. Each branch casts `p1` to the
 * type it expects, and an input of any other type throws. Results include booleans, a new view
 * binding, copied state, log-only `Unit`, and `Flowable` streams. Being a `(Any?) -> Any?`, it
 * matches the `apply` parameter of `FunctionAdapter`.
 */
package answer.input.nav

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ContentBinding3
import changes.ListChangeEvent
import co.dalleno.common.ui.widget.player.VideoPlayerView
import co.dalleno.profile.data.source.remote.model.live.ProfileLiveItemResponse
import com.google.firebase.firestore.FirebaseFirestoreException
import app.navigation5.NavDestination
import filter.apply.ItemStateProvider
import image.filter.Lut
import timber.log.Timber
import media.Bitrate
import app.model7.ClickEvent
import app.model7.SearchSuggest
import operators.FlowableEmpty
import quality.BitrateSelection
import io.reactivex.rxjava3.core.Flowable
import app.shorts.model.ShortsProfileState
import show.grip.data.api.apis.JoinPageInfoResponse
import show.grip.domain.model.User
import show.grip.presentation.filtercontrol.Filter
import show.grip.presentation.filtercontrol.FilterWithIntensity
import show.grip.presentation.galnoto.GalnoToPhase
import show.grip.presentation.shared.view.RandomEventAppearView
import touch.TouchLevel
import java.util.Optional

/** Runs one of several small mapping functions, chosen by [value]. */
class MappingFunction(val value: Int): Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (value) {
            0 -> {
                // Any nonzero number maps to true: -3 and 7 give true, and 0 gives false.
                val i = p1 as Int
                i != 0
            }
            1 -> {
                // The two elements are compared with `equals`, so two distinct but equal instances
                // give false.
                val (first, second) = p1 as Pair<*, *>
                first != second
            }
            2 -> {
                val l = p1 as Long
                // Only strictly negative values give true, so 0 gives false.
                l < 0L
            }
            3 -> {
                val parent = p1 as ViewGroup
                val inflater = LayoutInflater.from(parent.context)
                // Passing false for attach leaves `parent` unchanged, so the caller must add the
                // root view itself. The parent still shapes the inflated layout params.
                val viewBinding = ContentBinding3.inflate(inflater, parent, false)
                viewBinding.run {
                    // These values override whatever size the layout sets for `container`. `run`
                    // then returns the binding itself.
                    container.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    container.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    viewBinding
                }
            }
            4 -> {
                val viewState = p1 as ShortsProfileState
                // All other fields of the state are kept as they were.
                viewState.copy(isFollowVisible = false)
            }
            5 -> {
                val event = p1 as ListChangeEvent
                event.type == ListChangeEvent.ListChangeType.ADDED
            }
            6 -> {
                val throwable = p1 as Throwable?
                Timber.tag("LiveFirestoreDataSource")
                // When the throwable is not a `FirebaseFirestoreException`, the code part reads
                // "null". The original throwable is kept as the cause of the logged exception.
                Timber.e(RuntimeException("liveInfo error : ${(throwable as? FirebaseFirestoreException)?.code}", throwable))
                Unit
            }
            7 -> {
                val (isSelected, bitrate) = p1 as Pair<*, *>
                // Both elements must really be a `Boolean` and a `Bitrate`, or the casts throw.
                BitrateSelection.create(isSelected as Boolean, bitrate as Bitrate)
            }
            8 -> {
                val filter = p1 as FilterWithIntensity
                // Any filter other than `Filter.LutFilter` makes this cast throw.
                val lutId = (filter.filter as Filter.LutFilter).lutId
                val intensity = filter.intensity
                Lut(lutId, intensity)
            }
            9 -> {
                val throwable = p1 as Throwable?
                Unit
            }
            10 -> {
                val alertData = p1 as Pair<*, *>
                // The first element is ignored, and a null second element is returned as null.
                alertData.second as String?
            }
            11 -> {
                val charSequence = p1 as CharSequence
                Unit
            }
            12 -> {
                // Gives true only for (true, false). For example, (true, true) gives false.
                val pair = p1 as Pair<*, *>
                (pair.first as Boolean) && !(pair.second as Boolean)
            }
            13 -> {
                val clickEvent = p1 as ClickEvent
                // The six click-event fields are passed in this order, which must match the
                // `AppearItem` parameters.
                RandomEventAppearView.AppearItem(
                    clickEvent.images,
                    clickEvent.chance,
                    clickEvent.minRepeat,
                    clickEvent.maxRepeat,
                    clickEvent.minInterval,
                    clickEvent.maxInterval,
                )
            }
            14 -> {
                val touchLevel = p1 as TouchLevel
                touchLevel != TouchLevel.NO_TOUCH
            }
            15 -> {
                val user = p1 as User
                user.newbie
            }
            16 -> {
                val filter = p1 as Filter
                // A filter that does not implement `ItemStateProvider` counts as inactive.
                if (filter is ItemStateProvider) filter.isActive() else false
            }
            17 -> {
                val items = p1 as List<*>
                items.isNotEmpty()
            }
            18 -> {
                val isEmpty = p1 as Boolean
                // The input is negated, so a false `isEmpty` gives true.
                isEmpty.not()
            }
            19 -> {
                val response = p1 as JoinPageInfoResponse
                response.ret
                SearchSuggest(
                    response.suggest,
                    response.promotionPlaceholder,
                )
            }
            20 -> {
                val pair = p1 as Pair<*, *>
                val viewState = pair.first as VideoPlayerView.State?
                val event = pair.second as VideoPlayerView.EventLog?
                when {
                    // The checks run in order, so a `Started` event gives an empty stream even
                    // when the state is IDLE.
                    event is VideoPlayerView.EventLog.Started -> FlowableEmpty.INSTANCE
                    viewState == VideoPlayerView.State.IDLE -> Flowable.just(true)
                    // A null state, or any state other than PLAYING or PAUSE, gives an empty
                    // stream. PLAYING and PAUSE fall through to `just(false)`.
                    viewState != VideoPlayerView.State.PLAYING && viewState != VideoPlayerView.State.PAUSE -> FlowableEmpty.INSTANCE
                    else -> Flowable.just(false)
                }
            }
            21 -> {
                val pos = p1 as Long
                // Only -1 maps to false, so -2 still gives true.
                pos != -1L
            }
            22 -> {
                val id = p1 as String?
                ProfileLiveItemResponse.Unknown.serializer()
            }
            23 -> {
                val items = p1 as List<*>
                items.isNotEmpty()
            }
            24 -> {
                // Destinations other than `ExternalBrowser` make the next cast throw.
                val endPoint = p1 as NavDestination
                (endPoint as NavDestination.ExternalBrowser).uri.toString()
            }
            // An empty `Optional` gives null, and a present value must be a `CharSequence`.
            25 -> {
                (p1 as Optional<*>).orElse(null) as CharSequence?
            }
            26 -> {
                val string = p1 as String
                // The result counts UTF-16 code units, so "ab" gives 2.
                string.length
            }
            27 -> {
                val phase = p1 as GalnoToPhase
                phase == GalnoToPhase.CONNECTED
            }
            else -> {
                // Any `value` outside 0–27 lands here and expects a list.
                val items = p1 as List<*>
                items.isNotEmpty()
            }
        }
    }
}
