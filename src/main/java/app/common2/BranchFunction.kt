/*
 * Per-kind mapping functions. The constructor's kind picks one branch of invoke. That branch casts
 * the input to the type it expects and casts its result to S without a check, so a wrong input
 * type throws ClassCastException right there.
 */
package app.common2

import androidx.lifecycle.Lifecycle
import app.model7.CommentEntry
import app.model7.GalnoTo
import io.reactivex.Observable
import java.util.Optional
import java.util.concurrent.TimeUnit
import timber.log.Timber

class BranchFunction<T: Any, S: Any>(val kind: Int): Function1<T, S> {
    override fun invoke(p1: T): S {
        return when (kind) {
            // Kind 0 is true while the state is below RESUMED, so STARTED gives true and RESUMED
            // gives false.
            0 -> {
                val t = p1 as Lifecycle.State
                (!t.isAtLeast(Lifecycle.State.RESUMED)) as S
            }
            1 -> {
                val t = p1 as Throwable
                Timber.tag("BottomBannerViewModel").e(t)
                Unit as S
            }
            // Kind 2 is true when first is true or second is false, so (false, true) is the only
            // pair that gives false.
            2 -> {
                val (first, second) = p1 as Pair<Boolean, Boolean>
                (first || !second) as S
            }
            3 -> {
                val t = p1 as GalnoTo
                t.owner.userName as S
            }
            // Kind 4 returns an Observable: true arrives after a 300 ms timer and false arrives at
            // once.
            4 -> {
                val t = p1 as Boolean
                if (t) {
                    Observable.timer(300, TimeUnit.MILLISECONDS)
                        .map { true } as S
                } else {
                    Observable.just(false) as S
                }
            }
            5 -> {
                val t = p1 as List<*>
                t.isNotEmpty() as S
            }
            6 -> {
                // last() here and first() in kind 7 throw NoSuchElementException on an empty list.
                val source = (p1 as List<*>).last() as CommentEntry
                source as S
            }
            7 -> {
                val source = (p1 as List<*>).first() as CommentEntry
                source as S
            }
            else -> {
                // Every other kind maps a present Optional to whether its list is non-empty, and
                // an empty Optional stays empty.
                val reservations = p1 as Optional<Any>
                reservations.map { (it as List<*>).isNotEmpty() } as S
            }
        }
    }
}
