/*
 * Maps one input value to one result, with the conversion picked by the fixed `kind` given at
 * construction. Each branch casts `p1` to the type it expects and then derives the result:
 * unwrapped optionals, negated or tested flags, delayed or timed streams, inflated data bindings
 * and text or resource-id labels. Kind 3 builds a whole section list, and its adapter registers
 * `MappingFunction(14)` for primary items, so this class also supplies its own item bindings. Any
 * kind outside 0 to 28 falls to the last branch, which accepts a nullable `Throwable` and returns
 * `Unit`.
 */
package app.dispatch2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binders.BinderFunction
import app.common2.DensityUtils
import app.convert.toOptional
import app.effects.DrawablePool
import app.model7.AuthUser
import app.model7.GalnoTo
import app.model7.RenteNix
import app.model7.Profile2
import app.reactive.Observable
import app.reactive.SignalStream
import app.recycler.adapter.TypedListAdapter
import app.recycler.grid.SpacingItemDecoration
import app.recycler.spacing2.AnyItem
import app.recycler.spacing2.ItemSpaceResolver
import app.recycler.spacing2.ListEdge
import app.recycler.touch.ItemTouchHandler
import app.section.FooterItem
import app.section.PrimaryItem
import app.section.SecondaryItem
import app.section.SectionDependencies
import app.ui.binding.ItemCardBinding
import app.ui.binding.PrimaryItemBinding
import app.ui.binding.SectionListBinding
import app.viewholders.ViewHolderFunction
import co.dalleno.user.data.local.source.model.MyUserEntity
import live.viewmodel2.DelegatingConsumer
import live.viewmodel2.LiveViewModel
import show.grip.domain.model.ProductSortType
import show.grip.domain.model.Roulette
import show.grip.presentation.beltefen.enroll.EnrollBelteFenViewModel
import java.util.Optional
import java.util.concurrent.TimeUnit

/**
 * Function that maps its input in the way selected by [kind].
 */
