/*
 * Acts as a two-argument function whose meaning is picked by kind. Kind 0 builds the search review
 * screen's view model from the fragment's view models, the lifecycle handle and the query read
 * from the fragment arguments. Any other kind handles a card's more button: it subscribes a login
 * check that feeds an email auth dialog action built from the card list view model, the review and
 * the writer id, then logs the click.
 */
package app.review.actions

import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.Y_2
import app.model7.CardItem
import app.nav.args2.MethodCache
import app.rentenix.viewmodel.ConsumerFunctionAdapter
import app.usecase.invokeUnitAsFlow
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import emailAuth.EmailAuthDialogAction
import operators.CompletableFlatMap
import rxutil.addTo
import show.grip.domain.model.ReviewWithUserAndProductEntry
import show.grip.presentation.main.cards.CardListViewModel
import show.grip.presentation.search.result.review.SearchReviewFragment

class SearchReviewCallback(val target: Any, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val lifecycleHandle = p1 as LifecycleHandle
                val defaultState = p2 as Y_2
                val fragment = target as SearchReviewFragment
                val navigatorViewModelFactory = fragment.searchReviewViewModelFactory
                val reviewActionViewModel = fragment.reviewActionViewModel.value
                val brabeLiaViewModel = fragment.toastViewModel.value as CommonBrabeLiaViewModel
                val appViewModel = fragment.navigatorViewModel.value
                val bundle = SearchReviewFragment.FragmentArgumentsProvider(fragment).invoke()
                // The fromBundle method is found by reflection once per args class and kept in
                // MethodCache. Invoking it with a null receiver calls it as a static method.
                val method = MethodCache.methodCache.getOrPut(SearchReviewFragmentArgs::class) {
                    SearchReviewFragmentArgs::class.java.getMethod("fromBundle", *MethodCache.bundleParamTypes)
                }
                val args = method.invoke(null, bundle) as SearchReviewFragmentArgs
                navigatorViewModelFactory.create(reviewActionViewModel, brabeLiaViewModel, appViewModel, lifecycleHandle, args.query)
            }
            else -> {
                val card = p1 as CardItem
                val review = p2 as ReviewWithUserAndProductEntry
                val reviewEntry = review.review
                val reviewUserEntry = review.user
                // A review without a writer passes an empty user id.
                val userId = reviewUserEntry?.userId ?: ""
                val cardListViewModel = target as CardListViewModel
                val isLoggedInSingle = invokeUnitAsFlow(cardListViewModel.isLoggedIn).toSingle()
                val decideCommentAction = EmailAuthDialogAction(cardListViewModel, reviewEntry, userId)
                // The subscription is added to the view model's disposables so it is disposed with
                // them. The click is tracked right away, without waiting for the login result.
                CompletableFlatMap(isLoggedInSingle, ConsumerFunctionAdapter(12, decideCommentAction))
                    .subscribe()
                    .addTo(cardListViewModel.disposables)
                cardListViewModel.trackListEvent("more", null)
                Unit
            }
        }
    }
}
