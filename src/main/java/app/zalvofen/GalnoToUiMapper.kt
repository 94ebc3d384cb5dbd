/*
 * Maps one untyped argument to a result picked by the constructor's id. This covers joining tags,
 * wrapping values in lists, choosing a LoadMoreType, inflating a card binding, streaming Firestore
 * changes, turning a quiz check into a Completable, and many boolean tests. Each branch casts arg
 * to its expected type, so other types throw ClassCastException. Any id not listed negates a
 * Boolean.
 */
package app.zalvofen

import android.view.LayoutInflater
import android.view.ViewGroup
import app.change.ChangeLambdas
import app.ui.binding.CardItemBinding
import app.document.DocumentLambdas
import app.entity.EntityLambdas
import app.filter.FilterLambdas
import app.main.navigation.LoadMoreType
import app.model7.Live
import app.model7.GalnoTo
import app.model7.RenteNix
import app.model7.SearchHome
import app.optional.OptionalFunction
import app.dorrinor.FunctionAdapter
import live.viewmodel2.PredicateAdapter
import app.filter3.FilterPredicate
import app.snapshot.SnapshotLambdas
import app.streaming.warning.WarningState
import app.ui.rx.MapFunction
import app.util.OptionalHelper
import com.google.firebase.firestore.QuerySnapshot
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.toFlowable
import java.util.Optional
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.days
import show.grip.data.api.apis.CheckInitialQuizQuestionResponse
import show.grip.domain.model.CategoryFilter
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.Roulette
import show.grip.domain.model.WelriViaModel
import timber.log.Timber

/** Single-argument lambda bodies merged into one class; [id] selects the body. */
class GalnoToUiMapper(private val id: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (id) {
            // Every tag is followed by a space, so ["a", "b"] gives "a b " with a trailing space.
            // The result is the StringBuilder itself, not a String.
            0 -> {
                val galnoTo = arg as GalnoTo
                val builder = StringBuilder()
                for (tag in galnoTo.tags) {
                    builder.append(tag)
                    builder.append(" ")
                }
                builder
            }

            1 -> listOf(arg as ContentKeyWithCover)

            2 -> {
                arg as Unit
                LoadMoreType.MORE
            }

            // Emits each of the snapshot's document changes in turn through the given filter and
            // map. Case 18 follows the same shape with other helpers.
            3 -> {
                val snapshot = arg as QuerySnapshot
                snapshot.documentChanges.toFlowable()
                    .filter(PredicateAdapter(15, SnapshotLambdas(7)))
                    .map(FunctionAdapter(13, DocumentLambdas(5)))
            }

            4 -> (arg as Flowable<*>).q(2000L, TimeUnit.MILLISECONDS)

            5 -> OptionalHelper.resolve(arg as Optional<*>, "it")

            6 -> {
                val group = arg as ViewGroup
                val inflater = LayoutInflater.from(group.context)
                CardItemBinding.inflate(inflater, group, false)
            }

            7 -> (arg as Live).user.userName

            // When flag is true the result is always true; otherwise it is true only if coverUrl
            // is neither null nor empty.
            8 -> {
                val (live, flag) = arg as Pair<Live, Boolean>
                if (!flag) !live.coverUrl.isNullOrEmpty() else true
            }

            9 -> (arg as WelriViaModel).banner

            10 -> !(arg as SearchHome).products.isEmpty()

            // True once strictly more than 86,400,000 ms have passed since the timestamp in arg,
            // so exactly one day ago gives false.
            11 -> 1.days.inWholeMilliseconds < System.currentTimeMillis() - (arg as Long)

            // A null location counts the same as an empty shortAddress and gives false.
            12 -> !(arg as RenteNix).location?.shortAddress.isNullOrEmpty()

            13 -> {
                val response = arg as CheckInitialQuizQuestionResponse
                // Only code 0 completes; any other code fails with the response message.
                if (response.code == 0) Completable.complete() else Completable.error(Throwable(response.message))
            }

            // True for exactly one element; an empty list gives false.
            14 -> (arg as List<*>).size == 1

            15 -> {
                arg as Unit
                LoadMoreType.REFRESH
            }

            16 -> {
                arg as String
                Unit
            }

            17 -> (arg as Roulette).remainTicket > 0

            18 -> {
                val snapshot = arg as QuerySnapshot
                snapshot.documentChanges.toFlowable()
                    .filter(FilterPredicate(29, ChangeLambdas(1)))
                    .map(MapFunction(19, EntityLambdas(29)))
            }

            19 -> !(arg as List<*>).isEmpty()

            20 -> (arg as Pair<*, *>).second

            // Only categorySeq is compared with the EMPTY filter, so any filter sharing that
            // sequence counts as empty.
            21 -> {
                val filter = arg as CategoryFilter
                filter.categorySeq != CategoryFilter.EMPTY.categorySeq
            }

            22 -> {
                Timber.tag("ChatAdapter")
                Timber.e(arg as Throwable?)
                Unit
            }

            // Only BAD counts, whereas GalnoToMapper case 10 treats every state except GOOD as
            // true.
            23 -> (arg as WarningState) == WarningState.BAD

            // An empty Optional stays empty; the function is applied only to a present value.
            24 -> (arg as Optional<*>).map(OptionalFunction(2, FilterLambdas(3)))

            else -> !(arg as Boolean)
        }
    }
}