class MappingFunction(@JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * Every branch casts before it computes, so an input of the wrong type throws
     * `ClassCastException` instead of yielding null or a default.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // `Optional.get` throws `NoSuchElementException` on an empty optional, and the held
            // value must be a `String`.
            0 -> (p1 as java.util.Optional<*>).get() as String
            // The cast only checks that the input is an `Int`; the result is the same constant
            // string for any value.
            1 -> { p1 as Int; "live_item" }
            // Gives the time left until the given epoch-millisecond moment: an input 5000 ms ahead
            // of now gives about 5000, and a past moment gives a negative number.
            2 -> { p1 as Long; p1 - System.currentTimeMillis() }
            3 -> {
                val group = p1 as ViewGroup
                val inflater = LayoutInflater.from(group.context)
                // Layout resource id of the section list
                val binding = DataBindingUtil.inflate<SectionListBinding>(inflater, 2131558785, group, false, null)
                val recyclerView = binding.recyclerView
                // Resolves the lazily created adapter factory before the adapter is built
                SectionDependencies.adapterFactory.value
                val adapter = TypedListAdapter()
                // Primary item views are inflated by kind 14 of this same class, which returns a
                // `PrimaryItemBinding`.
                adapter.register(PrimaryItem::class.java, MappingFunction(14))
                adapter.register(SecondaryItem::class.java, BinderFunction(13))
                adapter.register(FooterItem::class.java, ViewHolderFunction(13))
                recyclerView.adapter = adapter
                // Resolves the lazily created decoration factory before the decoration is built
                SectionDependencies.decorationFactory.value
                val rules = ItemSpaceResolver()
                // Each rule sets the gap between a leading and a trailing item type, with dp
                // converted to pixels. For example, `ListEdge` followed by `PrimaryItem` gets 16
                // dp, and two adjacent primary items get 13 dp.
                rules.add(ListEdge::class.java, PrimaryItem::class.java, SpacingItemDecoration.Spacing(DensityUtils.dpToPx(16f)))
                rules.add(PrimaryItem::class.java, PrimaryItem::class.java, SpacingItemDecoration.Spacing(DensityUtils.dpToPx(13f)))
                rules.add(PrimaryItem::class.java, ListEdge::class.java, SpacingItemDecoration.Spacing(DensityUtils.dpToPx(16f)))
                rules.add(ListEdge::class.java, SecondaryItem::class.java, SpacingItemDecoration.Spacing(DensityUtils.dpToPx(16f)))
                rules.add(SecondaryItem::class.java, SecondaryItem::class.java, SpacingItemDecoration.Spacing(DensityUtils.dpToPx(13f)))
                rules.add(SecondaryItem::class.java, ListEdge::class.java, SpacingItemDecoration.Spacing(DensityUtils.dpToPx(16f)))
                // `AnyItem` as the leading type gives every footer a 30 dp gap above it, whatever
                // item comes before it.
                rules.add(AnyItem::class.java, FooterItem::class.java, SpacingItemDecoration.Spacing(DensityUtils.dpToPx(30f)))
                rules.add(FooterItem::class.java, ListEdge::class.java, SpacingItemDecoration.Spacing(DensityUtils.dpToPx(30f)))
                recyclerView.addItemDecoration(SpacingItemDecoration(rules, false))
                recyclerView.addOnItemTouchListener(ItemTouchHandler())
                recyclerView.setHasFixedSize(true)
                // Setting the animator to null turns off RecyclerView's add, remove and change
                // animations for this list.
                recyclerView.itemAnimator = null
                binding
            }
            // Kinds 4, 5, 19 and 24 all make the same 2000 ms `delay` call on the stream.
            4 -> (p1 as SignalStream<*>).delay(2000, TimeUnit.MILLISECONDS)
            5 -> (p1 as SignalStream<*>).delay(2000, TimeUnit.MILLISECONDS)
            // Negates the flag, so true becomes false and false becomes true.
            6 -> !(p1 as Boolean)
            7 -> {
                val group = p1 as ViewGroup
                val inflater = LayoutInflater.from(group.context)
                // Layout resource id of the item card
                DataBindingUtil.inflate<ItemCardBinding>(inflater, 2131559142, group, false, null)
            }
            8 -> {
                val status = p1 as LiveViewModel.Status
                (status == LiveViewModel.Status.ACTIVATE || status == LiveViewModel.Status.SEMI_ACTIVATE)
            }
            // For an empty list `firstOrNull` gives null, which is then passed to `toOptional`.
            9 -> { p1 as List<*>; p1.firstOrNull().toOptional() }
            // True only for lists with two or more elements; an empty or single-element list gives
            // false.
            10 -> { p1 as List<*>; (p1.size > 1) }
            11 -> { p1 as RenteNix; p1.state }
            12 -> {
                val isOpen = p1 as Boolean
                // When open, the result is a 300 ms timer mapped through the delegating consumer;
                // when closed, it is an observable that emits false at once.
                if (isOpen) {
                    Observable.timer(300, TimeUnit.MILLISECONDS)
                        .map(DelegatingConsumer(6, CommentTheme(15)))
                } else {
                    Observable.just(false)
                }
            }
            13 -> {
                val profile = p1 as Profile2
                // A null `profileUrl` becomes an empty string, so callers never get null here.
                profile.profileUrl ?: ""
            }
            14 -> {
                val group = p1 as ViewGroup
                val inflater = LayoutInflater.from(group.context)
                // Layout resource id of the primary section item
                DataBindingUtil.inflate<PrimaryItemBinding>(inflater, 2131558782, group, false, null)
            }
            // Gives false for every string; the cast only checks the input type.
            15 -> { p1 as String; false }
            16 -> {
                val user = p1 as MyUserEntity
                // `copy` returns a new user object with `smsAuth` set to true and the other fields
                // unchanged; the input object is left as it was.
                user.copy(smsAuth = true)
            }
            17 -> {
                val field = p1 as EnrollBelteFenViewModel.Field
                field == EnrollBelteFenViewModel.Field.QUANTITY
            }
            // The `Long` input is only checked for type, and `random()` throws on an empty
            // drawable collection.
            18 -> { p1 as Long; DrawablePool.drawables.value.random() }
            19 -> (p1 as SignalStream<*>).delay(2000, TimeUnit.MILLISECONDS)
            20 -> {
                val user = p1 as AuthUser
                user.userName
            }
            // Turns the array into a list that holds the same elements in the same order.
            21 -> { p1 as Array<Any?>; p1.toList() }
            22 -> { p1 as Boolean; kotlin.Unit }
            23 -> {
                val roulette = p1 as Roulette
                roulette.remainTicket.toString()
            }
            24 -> (p1 as SignalStream<*>).delay(2000, TimeUnit.MILLISECONDS)
            25 -> {
                val sortType = p1 as ProductSortType
                // String resource id of the sort type label
                when (sortType) {
                    ProductSortType.RECENT_LIVE -> 2132019423
                    ProductSortType.LIVE_RANKING -> 2132019419
                    ProductSortType.LOW_PRICE -> 2132019421
                    ProductSortType.HIGH_PRICE -> 2132019420
                    ProductSortType.RECENT -> 2132019422
                    ProductSortType.REVIEW -> 2132019424
                    ProductSortType.SALES_COUNT -> 2132019425
                }
            }
            // True for `RESUMED` and any higher state; kind 28 is the only later branch, and kind
            // 27 repeats this same check.
            26 -> { p1 as androidx.lifecycle.Lifecycle.State; p1.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED) }
            27 -> { p1 as androidx.lifecycle.Lifecycle.State; p1.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED) }
            28 -> {
                val galnoTo = p1 as GalnoTo
                // Gives the user name of the object's owner rather than of a user passed in
                // directly.
                galnoTo.owner.userName
            }
            else -> { p1 as Throwable?; kotlin.Unit }
        }
    }
}
