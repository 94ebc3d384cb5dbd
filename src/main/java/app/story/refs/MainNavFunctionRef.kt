/*
 * One-argument function reference serving eight targets, chosen by a kind from 0 to 7. Each
 * constructor sets the kind together with the owner class, method name and JVM signature that
 * FunctionReferenceImpl keeps as reference metadata. invoke switches on kind alone and casts the
 * receiver and argument to that kind's types. Most kinds forward to a single method. Kind 2 saves
 * recent products inline, and the fallback kind applies an offset to a p_2 receiver and returns
 * the part it consumed.
 */
package app.story.refs

import app.data.ProfileApi
import app.feed3.SearchRepositoryImpl
import app.mapper.LiveStateMapper
import app.model7.DiscoverEntryProductCategory
import app.rx.adapter.GripWebFragmentArgs
import co.dalleno.story.ui.hashtag.viewmodel.HashtagStoryListViewModel
import fullcategory.FullCategoryViewModel
import hashtag.story.coroutine.HashtagStoryListener
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.abs
import kotlin.math.pow
import r0.p_2
import show.grip.data.firestore.entity.LiveStateFirestoreEntity
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragmentArgs
import show.grip.presentation.search.SearchNavDestFragment

class MainNavFunctionRef private constructor(
    val kind: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    functionName: String,
    signature: String,
) :
    FunctionReferenceImpl(1, receiver, ownerClass, functionName, signature, 0),
    Function1<Any?, Any> {

    constructor(viewModel: HashtagStoryListViewModel) : this(
        0,
        viewModel,
        HashtagStoryListener::class.java,
        "onSellerNameClicked",
        "onSellerNameClicked(Ljava/lang/String;)V"
    )

    constructor(viewModel: ProfileApi) : this(
        2,
        viewModel,
        app.feed3.SearchRepositoryImpl::class.java,
        "saveRecentProducts",
        "saveRecentProducts(Ljava/util/List;)V"
    )

    /**
     * Used for kinds 1, 3, 4, 5 and 7. Any kind other than 3, 4, 5 and 7 gets the
     * SearchNavDestFragment metadata, while invoke still dispatches on the kind passed in.
     */
    constructor(receiver: Any?, kind: Int) : this(
        kind,
        receiver,
        when (kind) {
            3 -> MainNavFragment::class.java
            4 -> MainTabNavDestFragment::class.java
            5 -> LiveStateMapper::class.java
            7 -> p_2::class.java
            else -> SearchNavDestFragment::class.java
        },
        when (kind) {
            3 -> "showQuickContentsPlayFragment"
            4 -> "navigateToGripWebFragment"
            5 -> "map"
            7 -> "onPull"
            else -> "goToGripWebFragment"
        },
        when (kind) {
            3 -> "showQuickContentsPlayFragment(Lshow/grip/presentation/quickcontentsplay/QuickContentsPlayNavDestFragmentArgs;)V"
            4 -> "navigateToGripWebFragment(Lshow/grip/presentation/web/fullscreen/GripWebFragmentArgs;)V"
            5 -> "map(Lshow/grip/data/firestore/entity/LiveStateFirestoreEntity;)Lshow/grip/domain/model/LiveState;"
            7 -> "onPull\$material_release(F)F"
            else -> "goToGripWebFragment(Lshow/grip/presentation/web/fullscreen/GripWebFragmentArgs;)V"
        }
    )

    constructor(viewModel: FullCategoryViewModel) : this(
        6,
        viewModel,
        FullCategoryViewModel::class.java,
        "updateCategories",
        "updateCategories(Lshow/grip/domain/model/DiscoverEntryProductCategory;)V"
    )

    /**
     * The result is whatever the target returns, which is Unit for void targets; a receiver or
     * argument of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> (receiver as HashtagStoryListener).onSellerNameClicked(p1 as String)
        1 -> (receiver as SearchNavDestFragment).goToGripWebFragment(p1 as GripWebFragmentArgs)
        2 -> {
            val products = p1 as List<*>
            val repo = receiver as app.feed3.SearchRepositoryImpl
            // Gets a list id from the repository's generator under the fixed key, then saves the
            // whole product list under that id with the flag true.
            val listId =
                repo.entryListIdGenerator.generate("SearchHomeRecentProduct")
            repo.productEntryStore.save(listId, true, products)
            Unit
        }
        3 -> (receiver as MainNavFragment).showQuickContentsPlayFragment(
            p1 as QuickContentsPlayNavDestFragmentArgs,
        )
        4 -> (receiver as MainTabNavDestFragment).navigateToGripWebFragment(p1 as GripWebFragmentArgs)
        5 -> (receiver as LiveStateMapper).map(p1 as LiveStateFirestoreEntity)
        6 -> (receiver as FullCategoryViewModel).updateCategories(p1 as DiscoverEntryProductCategory?)
        else -> {
            // Reached for kind 7 and for any kind not matched above.
            val offset = p1 as Float
            val state = receiver as p_2
            var consumed = 0f

            // When state.c() is true the offset is ignored and 0 is returned.
            if (state.c().not()) {
                val old = state.f.d()
                // The sum is clamped at zero, so consumed is the change actually made: with old 10
                // and offset -15, new is 0 and consumed is -10.
                val new = (old + offset).coerceAtLeast(0f)
                consumed = new - old

                state.f.p(new)

                // While state.a() is at most state.g.d(), the scale is state.a() itself; above
                // that it follows the curve below.
                val scale =
                    if (state.a() <= state.g.d()) {
                        state.a()
                    } else {
                        // Past the threshold the extra pull is damped
                        val tension =
                            abs(state.a() / state.b()) - 1f

                        val safeTension =
                            if (tension < 0f) 0f else tension

                        // Tension is held to 0..2. At 2 the result is state.g.d() * (2 - 1) +
                        // state.g.d(), twice state.g.d(), which is where the curve stops growing.
                        val capped =
                            if (safeTension > 2f) 2f else safeTension

                        // Example: g.d() 100, a() 150, b() 100 give tension 0.5, factor 0.5 -
                        // 0.0625 = 0.4375, and scale 143.75.
                        state.g.d() * (capped - capped.pow(2f) / 4) + state.g.d()
                    }

                state.e.p(scale)
            }
            consumed
        }
    }
}
