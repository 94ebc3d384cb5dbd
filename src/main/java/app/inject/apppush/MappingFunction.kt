/*
 * Performs one of many conversions on an untyped stream value, picked by the caseIndex fixed at
 * construction. Each case casts its argument to the type it expects and returns a derived value, a
 * view binding, a Flowable or Unit. A mismatched argument type throws ClassCastException. Indices
 * without a case fall through to the final length return.
 */
package app.inject.apppush

import android.view.ViewGroup
import app.ui.binding.FourTextBinding
import app.ui.binding.ProfileHeaderBinding2
import changes.ChangeFunctionAdapter
import changes.ChangeLambdas
import co.dalleno.common.ui.widget.player.VideoPlayerView
import content.ContentRow
import app.convert.toOptional
import countdown.CountdownFunctionAdapter
import countdown.CountdownLambdas
import countdown.CountdownMapAdapter
import app.common2.DensityUtils
import documents.DocumentLambdas
import filters.FilterFunctionAdapter
import firestore.GameSnapshot
import com.google.firebase.firestore.QuerySnapshot
import formatting.FormatLambdas
import lambdas.ChangeTypeLambdas
import lambdas.DocumentMapLambdas
import lambdas.TimeLambdas
import timber.log.Timber as Logger
import mappers.MapperFunctionAdapter
import mapping.MappingFunctionAdapter
import app.model7.ConsumerProfile
import app.model7.Like
import app.model7.RenteNix
import app.model7.SearchHome
import app.model7.VideoDetail
import operators.BackpressureFlowable
import operators.EmptyFlowable
import operators.FilterFlowable
import operators.MapFlowable
import app.main.navigation.LoadMoreType
import app.profile.edit.ProfileEditState
import io.reactivex.rxjava3.core.Flowable
import sources.DataFactory
import tickers.TickFunctionAdapter
import show.grip.data.api.responses.SearchPagingResponse
import show.grip.data.cache.entity.ContentRollingQnACacheEntity
import show.grip.data.database.entities.MoreListEntity
import show.grip.data.firestore.entity.GameFirestoreEntity
import show.grip.data.firestore.entity.GameStateFirestoreEntity
import show.grip.data.firestore.entity.MetaBulkFirestoreEntity
import show.grip.domain.model.ContentType
import show.grip.domain.model.ReviewDetail
import show.grip.domain.model.RouletteResult
import java.util.Optional
import java.util.concurrent.TimeUnit

class MappingFunction(val caseIndex: Int) : (Any) -> Any? {

