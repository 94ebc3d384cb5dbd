/*
 * Acts as a single Function1 that runs one of 29 unrelated conversions, picked by the selector
 * fixed at construction. Each branch casts the incoming value to the type it expects, so a value
 * of another type can make the cast throw ClassCastException. Branches share no state and can be
 * called in any order or repeatedly. Selectors 0 to 27 have their own branches, and every other
 * value falls to the last one. Results range from plain values to views, bindings and an RxJava
 * Flowable, so the caller must know which selector it built.
 */
package app.dispatch8

import app.convert.getOrNull
import databinding.ListitemShortsCommentFooterBinding
import image.filter.Brightness
import timber.log.Timber
import app.model7.Clip
import app.model7.ConsumerProfile
import app.model7.ContentAndUserEntry
import app.model7.Highlight
import app.model7.Profile2
import app.model7.TimeDeal
import app.main.navigation.LoadMoreType
import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import io.reactivex.rxjava3.kotlin.toFlowable
import java.util.Optional
import live.grip.data.auth.sign.pref.model.entity.GripLiveAuthUserEntity
import live.grip.data.notification.pref.entity.GripLiveNotificationSettingsEntity
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.shared.widget.ZigzagSlideUpAnimationView

/**
 * Runs one of several small mapping functions, chosen by [selector].
 */
class MultiCaseMapper(val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val subject = value
        return when (selector) {
            0 -> {
                subject as Triple<Int, Int?, Int?>
                val (commentCount, nicknameCount, companyNameCount) = subject
                // Sums all three counts only when the nickname or company count is non-zero, with
                // nulls counting as 0; e.g. (5, 2, null) gives 7, while (5, 0, null) gives 0
                // despite five comments.
                when {
                    (nicknameCount ?: 0) != 0 || (companyNameCount ?: 0) != 0 -> commentCount + (nicknameCount ?: 0) + (companyNameCount ?: 0)
                    else -> 0
                }
            }
            1 -> {
                val email = subject as String
                // True only for a string of length zero, so whitespace counts as content.
                email.isEmpty()
            }
            2 -> {
                val url = subject as String
                // Strips leading and trailing whitespace only, e.g. "  a.b  " becomes "a.b".
                url.trim()
            }
            3 -> {
                val optional = subject as Optional<*>
                optional.isPresent
            }
            4 -> {
                // Only checks that the input is Unit, and the answer is always false.
                subject as Unit
                false
            }
            5 -> {
                val context = subject as Context
                // Builds a new player view on each call; FIT keeps the video's aspect ratio inside
                // the view bounds, and the built-in playback controls are turned off.
                PlayerView(context, null).apply {
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                    useController = false
                }
            }
            6 -> {
                val item = subject as GalnoToViewModel.GalnoToItem
                item.galnoToId.toInt()
            }
            7 -> {
                val parent = subject as ViewGroup
                val inflater = LayoutInflater.from(parent.context)
                // With attachToParent false, the root gets the parent's layout params but is not
                // added to it; the caller attaches it.
                ListitemShortsCommentFooterBinding.inflate(inflater, parent, false)
            }
            8 -> {
                val thumbnailUrl = subject as ConsumerProfile
                // A null profileUrl becomes an empty string, so this branch never returns null.
                thumbnailUrl.profileUrl.orEmpty()
            }
            9 -> {
                val e = subject as Throwable
                Timber.tag("BoosterPurchaseSharedViewModel")
                // The tag set just before applies to this next Timber call; the throwable is
                // logged through its toString and the branch returns Unit.
                Timber.e("findPurchases error : $e")
                Unit
            }
            10 -> {
                val logicId = subject as Triple<*, *, Boolean?>
                // The !! throws NullPointerException when the third element is null; the first two
                // elements are ignored.
                val hideSpinner = logicId.third!!
                hideSpinner
            }
            11 -> {
                val hasNextPage = subject as Boolean
                hasNextPage
            }
            12 -> {
                val userName = subject as Profile2
                userName.userName
            }
            13 -> {
                val userType = subject as Profile2
                userType.userType.isAdmin
            }
            14 -> {
                val end = subject as Highlight
                // Scales the highlight end by 1000, e.g. 12 becomes 12000.
                end.end * 1_000
            }
            15 -> {
                val liveNotificationSettings = subject as GripLiveNotificationSettingsEntity
                liveNotificationSettings.toModel()
            }
            16 -> {
                subject as Clip
                // Ignores the clip and returns a new empty list.
                emptyList<Any>()
            }
            17 -> {
                val timeDeals1 = subject as List<TimeDeal.Time>
                // Keeps the deals that have not ended yet, and always the last one
                val timeDeals2 = timeDeals1.filterIndexed { index, timeDeal ->
                    timeDeal.end >= System.currentTimeMillis() || index == timeDeals1.lastIndex
                }
                // Both bounds start empty, so an empty filtered list leaves the seed unchanged and
                // the result emits false.
                val pair = Pair<Optional<Long>, Optional<Long>>(Optional.empty(), Optional.empty())
                // reduce yields a single pair, which toFlowable turns back into a one-item
                // Flowable mapped to whether both bounds were found.
                timeDeals2.toFlowable()
                    .reduce(pair) { (start, end), (start2, end2) ->
                        when {
                            // Each deal moves at most one bound: a smaller first component
                            // replaces start and leaves end alone, otherwise a smaller second
                            // component replaces end. For deals (10,20) then (15,30), the pair
                            // goes to (10,empty), then 15 is not below 10 so end becomes 30,
                            // giving true. For (10,20) then (5,30), both steps change start, end
                            // stays empty, and the result is false.
                            start.isEmpty || start2 < start.get() -> Pair(
                                Optional.of(
                                    start2
                                ), end
                            )
                            end.isEmpty || end2 < end.get() -> Pair(
                                start,
                                Optional.of(end2)
                            )
                            else -> Pair(start, end)
                        }
                    }
                    .toFlowable()
                    .map { (start, end) ->
                        start.isPresent && end.isPresent
                    }
            }
            18 -> {
                val entries = subject as List<ContentAndUserEntry>
                // Maps each entry's content through getContentKeyWithCover, keeping the order and
                // the list size.
                entries.map { it.content.getContentKeyWithCover() }
            }
            19 -> {
                val entries = subject as List<ContentAndUserEntry>
                // Same mapping as selector 18.
                entries.map { it.content.getContentKeyWithCover() }
            }
            20 -> {
                val it = subject as Lifecycle.State
                // RESUMED is the highest lifecycle state, so this is true only while the state is
                // exactly RESUMED.
                it.isAtLeast(Lifecycle.State.RESUMED)
            }
            21 -> {
                subject as Int
                // Accepts any Int and discards it.
                Unit
            }
            22 -> {
                val entity = subject as GripLiveAuthUserEntity
                entity.userId
            }
            23 -> {
                val sequence = subject as CharSequence
                sequence.toString()
            }
            24 -> {
                val particle = subject as ZigzagSlideUpAnimationView.ZigzagParticle
                particle.finished
            }
            25 -> {
                val (state, repeat) = subject as Pair<Lifecycle.State, Boolean>
                // Both must hold, so a resumed state with repeat false gives false.
                state.isAtLeast(Lifecycle.State.RESUMED) && repeat
            }
            26 -> {
                val brightness = subject as Optional<Brightness>
                brightness.getOrNull()
            }
            27 -> {
                val state = subject as Optional<Parcelable>
                state.getOrNull()
            }
            else -> {
                subject as Unit
                // Every selector outside 0 to 27 lands here, and its input must be Unit.
                LoadMoreType.REFRESH
            }
        }
    }
}
