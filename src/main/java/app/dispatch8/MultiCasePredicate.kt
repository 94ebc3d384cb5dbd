/*
 * Acts as a single Function1 that runs one of 30 small predicates and mappings, picked by the
 * selector fixed at construction. Each branch casts the incoming value to the type it expects, so
 * a value of another type can make the cast throw ClassCastException. No state is shared between
 * branches or calls. Selectors 0 to 28 have their own branches, and every other value goes to the
 * digit-parsing branch at the end. Results include Booleans, Optionals, a header map, a view
 * binding and an RxJava Observable, so the caller must know which selector it built.
 */
package app.dispatch8

import camera.CameraFacing
import app.convert.toOptional
import databinding.ListitemRecommendCategoryMainBinding
import app.dialog6.AlertDialogBuilder
import grade.GradeState
import app.model7.ConsumerProfile
import app.model7.ContentQnAEntry
import app.model7.Live
import app.model7.GalnoTo
import app.model7.LiveCoupon
import app.model7.RenteNix
import app.model7.Profile2
import shorts.tab.BrabeRenContent
import live.viewmodel2.LiveViewModel
import android.view.LayoutInflater
import android.view.ViewGroup
import co.dalleno.common.ui.widget.player.VideoPlayerView
import io.reactivex.rxjava3.core.Observable
import java.util.Optional
import kotlin.jvm.optionals.getOrElse
import show.grip.domain.model.ReviewDetail
import show.grip.domain.model.ThemeEntry
import show.grip.domain.model.WelriViaModel
import show.grip.presentation.beltefen.enroll.EnrollBelteFenViewModel

/**
 * Runs one of several small predicates and mapping functions, chosen by [selector].
 */
class MultiCasePredicate(val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val subject = value
        return when (selector) {
            0 -> {
                subject as Int
                when {
                    // Any non-zero Int, negatives included, gives true; e.g. -3 gives true and 0
                    // gives false.
                    subject != 0 -> true
                    else -> false
                }
            }
            1 -> {
                val entry = subject as ContentQnAEntry
                entry.content.id
            }
            2 -> {
                val theme = subject as Pair<Profile2, Optional<ThemeEntry>>
                // This destructuring takes only the first component, the profile.
                val (profile) = theme
                val themeOptional = theme.second
                // The theme in the Optional wins, then the profile's theme, then
                // ThemeEntry.INVALID when both are missing.
                themeOptional.getOrElse {
                    profile.theme ?: ThemeEntry.INVALID
                }
            }
            3 -> {
                val userList = subject as List<*>
                // An empty list and a list whose first element is null both give an empty
                // Optional, since ofNullable does not throw on null.
                Optional.ofNullable(userList.firstOrNull())
            }
            4 -> {
                val pair = subject as Pair<CharSequence, *>
                // Returns the text half of the pair and ignores the second value.
                pair.first
            }
            5 -> {
                val coupon = subject as Optional<LiveCoupon>
                // get throws NoSuchElementException on an empty Optional, so callers must pass a
                // present coupon.
                coupon.get()
            }
            6 -> {
                val it = subject as CameraFacing
                it == CameraFacing.FRONT
            }
            7 -> {
                subject as String
                // Accepts any string, drops it and yields Unit.
                Unit
            }
            8 -> {
                val galnoTo = subject as GalnoTo
                galnoTo.firstLiveCheerUpApngUrl
            }
            9 -> {
                val builder = subject as AlertDialogBuilder
                // Each setter receives an empty lambda.
                builder.setTitleRes { }
                builder.setMessageRes { }
                builder.setButtonRes({ }, false)
                Unit
            }
            10 -> {
                val optional = subject as Optional<ReviewDetail.ReviewProduct>
                // && short-circuits, so get is called only on a present Optional.
                optional.isPresent && optional.get().productInfo != null
            }
            11 -> {
                val parent = subject as ViewGroup
                val inflater = LayoutInflater.from(parent.context)
                // With attachToParent false, the root gets the parent's layout params but is not
                // added to it; the caller attaches it.
                ListitemRecommendCategoryMainBinding.inflate(inflater, parent, false)
            }
            12 -> {
                val userName = subject as ConsumerProfile
                userName.userName
            }
            13 -> {
                val it = subject as LiveViewModel.ActivationState
                // Both ACTIVATE and SEMI_ACTIVATE count as active, and every other state gives
                // false.
                it == LiveViewModel.ActivationState.ACTIVATE ||
                    it == LiveViewModel.ActivationState.SEMI_ACTIVATE
            }
            14 -> {
                val live = subject as Live
                live.status
            }
            15 -> {
                val productCount = subject as Live
                productCount.productCount
            }
            16 -> {
                val model = subject as WelriViaModel
                model.translationId
            }
            17 -> {
                val it = subject as VideoPlayerView.PlayerProgress
                // True only at exactly position 0.
                it.position == 0L
            }
            18 -> {
                val userId = subject as RenteNix
                userId.userId
            }
            19 -> {
                val state = subject as GradeState
                // A state counts as graded once gradeResponse is non-null.
                state.gradeResponse != null
            }
            20 -> {
                val token = subject as String
                val map = HashMap<String, String>()
                // E.g. token "abc" gives a new one-entry map {Authorization=Bearer abc} on each
                // call.
                map["Authorization"] = "Bearer $token"
                map
            }
            21 -> {
                val field = subject as EnrollBelteFenViewModel.EnrollField
                // Every field except PRODUCT_NAME passes.
                field != EnrollBelteFenViewModel.EnrollField.PRODUCT_NAME
            }
            22 -> {
                val optional = subject as Optional<VideoPlayerView.PlayerSession>
                if (optional.isPresent) {
                    // hide keeps subscribers from casting back to the source type; with no
                    // session, an empty Observable completes at once, so callers can subscribe in
                    // both cases.
                    optional.get().positionUpdates.hide()
                } else {
                    Observable.empty<String>()
                }
            }
            23 -> {
                val time = subject as Long
                // Only strictly negative times pass, so 0 gives false.
                time < 0
            }
            24 -> {
                val it = subject as BrabeRenContent
                it.shortsContent
            }
            25 -> {
                val isAtScrollTop = subject as Boolean
                isAtScrollTop
            }
            26 -> {
                val galnoTo = subject as GalnoTo
                galnoTo.detail
            }
            27 -> {
                val it = subject as CharSequence
                // Whitespace-only text such as "  " gives false.
                it.isNotBlank()
            }
            // Inverts the flag, so true gives false.
            28 -> !(subject as Boolean)
            else -> {
                val sort = subject as String
                // E.g. "a1b2" becomes 12 and is wrapped by toOptional. Non-empty text with no
                // digits, such as "abc", leaves an empty string, and toLong throws
                // NumberFormatException; it also throws for more digits than a Long holds.
                when {
                    // Keeps only the digits of the text
                    sort.isNotEmpty() -> Regex("[^0-9]").replace(sort, "").toLong().toOptional()
                    else -> Optional.empty()
                }
            }
        }
    }
}
