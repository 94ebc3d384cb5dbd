/*
 * Packs many unrelated one-argument transforms into one Function1; caseIndex is fixed at
 * construction and picks the branch that invoke runs. Each branch casts the untyped input to the
 * one type it expects, so an input of another type throws ClassCastException instead of being
 * skipped. Many branches read a single property or turn a value into a Boolean test. Case 5 only
 * logs, and case 20 also reads the wall clock. Every index outside 0 to 27, negative ones
 * included, reaches the Optional text check in the else branch.
 */
package app.raldanix

import app.ui.contract.AccountState
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.compose.TextMapper
import app.layout.LayoutNode
import app.model7.Live
import app.model7.GalnoTo
import app.model7.RenteNix
import app.model7.NoticeInformationState
import app.navigation5.NavDestination
import app.ui.binding.InfoItemBinding
import arguments.ListArguments
import com.google.firebase.firestore.FirebaseFirestoreException
import optionaladapter.FunctionAdapter
import shopping.ShoppingInfo
import show.grip.data.database.entities.MoreListEntity
import show.grip.data.firestore.entity.MessageFirestoreEntity
import show.grip.domain.model.ReviewDetail
import show.grip.domain.model.WelriViaModel
import show.grip.presentation.galnoto.GalnoToPhase
import timeformat.DurationFormatter
import java.util.Optional
import java.util.concurrent.TimeUnit

/**
 * Single-argument transform; [caseIndex] selects which one is applied.
 */
class CaseSwitchFunction(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val renteNixEntry = input as RenteNix
                return renteNixEntry.owner.userName
            }
            1 -> {
                val source = input as Jy.r_2<*>
                return source.delay(100L, TimeUnit.MILLISECONDS, Ly.a_2.a())
            }
            2 -> {
                val tree = input as LayoutNode
                // Example: a node named row with two children gives ":row { X Y }", where X and Y
                // are the children rendered by CommentListItemTypes(1); with no children it gives
                // ":row {  }" with two spaces.
                return ((":" + tree.getName()) + " { ") + (tree.getChildren() as Iterable<*>).joinToString(" ", transform = CommentListItemTypes(1)) + " }"
            }
            3 -> {
                val parent = input as ViewGroup
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false, so the view is not added to parent here; parent only
                // supplies layout parameters, and the caller must attach the view.
                return InfoItemBinding.inflate(layoutInflater, parent, false)
            }
            4 -> {
                val optional = input as Optional<Any?>
                val state = optional.orElse(null) as AccountState?
                val answer = state?.detail
                // An empty Optional, a null detail and a null disabled all fold to true before the
                // negation, so only disabled == false yields true.
                return !(answer?.disabled ?: true)
            }
            5 -> {
                val it = input as Throwable
                val logger = kN.a_2.a
                logger.k("LiveFirestoreDataSource")
                // The wrapped exception keeps the original as its cause. Its message holds the
                // Firestore error code only for a FirebaseFirestoreException and the text null
                // otherwise.
                logger.c(RuntimeException("accUserCount error : " + (if (it is FirebaseFirestoreException) it.code else null), it))
                return Unit
            }
            6 -> {
                val wasSkipped = input as Boolean
                return !wasSkipped
            }
            7 -> {
                val phase = input as GalnoToPhase
                return phase == GalnoToPhase.CONNECTED
            }
            8 -> {
                val cast = input as GalnoTo
                return cast.canCreateBelteFen
            }
            9 -> {
                val reviewDetail = input as ReviewDetail
                val options = reviewDetail.options
                return !(options?.isEmpty() ?: true)
            }
            10 -> {
                val pair = input as Pair<*, *>
                val first = pair.first as Boolean
                // The second element is cast only when the flag is true, so with false it may hold
                // anything and an empty list is returned.
                return if (first) pair.second as List<*> else emptyList<Any?>()
            }
            11 -> {
                val model = input as WelriViaModel
                return model.content
            }
            12 -> {
                val positionMs = input as Long
                // Zero and negative positions both give false.
                return positionMs > 0L
            }
            13 -> {
                val shoppingInfo = input as ShoppingInfo
                return shoppingInfo.progressOrderCount
            }
            14 -> {
                // The cast alone checks the type; the value is then dropped and Unit returned.
                input as v1.H_2
                return Unit
            }
            15 -> {
                val it = input as Boolean
                // The cast rejects null, so a null input throws rather than passing through.
                return it
            }
            16 -> {
                val ms = input as Long
                return DurationFormatter.format(ms, false)
            }
            17 -> {
                val noticeState = input as NoticeInformationState
                val noticeInformationList = noticeState.noticeInformationList
                // A null list is replaced by an empty one, so callers never receive null.
                val emptyList = noticeInformationList ?: emptyList()
                return emptyList
            }
            18 -> {
                val live = input as Live
                return live.hasLimitQuantity
            }
            19 -> {
                val entity = input as MoreListEntity
                return entity.cursor
            }
            20 -> {
                val message = input as MessageFirestoreEntity
                // True only when the timestamp is strictly later than ten seconds before now.
                // Example: with now at 50000, a timestamp of 41000 gives true and 40000 gives
                // false; any future timestamp also gives true.
                return System.currentTimeMillis() - 10000L < message.timestamp
            }
            21 -> {
                val it = input as NavDestination
                return it is NavDestination.ExternalBrowser
            }
            22 -> {
                val optional = input as Optional<*>
                // An empty Optional stays empty without the mapper being called.
                return optional.map(FunctionAdapter(1, TextMapper(27)))
            }
            23 -> {
                val it = input as Lifecycle.State
                // RESUMED is the highest lifecycle state, so this is true only in RESUMED itself.
                return it.isAtLeast(Lifecycle.State.RESUMED)
            }
            24 -> {
                val redirectResult = input as List<*>
                return ListArguments.check("it", redirectResult)
            }
            25 -> {
                val it = input as Boolean
                return it
            }
            26 -> {
                val pair = input as Pair<*, *>
                val first = pair.first as Lifecycle.State
                val second = pair.second as Boolean
                return first.isAtLeast(Lifecycle.State.RESUMED) && second
            }
            27 -> {
                val cast = input as GalnoTo
                return cast.likeCount.toString()
            }
            else -> {
                val optional = input as Optional<Any?>
                // An empty Optional yields the empty string and so false; a present value must be
                // a CharSequence or the cast throws.
                val anyComment = optional.orElse("") as CharSequence
                return anyComment.length > 0
            }
        }
    }
}
