/*
 * One Function1 used as a mapper or predicate in Rx chains; the kind code fixed at construction
 * chooses which branch runs. Each branch casts the untyped input to the type it expects: pairs,
 * optionals, view groups, lists, model objects, strings, numbers or a Calendar. Each branch then
 * returns a projection, a Boolean test, a view binding or a derived stream. A wrong input type
 * throws a ClassCastException.
 */
package app.ui.callbacks

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.common.ViewHelper
import app.convert.getOrNull
import app.dispatch10.ActionHandler
import app.model7.ActivatedProduct
import app.model7.AuthUser
import app.model7.ContentTag
import app.model7.CoreLiveEntry
import app.model7.LikeIcon
import app.model7.GalnoTo
import app.model7.RenteNix
import app.model7.UserNameModifiable
import app.ui.binding.ImageBinding2
import app.ui.binding.RoundedFrameBinding
import app.ui.binding.VideoAnimBinding
import live.viewmodel2.PredicateAdapter
import events.ListChangeEvent
import helpers.IntFieldStarter
import app.util.BooleanUtils
import ping.PingSampleResponse
import show.grip.data.api.apis.CheckUserNameModifiableResponse
import show.grip.data.database.entities.FollowingEntity
import show.grip.domain.model.ReviewDetail
import show.grip.presentation.beltefen.enroll.EnrollBelteFenViewModel
import java.util.Calendar
import java.util.Optional
import java.util.concurrent.TimeUnit

class ListItemMapper(private val kind: Int) : Function1<Any, Any?> {

    override fun invoke(value: Any): Any? {
        var livePush: Boolean? = null
        var found: Any? = null
        // Starts true and serves as the true result of the test branches; only branch 23 changes
        // it.
        var matches = true
        when (kind) {
            0 -> {
                val pair = value as Pair<*, *>
                // Returns the negation of the pair's second value.
                return !(pair.second as Boolean)
            }
            1 -> {
                val pair = value as Pair<*, *>
                return pair.first as Optional<*>
            }
            // Three kinds share one inflation path. The inner when picks the binding, and any kind
            // other than 2 or 8 that reaches it (that is, 19) gets VideoAnimBinding.
            2, 8, 19 -> {
                val group = value as ViewGroup
                val inflater = ViewHelper.inflaterFrom(group, "it", "from(...)", "inflater")
                return when (kind) {
                    2 -> RoundedFrameBinding.inflate(inflater, group, false)
                    8 -> ImageBinding2.inflate(inflater, group, false)
                    else -> VideoAnimBinding.inflate(inflater, group, false)
                }
            }
            3 -> {
                val change = value as ListChangeEvent
                // True only for ADDED changes.
                return if (change.type != ListChangeEvent.ListChangeType.ADDED) false else matches
            }
            4 -> return IntFieldStarter.start("it", value as List<*>)
            5 -> {
                val galnoTo = value as GalnoTo
                return galnoTo.liveType
            }
            6 -> {
                val icons = value as List<LikeIcon>
                val list = icons.map { icon -> icon.imageUrl }
                return list
            }
            7 -> {
                val detail = value as ReviewDetail
                // True when the review has at least one comment.
                return if (detail.commentCount == 0L) false else matches
            }
            9 -> {
                val optional = value as Optional<*>
                val product = getOrNull(optional) as ActivatedProduct?
                if (product != null) {
                    found = product.name
                }
                // Returns the product name, or an empty string when the optional is empty.
                return if (found == null) "" else found
            }
            10 -> {
                val isClicked = value as Boolean
                val ticks = Jy.r_2.interval(40L, TimeUnit.MILLISECONDS)
                val handler = ActionHandler(isClicked, 10)
                // Emits a tick every 40 ms for as long as the predicate built from the clicked
                // flag holds.
                return ticks.takeWhile(PredicateAdapter(1, handler))
            }
            11 -> {
                val flag = value as Boolean
                return !flag
            }
            12 -> {
                value as String
                // Any string maps to true.
                return true
            }
            13 -> {
                val entry = value as RenteNix
                return entry.title
            }
            14 -> {
                val state = value as Lifecycle.State
                return state.isAtLeast(Lifecycle.State.RESUMED)
            }
            15 -> {
                val optional = value as Optional<*>
                val entity = getOrNull(optional) as FollowingEntity?
                if (entity != null) {
                    livePush = entity.livePush
                    found = livePush
                }
                // An empty optional or a null livePush both give false.
                return BooleanUtils.orFalse(livePush)
            }
            16 -> {
                val response = value as PingSampleResponse
                val average: Double
                if (response.samples.isEmpty()) {
                    // With no samples the result falls back to 1000.0 instead of an average.
                    average = 1000.0
                } else {
                    val list = response.samples.map { sample -> sample.timeMs }
                    val averageTimeMs = sz.F_2.D(list)
                    val tree: kN.a_2.a_3 = kN.a_2.a
                    tree.k("GalnoToRepositoryImpl")
                    tree.a("getAveragePingTimeMs averageTimeMs=$averageTimeMs", *arrayOfNulls<Any>(0))
                    average = averageTimeMs
                }
                return average
            }
            // Copies the response's limits into the model.
            17 -> {
                val response = value as CheckUserNameModifiableResponse
                return UserNameModifiable(response.maxDays, response.remainDays)
            }
            18 -> {
                value as EnrollBelteFenViewModel.Event
                return Unit
            }
            20 -> {
                val coreLive = value as CoreLiveEntry
                return sz.u_2.c(coreLive.videoUrl)
            }
            21 -> {
                val authUser = value as AuthUser
                return authUser.userId
            }
            22 -> {
                val authUser = value as AuthUser
                return authUser.userId
            }
            23 -> {
                val pair = value as Pair<*, *>
                val first = pair.first as Boolean
                val text = pair.second as CharSequence
                if (first) {
                    matches = false
                } else {
                    if (text.length != 0) {
                        matches = false
                    }
                }
                // True only when the flag is false and the text is empty. For example (false, "")
                // gives true, while (false, "a") and (true, "") give false.
                return matches
            }
            24 -> {
                val count = value as Long
                // True when the count is zero or negative.
                return if (count > 0) false else matches
            }
            25 -> {
                val text = value as String
                // True for a non-empty string.
                return if (text.length <= 0) false else matches
            }
            26 -> {
                value as String
                val empty = Vy.q_2.b
                return empty
            }
            27 -> {
                val tag = value as ContentTag
                return tag.tagName
            }
            else -> {
                val calendar = value as Calendar
                // Field 11 is Calendar.HOUR_OF_DAY, so this branch returns the hour from 0 to 23.
                // Every kind not listed above, such as 28, ends here.
                return calendar.get(11)
            }
        }
    }
}
