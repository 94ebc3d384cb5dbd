/*
 * Turns one untyped argument into a value, with the branch chosen by the arity given at
 * construction. Each branch casts the argument and then tests it, reads a field, builds a model,
 * or runs a side effect such as logging or configuring a dialog builder. Branches keep no shared
 * state. Casting the wrong type throws ClassCastException, and the !! on nullable tuple members
 * throws NullPointerException when a member is null.
 */
package presentation.torvadex

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import dialog.ConfirmDialogBuilder
import app.dispatch5.ColorIdSupplier
import app.form.AuthMethod
import app.live.product.ItemResourceProvider
import app.live.product.StyleResourceProvider
import app.galnoto.log.LogEntry
import app.model7.BidirectionalList
import app.model7.ConsumerProfile
import app.model7.ContentQnAEntry
import app.model7.Live
import app.model7.RenteNix
import app.response.Response2
import app.scroll.target.ScrollTarget
import com.google.firebase.firestore.FirebaseFirestoreException
import filter.apply.ItemStateProvider
import io.reactivex.Observable
import shopping.ShoppingInfo
import show.grip.domain.model.HighlightTimeRange
import show.grip.domain.model.User
import show.grip.presentation.filtercontrol.Filter
import timber.log.Timber
import java.util.Calendar
import kotlin.math.max

/**
 * Single-argument function whose behaviour is selected by [arity].
 */
class KeyFunction(
    @JvmField val arity: Int,
) : (Any?) -> Any? {

    /**
     * Any arity outside 0 to 23 goes to the Calendar branch and returns the minute field.
     */
    override fun invoke(p1: Any?): Any? = when (this.arity) {

        // True for entries added within the last five seconds.
        0 -> (p1 as ContentQnAEntry).let {
            // Both conditions must hold: an ADDED entry 4999 ms old passes, while one 5000 ms old
            // or with another change type does not.
            System.currentTimeMillis().minus(it.event.timeMillis) < 5000 && it.changeType == ContentQnAEntry.ChangeType.ADDED
        }

        // Emits a single Unit only for PHONE_NUMBER; other methods complete without emitting, so
        // anything chained downstream runs only for that method.
        1 -> (p1 as AuthMethod).let { authMethod ->
            if (authMethod == AuthMethod.PHONE_NUMBER) Observable.just(Unit) else Observable.empty<Unit>()
        }

        // A string of spaces still counts as non-empty here.
        2 -> (p1 as String).let { it.length > 0 }

        3 -> (p1 as Throwable).let { e ->
            Timber.tag("LiveFirestoreDataSource")
            // The tag set just above applies to this log call. as? leaves the code null for
            // non-Firestore errors, and the original throwable is kept as the cause.
            Timber.e(RuntimeException("lastNotification error : ${(e as? FirebaseFirestoreException)?.code}", e))
        }

        // !! throws NullPointerException if either of the first two values is null; only the third
        // is non-null by type.
        4 -> (p1 as Triple<Boolean?, Boolean?, Boolean>).let { (first, second, third) ->
            LogEntry.Camera(first!!, second!!, third)
        }

        // Configures the builder in place and returns Unit; nothing here builds or displays the
        // dialog.
        5 -> (p1 as ConfirmDialogBuilder).let {
            it.title(ItemResourceProvider(1))
            it.message(StyleResourceProvider(2))
            it.positiveButton(ColorIdSupplier(0), true)
            Unit
        }

        // Grade name tinted with the grade colour, or "" when either is missing.
        6 -> (p1 as ConsumerProfile).let {
            if (it.gradeColor.isNullOrEmpty() || it.gradeName.isNullOrEmpty()) { "" } else
            {
                SpannableStringBuilder()
                    .apply {
                       // Color.parseColor throws IllegalArgumentException on a colour string it
                       // cannot parse.
                       val color: Int = Color.parseColor(it.gradeColor)
                       val span: ForegroundColorSpan = ForegroundColorSpan(color)
                       val start: Int = this.length
                       this.append(it.gradeName)
                       // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start takes the
                       // colour, but text appended at the end does not.
                       this.setSpan(span, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                       } } }

        7 -> (p1 as Boolean).let { sponsorshipPurchaseMode -> sponsorshipPurchaseMode.not() }

        // first!! throws if the string is null; the result is true only for an empty string, a
        // false flag and a sponsorship live.
        8 -> (p1 as Triple<String?, Boolean, Live>).let {
            (it.first!!.isEmpty() && !it.second && it.third.sponsorship)
        }

        9 -> (p1 as Filter).let { it is ItemStateProvider }

        10 -> (p1 as List<Any?>).let { it.isEmpty() }

        // toInt keeps only the low 32 bits, so values beyond the Int range wrap rather than clamp.
        11 -> (p1 as Long).toInt()

        // Latest of range end and given time, truncated to whole seconds.
        12 -> (p1 as Pair<HighlightTimeRange, Long?>).let { (range, time) ->
            val absTimeMax: Long = max(range.end, time!!)
            // time!! above throws on null; integer division then truncates, so max(12345, 9800) =
            // 12345 becomes 12000.
            absTimeMax.div(1000).times(1000)
        }

        // A missing location and a missing shortAddress both become an empty string.
        13 -> (p1 as RenteNix).let { it.location?.shortAddress ?: "" }

        14 -> (p1 as User).let { it.monthlySeller }

        15 -> (p1 as ShoppingInfo).let { it.userGrade?.imageUrl ?: "" }

        16 -> (p1 as Long).toInt()

        17 -> {
            p1 as Int
            "shorts_item"
        }

        18 -> (p1 as Live).let { it.hasGroupPurchase }

        // Moves the position back one, so (5, 20) targets position 4 with offset 20, and position
        // 0 gives -1.
        19 -> (p1 as Pair<Int, Int>).let { (position, offset) ->
            ScrollTarget.SmoothScrollTarget(position - 1, offset)
        }

        20 -> {
            // The string is only cast; every input maps to INITIAL.
            p1 as String
            Response2.INITIAL
        }

        21 -> (p1 as Boolean)

        22 -> {
            // The nullable Int is ignored, and the branch returns Unit.
            p1 as Int?
            Unit
        }

        // True when the items list holds no elements.
        23 -> (p1 as BidirectionalList<Any>).let { it.items.isEmpty() }

        else -> (p1 as Calendar).get(Calendar.MINUTE)
    }
}
