/*
 * Turns one input into one output, picking the conversion by the kind fixed at construction, so
 * one class can serve as many different single-argument lambdas. Each call casts the untyped value
 * to the type its branch expects and returns an untyped result, so a wrong input type fails with
 * ClassCastException only when invoked. Branches keep no state between calls, and any kind not
 * listed falls through to the final Reservation branch.
 */
package show.grip.mapping

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Flowable
import adapter.BindingModelListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import binder.BindingFactoryFunction
import app.ui.binding.ListScreenBinding4
import app.ui.binding.ReviewItemBinding2
import co.dalleno.share.data.source.remote.InvitationShareResponse
import app.convert.getOrNull
import app.recycler.grid.GridSpacingItemDecoration
import decoration.ItemSpacing
import app.common2.DensityUtils
import griditem.GridItem
import holder.HolderFactoryFunction
import kotlinx.serialization.json.JsonBuilder
import listing.ListComponents
import app.model7.AuthUser
import app.model7.ContentTag
import app.model7.CouponCountInfo
import model.PaymentToolItem
import model.ProfileSummary
import app.model7.TimeDeal
import app.navigation5.NavDestination
import app.content.mapping.PlaybackSpeed
import section.SectionItem
import show.grip.data.firestore.entity.LiveInfoFirestoreEntity
import show.grip.domain.model.LiveType
import show.grip.domain.model.Reservation
import show.grip.domain.model.ReviewDetail
import app.recycler.spacing2.AnimationConstants
import app.recycler.spacing2.ItemSpaceResolver
import app.recycler.spacing2.PlayerConstants2
import touch.TouchListener
import utils.StringConcatHelper
import java.util.Optional
import java.util.concurrent.TimeUnit

/**
 * The kind is read only inside invoke and is never range-checked, so an unknown kind shows up only
 * when a non-Reservation value is passed.
 */