    override fun invoke(it: Any): Any? {

        when (caseIndex) {

            0 -> {
                val size = it as Int
                // True only when the integer exceeds 115 dp converted to pixels, so the outcome
                // depends on screen density.
                return size > DensityUtils.dpToPx(115)
            }

            1 -> {
                val group = it as ViewGroup
                // The same ViewGroup supplies the inflater and is passed as the parent argument,
                // and case 9 follows this pattern.
                return ViewHelper.inflaterFrom(group, "it", "from(...)", "inflater").let {
                    ProfileHeaderBinding2.inflate(it, group, false)
                }
            }

            2 -> {
                // A null from toObject skips run and reaches toOptional as null instead of
                // throwing.
                return (it as GameSnapshot).toObject(GameFirestoreEntity::class.java)
                    ?.run { GameStateFirestoreEntity.fromFirestore(this) }
                    .toOptional()
            }

            3 -> {
                val error = it as Throwable
                // The tag is set just before the log call it labels. The message shows null when
                // the error is not of the cast type, and Unit is returned after logging.
                Logger.tag("LiveFirestoreDataSource")
                Logger.e(
                    RuntimeException(
                        "activatedProduct error : ${(error as? com.google.firebase.firestore.c_2)?.a}",
                        error
                    )
                )
                return Unit
            }

            4 -> {
                val changes = (it as QuerySnapshot).documentChanges
                // Filtering happens before mapping, so only changes that pass the filter are
                // mapped, and the caller gets a Flowable rather than a list.
                val filtered = FilterFlowable(DataFactory.fromChanges(changes), ChangeFunctionAdapter(13, ChangeLambdas(7)))
                return MapFlowable(filtered, MapperFunctionAdapter(14, DocumentLambdas(10)))
            }

            5 -> {
                // A null ac gives a Flowable that emits nothing; otherwise exactly one item is
                // emitted.
                return (it as MetaBulkFirestoreEntity).ac
                    ?.let { Flowable.just(it) }
                    ?: EmptyFlowable.INSTANCE
            }

            6 -> {
                val time = it as Long
                // For a positive time, a tick every 100 ms passes through two map stages, a
                // backpressure stage and a final format stage. A time of 0 or below emits a single
                // empty string instead.
                return if (time > 0L) {
                    val ticks = Flowable.interval(100L, TimeUnit.MILLISECONDS)
                    val mapped = MapFlowable(ticks, TickFunctionAdapter(13, TimeLambdas(time, 6)))
                    val counted = MapFlowable(mapped, CountdownFunctionAdapter(14, CountdownLambdas(8)))
                    MapFlowable(BackpressureFlowable(counted), CountdownMapAdapter(12, FormatLambdas(5)))
                } else {
                    Flowable.just("")
                }
            }

            7 -> { return ContentRow(it as String, ContentType.VIDEO_LIVE, true, false, true, false) }
            // A null product gives an empty Optional rather than an error.
            8 -> { return Optional.ofNullable((it as ReviewDetail).product) }
            9 -> {
                val group = it as ViewGroup
                return ViewHelper.inflaterFrom(group, "it", "from(...)", "inflater").let {
                    FourTextBinding.inflate(it, group, false)
                }
            }
            // For example, a reviewCount of 3 becomes the string "3".
            10 -> { return (it as ConsumerProfile).reviewCount.toString() }
            11 -> { return (it as SearchHome).productTags }
            12 -> { return (it as VideoPlayerView.PlayerProgress).position }
            13 -> { return (it as RenteNix).likeCount }
            14 -> {
                it as ProfileEditState.ProfileEditLoaded.LocationType
                return Unit
            }
            // get throws NoSuchElementException on an empty Optional, and case 20 behaves the same
            // way.
            15 -> { return (it as Optional<*>).get() as ContentRollingQnACacheEntity }
            16 -> {
                // A null list is treated as empty, which gives an empty id list.
                return (it as SearchPagingResponse).list.orEmpty().map { it.contentId}
            }
            // Cases 17 and 19 negate the flag, while case 18 passes it through unchanged.
            17 -> { return !(it as Boolean) }
            18 -> { return it as Boolean }
            19 -> { return !(it as Boolean) }
            20 -> { return (it as Optional<*>).get() as QuerySnapshot }
            // The input is ignored, and every value maps to REFRESH.
            21 -> { return LoadMoreType.REFRESH }
            22 -> { return (it as VideoDetail).noticeInformationList.orEmpty() }
            23 -> { return (it as Pair<*, *>).first as Like }
            24 -> { return (it as MoreListEntity).more }
            25 -> { return (it as RouletteResult).content.orEmpty() }
            26 -> {
                val changes = (it as QuerySnapshot).documentChanges
                // Uses the same filter-then-map shape as case 4, but with different adapter and
                // lambda types.
                val filtered = FilterFlowable(DataFactory.fromChanges(changes), FilterFunctionAdapter(21, ChangeTypeLambdas(29)))
                return MapFlowable(filtered, MappingFunctionAdapter(17, DocumentMapLambdas(25)))
            }
            // Rejects surrogates, non-spacing marks and other symbols
            27 -> { return !(Character.getType(it as Char) in arrayOf(Character.SURROGATE.toInt(), Character.NON_SPACING_MARK.toInt(), Character.OTHER_SYMBOL.toInt())) }
            28 -> { return it.let { it as List<*> }.isNotEmpty() }

        }

        // Reached for any caseIndex without a case, such as 29 or -1, and returns the text length.
        // A non-CharSequence argument throws ClassCastException.
        return (it as CharSequence).length

    }

}
