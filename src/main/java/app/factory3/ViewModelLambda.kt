/*
 * Serves as a two-argument callback or view-model factory on target, chosen by index. Branch 0
 * receives a product click from the TimelineListAdapter built in ScreenFactory, and branch 2
 * receives a category click on a profile screen; both return Unit. Branch 1 and every other index
 * receive a LifecycleHandle and a SavedStateHandle and build a view model: a CardListViewModel for
 * the review list, or a contents-play view model for a category. Argument types are fixed per
 * branch, so passing the wrong pair fails with ClassCastException.
 */
package app.factory3

import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgsLazy
import categoryrepository.CategoryContentsRepository
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel
import co.dalleno.timeline.ui.timelinelist.view.fragment.TimelineListBottomSheetFragment
import navutil.FragmentNavigation
import profileevent.ProfileEvent
import profilescreen.ProfileScreenActions
import show.grip.domain.model.Referrer
import show.grip.presentation.category.contents.view.CategoryContentsPlayNavDestFragment
import show.grip.presentation.phonenumberauth.ArgumentsProvider
import show.grip.presentation.category.contents.view.CategoryContentsPlayNavDestFragmentArgs
import show.grip.presentation.main.cards.CardListViewModel
import show.grip.presentation.main.cards.CardListViewModelFactory
import show.grip.presentation.main.review.ReviewCardListFragment
import usecase.CategoryContentsPlayPagingUseCase

class ViewModelLambda(val target: Any?, val index: Int) : (Any?, Any?) -> Any? {
  override operator fun invoke(functionInvoke1Parameter0 : Any?, functionInvoke1Parameter1 : Any?): Any? = when(index) {
    0 -> {
      val seq = functionInvoke1Parameter0 as Long
      val productId = functionInvoke1Parameter1 as String
      val fragment = target as TimelineListBottomSheetFragment
      // onProductClick may be null; the fragment closes either way, after the callback. A click
      // with seq 42 and productId "p1" calls onProductClick(42, "p1") first, then closes.
      fragment.onProductClick?.invoke(seq, productId)
      FragmentNavigation.close(fragment)
      Unit
    }
    1 -> (functionInvoke1Parameter0 as LifecycleHandle).let { handle ->
      (functionInvoke1Parameter1 as SavedStateHandle).let { _ ->
        val fragment = target as ReviewCardListFragment
        val factory = fragment.cardListViewModelFactory
        val cardListShared = fragment.cardListSharedViewModel
        val userAction = fragment.userActionViewModel
        val scrollControl = fragment.scrollControlSharedViewModel
        val contentAction = fragment.contentActionViewModel
        val productAction = fragment.productActionViewModel
        val toast = fragment.commonBrabeLiaViewModel
        val navigator = fragment.cardListNavigatorViewModel
        val mainShared = fragment.mainSharedViewModel
        // The referrer is fixed to Review for this fragment and is checked as argument 21.
        val referrer = Referrer.Review
        // Same checks as the generated factory; the fixed page name is not checked.
        val application = factory.applicationProvider.get()
        // Provider values and fragment view models are checked in constructor order, so check
        // numbers match positions: cardListShared is 5 and the handle is 22.
        CardListViewModelFactory.checkNotNull(1, application)
        val loadCards = factory.loadCardsProvider.get()
        CardListViewModelFactory.checkNotNull(2, loadCards)
        val loadMoreCards = factory.loadMoreCardsProvider.get()
        CardListViewModelFactory.checkNotNull(3, loadMoreCards)
        val getBanners = factory.getBannersProvider.get()
        CardListViewModelFactory.checkNotNull(4, getBanners)
        CardListViewModelFactory.checkNotNull(5, cardListShared)
        val dispatchers = factory.dispatchersProvider.get()
        CardListViewModelFactory.checkNotNull(6, dispatchers)
        val likeContent = factory.likeContentProvider.get()
        CardListViewModelFactory.checkNotNull(7, likeContent)
        val setAlarm = factory.setAlarmProvider.get()
        CardListViewModelFactory.checkNotNull(8, setAlarm)
        val eventTracker = factory.eventTrackerProvider.get()
        CardListViewModelFactory.checkNotNull(9, eventTracker)
        val preferences = factory.preferencesProvider.get()
        CardListViewModelFactory.checkNotNull(10, preferences)
        val getUser = factory.getUserProvider.get()
        CardListViewModelFactory.checkNotNull(11, getUser)
        val getCategories = factory.getCategoriesProvider.get()
        CardListViewModelFactory.checkNotNull(12, getCategories)
        CardListViewModelFactory.checkNotNull(13, userAction)
        CardListViewModelFactory.checkNotNull(14, scrollControl)
        CardListViewModelFactory.checkNotNull(15, contentAction)
        CardListViewModelFactory.checkNotNull(16, productAction)
        CardListViewModelFactory.checkNotNull(17, toast)
        CardListViewModelFactory.checkNotNull(18, navigator)
        CardListViewModelFactory.checkNotNull(19, mainShared)
        CardListViewModelFactory.checkNotNull(21, referrer)
        CardListViewModelFactory.checkNotNull(22, handle)
        CardListViewModel(application, loadCards, loadMoreCards, getBanners, cardListShared, dispatchers, likeContent, setAlarm, eventTracker, preferences, getUser, getCategories, userAction, scrollControl, contentAction, productAction, toast, navigator, mainShared, "review", referrer, handle)
      }
    }
    2 -> {
      val categorySeq = functionInvoke1Parameter0 as Long
      val categoryName = functionInvoke1Parameter1 as String
      (target as ProfileScreenActions).let { actions ->
        ProfileViewModel.logClick(actions.profileViewModel, null, "profile.header", "category", null, null, categoryName, 25)
        actions.navigator.events.post(ProfileEvent.OpenCategory(categorySeq))
      }
      Unit
    }
    else -> (functionInvoke1Parameter0 as LifecycleHandle).let { handle ->
      (functionInvoke1Parameter1 as SavedStateHandle).let { savedStateHandle ->
        val fragment = target as CategoryContentsPlayNavDestFragment
        // categorySeq, initialContent, productId and referrer come from the navigation params;
        // categorySeq feeds the paging use case, and the others go to create directly.
        val navArgs = NavArgsLazy(CategoryContentsPlayNavDestFragmentArgs::class, ArgumentsProvider(fragment))
        val categorySeq = navArgs.value.params.categorySeq
        val initialContent = navArgs.value.params.initialContent
        val productId = navArgs.value.params.productId
        val referrer = navArgs.value.params.referrer
        val factory = fragment.contentsPlayViewModelFactory
        val useCaseFactory = fragment.categoryContentsPlayPagingUseCaseFactory
        // Same check as the generated use case factory.
        val repository = (useCaseFactory.repositoryProvider as oz.a_2<*>).get() as CategoryContentsRepository?
          ?: throw NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: 1")
        // A new CategoryContentsPlayPagingUseCase is built per call, bound to this categorySeq;
        // the literal null, false and true values are passed unchanged, and both handles go in the
        // order received.
        factory.create(CategoryContentsPlayPagingUseCase(repository, categorySeq), fragment.commonBrabeLiaViewModel, handle, savedStateHandle, initialContent, null, productId, null, false, true, referrer)
      }
    }
  }
}