class BooleanSupplierFunction(val kind: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any = when (kind) {
        // Mutates the builder in place and returns Unit, so the call matters only for its effect
        // on the builder.
        0 -> { val builder = value as JsonBuilder; builder.coerceInputValues = true; builder.ignoreUnknownKeys = true; Unit }
        1 -> { val (_, second) = value as Pair<*, *>; second as List<*> }
        2 -> { val it = value as List<*>; !it.isEmpty() }
        // An existing selection is kept; only when it is empty does it fall back to the item's
        // method, and a null method yields an empty Optional rather than null.
        3 -> { val (first, second) = value as Pair<*, *>; val item = first as PaymentToolItem; val selected = second as Optional<*>; if (!selected.isPresent) Optional.ofNullable(item.method) else selected }
        // Inflates the list screen without attaching it to the parent and wires a grid adapter for
        // GridItem rows and a section adapter for SectionItem rows; both views get fixed size and
        // no item animator.
        4 -> {
            val group = value as ViewGroup
            val inflater = LayoutInflater.from(group.context)
            val screen = ListScreenBinding4.inflate(inflater, group, false)
            val gridView = screen.gridView
            // resolves the shared factory before the adapter is built
            ListComponents.gridAdapterFactory.value
            val gridAdapter = BindingModelListAdapter()
            gridAdapter.register(GridItem::class.java, BindingFactoryFunction(11))
            gridView.adapter = gridAdapter
            gridView.addItemDecoration(ListComponents.gridDecorationFactory.value.createDecoration())
            gridView.addOnItemTouchListener(TouchListener())
            gridView.setHasFixedSize(true)
            gridView.itemAnimator = null
            val sectionFactory = ListComponents.sectionAdapterFactory
            sectionFactory.value
            val listAdapter = BindingModelListAdapter()
            listAdapter.register(SectionItem::class.java, HolderFactoryFunction(19))
            val listView = screen.listView
            listView.adapter = listAdapter
            sectionFactory.value
            val outerSpacing = ItemSpaceResolver()
            // Gaps are looked up by the pair of neighbouring item classes: the outer resolver
            // gives 0 dp between the two different classes and 32 dp between two
            // AnimationConstants items, while the inner one below gives 16 dp and 12 dp.
            outerSpacing.putSpaceInfo(PlayerConstants2::class.java, AnimationConstants::class.java, ItemSpacing.SpaceInfo(DensityUtils.dpToPx(0f), 0, 6, 0))
            outerSpacing.putSpaceInfo(AnimationConstants::class.java, PlayerConstants2::class.java, ItemSpacing.SpaceInfo(DensityUtils.dpToPx(0f), 0, 6, 0))
            outerSpacing.putSpaceInfo(AnimationConstants::class.java, AnimationConstants::class.java, ItemSpacing.SpaceInfo(DensityUtils.dpToPx(32f), 0, 6, 0))
            val innerSpacing = ItemSpaceResolver()
            innerSpacing.putSpaceInfo(PlayerConstants2::class.java, AnimationConstants::class.java, ItemSpacing.SpaceInfo(DensityUtils.dpToPx(16f), 0, 6, 0))
            innerSpacing.putSpaceInfo(AnimationConstants::class.java, PlayerConstants2::class.java, ItemSpacing.SpaceInfo(DensityUtils.dpToPx(16f), 0, 6, 0))
            innerSpacing.putSpaceInfo(AnimationConstants::class.java, AnimationConstants::class.java, ItemSpacing.SpaceInfo(DensityUtils.dpToPx(12f), 0, 6, 0))
            listView.addItemDecoration(GridSpacingItemDecoration(outerSpacing, innerSpacing, true))
            listView.setHasFixedSize(true)
            listView.itemAnimator = null
            screen
        }
        5 -> { val it = value as Optional<*>; StringConcatHelper.checkPresent(it, "it") }
        6 -> { val it = value as LiveType; it == LiveType.TEST }
        7 -> { val it = value as ReviewDetail; it.commentMore }
        8 -> { val it = value as ViewGroup; val inflater = LayoutInflater.from(it.context); ReviewItemBinding2.inflate(inflater, it, false) }
        // An empty Optional and a missing name both give an empty string, never null.
        9 -> { val it = value as Optional<*>; val profile = it.getOrNull() as ProfileSummary?; profile?.name ?: "" }
        // Any nonzero count, negative ones included, gives true.
        10 -> { val it = value as CouponCountInfo; it.count != 0 }
        11 -> {
            val it = value as PlaybackSpeed
            // Maps by position rather than by constant name, so reordering PlaybackSpeed changes
            // the result; ordinal 1 gives 1.5f, and any ordinal past 4 throws.
            when (it.ordinal) {
                0 -> 1.0f
                1 -> 1.5f
                2 -> 2.0f
                3 -> 3.0f
                4 -> 8.0f
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Zero and negative values give false.
        12 -> { val it = value as Int; it > 0 }
        13 -> { val it = value as Boolean; !it }
        14 -> { val it = value as Boolean; !it }
        15 -> { val authUser = value as AuthUser; val destination: NavDestination = if (authUser.role.isInfluencer()) NavDestination.Influencer(authUser.id) else NavDestination.RequiredFlag("isSeller"); Single.j(destination) }
        // With a schedule, the amount passed with TimeUnit.MILLISECONDS is the schedule time minus
        // now, so a timestamp 5000 ms ahead gives 5000 and a past one gives a negative number.
        16 -> { val (first, second) = value as Pair<*, *>; val schedule = first as Optional<*>; val payload = second as Optional<*>; if (schedule.isPresent) Flowable.E(payload).q((schedule.get() as TimeDeal.Schedule).timestamp - System.currentTimeMillis(), TimeUnit.MILLISECONDS) else Flowable.E(payload) }
        17 -> { value as Float; Unit }
        // An empty Optional throws NoSuchElementException instead of giving null.
        18 -> { val it = value as Optional<*>; it.get() as LiveInfoFirestoreEntity }
        // Int arithmetic wraps, so Int.MAX_VALUE doubles to -2.
        19 -> { val it = value as Int; it * 2 }
        20 -> { val it = value as Throwable; val logger = kN.a_2.a; logger.k("ProducerReviewsVM"); logger.c(it); Unit }
        21 -> { val it = value as ContentTag; it.name ?: "" }
        22 -> { val it = value as InvitationShareResponse; it.result }
        else -> { val it = value as Reservation; it.featured }
    }
}
