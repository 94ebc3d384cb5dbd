/*
 * Maps an integer id to one of many small conversions, predicates and view-building steps, each
 * applied to the single argument after casting it to the type that branch expects. The id is fixed
 * at construction, so an instance then behaves as a plain function, and passing a value of the
 * wrong type for that id throws ClassCastException. Two branches inflate data-binding layouts
 * under the given parent without attaching them and install an adapter. Branch 9 returns an
 * Observable that switches from true to false over time.
 */
package app.dispatch3

import app.content.mapping.ValueMapper
import adapter.BindingModelListAdapter
import app.convert.getOrNull
import app.dispatch1.ValueDispatcher
import app.dispatch2.MappingFunction
import app.events.ListChangeEvent
import app.iteration.SequenceHelper
import app.model4.ContentInfoModel
import app.model4.ContentSourceModel
import app.model4.ThreeStringState
import app.model7.ActivatedProduct
import app.model7.LikeIcon
import app.model7.Profile2
import app.model7.ShortBy
import app.model7.TipIconDomain
import app.outline.OptionalHelper
import app.sequence.Lists
import app.shopping.scroll.ResultViewBinder
import app.text.TextFormatter
import app.ui.binding.PagerAutoScrollBinding
import app.ui.binding.RecyclerViewBinding
import app.ui.flipper.DepthPageTransformer
import app.view.ChildViewSequence
import booster.domain.BannerType
import booster.domain.BoosterBannerDomain
import booster.dto.BoosterRankingData
import co.dalleno.booster.data.source.remote.model.response.BoosterRankingResponse
import java.util.Optional
import java.util.concurrent.TimeUnit
import presentation.torvadex.ItemBinder
import io.reactivex.rxjava3.core.Observable
import show.grip.data.api.responses.MoreListResponse
import show.grip.data.database.entities.MoreListEntity
import show.grip.data.firestore.entity.GameStateFirestoreEntity
import show.grip.data.firestore.entity.LiveStateFirestoreEntity
import show.grip.domain.model.BandBanner
import android.graphics.Color
import android.text.Editable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

@Suppress("UNCHECKED_CAST")
class LambdaDispatcher2(val id: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        return when (id) {
            0 -> (p as Editable).trim().isNotEmpty()
            // Counts distinct tip sequence numbers, so tips with tipSeq 1, 1 and 2 give 2.
            1 -> (p as List<TipIconDomain>).map { it.tipSeq }.distinct().size
            2 -> (p as BoosterBannerDomain).bannerType != BannerType.UNKNOWN
            3 -> (p as Profile2).userName
            4 ->
                (p as ViewGroup).run {
                    // Passing false keeps the inflated view detached, so the caller must add the
                    // returned binding's root itself.
                    val binding = DataBindingUtil.inflate<RecyclerViewBinding>(
                            LayoutInflater.from(context),
                            2131558701,
                            this, false, null
                    )
                    binding.recyclerView.adapter = BindingModelListAdapter().apply {
                        map(ContentInfoModel::class.java, ValueMapper(7))
                        map(ContentSourceModel::class.java, ItemBinder(7))
                    }
                    binding.recyclerView.itemAnimator = null
                    binding
                }
            // False for an empty Optional, and also when the present value is a
            // GameStateFirestoreEntity.Result.
            5 -> (p as Optional<*>).isPresent && p.get() !is GameStateFirestoreEntity.Result
            // get throws NoSuchElementException on an empty Optional.
            6 -> (p as Optional<*>).get() as LiveStateFirestoreEntity
            // Branches 7 and 8 run the same ADDED check.
            7 -> (p as ListChangeEvent<*>).type == ListChangeEvent.ListChangeType.ADDED
            8 -> (p as ListChangeEvent<*>).type == ListChangeEvent.ListChangeType.ADDED
            9 ->
                (p as Pair<*, *>).let { (isComingSoon, activatedProduct) ->
                    activatedProduct as Optional<ActivatedProduct>
                    if (!(isComingSoon as Boolean) && activatedProduct.isPresent) {
                        with(activatedProduct.get()) {
                            // true now, then false once 10 seconds have passed since creation
                            val timeLeft = 10000L - (System.currentTimeMillis() - createdAt)
                            // Example: createdAt 4000 ms ago gives timeLeft 6000, so true is
                            // emitted at once and false 6 seconds later; at 12000 ms ago timeLeft
                            // is -2000 and only false is emitted.
                            if (timeLeft > 0) Observable.merge(
                                    Observable.just(true),
                                    Observable.just(false).delay(timeLeft, TimeUnit.MILLISECONDS)
                            )
                            else Observable.just(false)
                        }
                    } else {
                        Observable.just(false)
                    }
                }
            10 -> p as Boolean
            11 ->
                (p as Optional<*>).run {
                    // An empty Optional still emits one value, the empty string, instead of
                    // emitting nothing.
                    takeIf { isPresent }?.let { Observable.just(TextFormatter.format((it.get() as ShortBy).message, 0)) }
                            ?: Observable.just("")
                }
            12 -> true
            // An empty Optional yields 0, and the mapped value must itself be an Int.
            13 -> (p as Optional<Any>).map(MappingFunction(0, ValueDispatcher(12))).orElse(0) as Int
            // A missing product or a null price both give an empty string.
            14 -> (p as Optional<ActivatedProduct>).getOrNull()?.price ?: ""
            15 -> (p as List<LikeIcon>).map { it.imageUrl }
            16 -> Lists.checked("it", p as List<*>)
            17 -> (p as MoreListEntity).cursor
            // Strips commas before parsing, so "1,234" gives 1234; any other character that toInt
            // cannot parse throws NumberFormatException.
            18 -> (p as CharSequence).map { it }.filter { it != ',' }.joinToString("").toInt()
            // Keeps only the low 32 bits, so values outside the Int range wrap around.
            19 -> (p as Long).toInt()
            // Drops sub-second precision: 2750 becomes 2 seconds and then 2000.
            20 -> TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(p as Long))
            21 -> (p as Lifecycle.State).isAtLeast(Lifecycle.State.RESUMED)
            // True only above 1,800,000, so exactly 1,800,000 gives false.
            22 -> p as Long > 30L * 60L * 1000

            23 ->
                (p as ViewGroup).run {
                    val binding = DataBindingUtil.inflate<PagerAutoScrollBinding>(
                            LayoutInflater.from(context),
                            2131559169,
                            this, false, null
                    )

                    with(binding) {
                        // Items of type ThreeStringState are bound through ResultViewBinder(17);
                        // items of other types get no mapping here.
                        pager.adapter = BindingModelListAdapter().apply {
                            map(ThreeStringState::class.java, ResultViewBinder(17))
                        }
                        pager.setPageTransformer(DepthPageTransformer())
                        // the pager's first child is its inner RecyclerView
                        (SequenceHelper.firstItem(ChildViewSequence(pager)) as RecyclerView).setHasFixedSize(true)
                    }
                    binding
                }

            24 -> (p as MoreListResponse).list
                    .map { BoosterRankingData.fromResponse(it as BoosterRankingResponse) }
            25 -> OptionalHelper.checked(p as Optional<*>, "it")
            // Caps the value at 25, so 40 gives 25, while smaller values, negatives included, pass
            // through unchanged.
            26 -> Math.min(p as Long, 25L)
            // parseColor throws IllegalArgumentException when the color text cannot be parsed.
            27 -> Color.parseColor((p as BandBanner).textColor)
            // True only when the state is at least RESUMED and the paired flag is also true.
            28 -> (p as Pair<androidx.lifecycle.Lifecycle.State, Boolean>).first.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED) && p.second
            else -> (p as app.model7.GalnoTo).liveId
        }
    }
}
