/*
 * Builds a value on demand from target, picking a branch by kind and casting target to the type
 * that branch needs, so a mismatched target makes invoke throw ClassCastException. Most branches
 * build and return an object, such as an impression tracker, a navigator, a view model from a
 * factory or an exception handler. Kinds 3 and 7 act at once instead, starting a search load or
 * dismissing a tutorial view, and return Unit.
 */
package app.story.hashtag

import android.content.Context
import android.os.Bundle
import android.view.View
import app.analytics.PagingType
import app.callbacks.DispatchFunction
import app.callbacks4.SimpleCallback
import app.common2.hideOnUserStayPauseFragmentManager
import app.dispatch2.ConsumerAdapter
import app.dispatch2.SwitchCallback
import app.dispatch9.TaggedLambda
import app.listeners.SellerTutorialForwarder
import app.recycler.scroll.VisibleItemImpressionTracker
import app.reservation2.CreateReservationArgs
import app.usecase.ContentListUseCase
import co.dalleno.content.tutorial.ui.gripper.tutorial.SellerTutorialView
import co.dalleno.shorts.ui.list.user.view.fragment.CalviRaListFragment
import co.dalleno.story.ui.hashtag.fragment.HashtagStoryListFragment
import consumers.ConsumerWrapper
import search.actions.DeferredAction
import show.grip.presentation.createreservation.CreateReservationNavDestFragment
import show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileFragment
import show.grip.presentation.search.result.content.SearchContentViewModel
import show.grip.presentation.search.suggest.SearchSuggestFragment
import show.grip.presentation.settings.guest.viewmodel.BelraVexViewModel
import ui.factory.FragmentLambda
import ui.shorts.actions.ShortsNavigator

// The kind selects which value this provider builds from its target.
class ProviderLambda(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        // Kinds 0 to 7 have their own branches; every other value, negative ones included, falls
        // to the reservation branch, whose target must be a CreateReservationNavDestFragment.
        return when (kind) {
            0 -> {
                val fragment = target as HashtagStoryListFragment
                // A new tracker is built on each call, pairing the fragment's IMPRESSION_DELAY
                // with a FragmentLambda of kind 1 and a DispatchFunction of kind 9, both over the
                // same fragment.
                VisibleItemImpressionTracker(
                    HashtagStoryListFragment.IMPRESSION_DELAY,
                    FragmentLambda(fragment, 1),
                    DispatchFunction(fragment, 9)
                )
            }
            1 -> {
                val fragment = target as CalviRaListFragment
                // The navigator takes the fragment's view model and the manager from
                // hideOnUserStayPauseFragmentManager directly, while the context and the nav
                // controller are passed as reference objects that name requireContext and
                // findNavController with their JVM signatures.
                ShortsNavigator(
                    CalviRaListFragment.RequireContextRef(
                        0, fragment, CalviRaListFragment::class.java, "requireContext",
                        "requireContext()Landroid/content/Context;", 0
                    ),
                    hideOnUserStayPauseFragmentManager(fragment),
                    fragment.viewModel,
                    CalviRaListFragment.FragmentViewOwnerRef(
                        0, fragment, V3.b_2::class.java, "findNavController",
                        "findNavController(Landroidx/fragment/app/Fragment;)Landroidx/navigation/NavController;",
                        1
                    )
                )
            }
            2 -> {
                val fragment = target as LiveUserProfileFragment
                // If the fragment has no arguments or either key is absent, the id is null and
                // requireNotNull below throws IllegalArgumentException before the factory is
                // called.
                val liveId = fragment.arguments?.getString("liveId")
                val userId = fragment.arguments?.getString("userId")
                val viewModelFactory = fragment.viewModelFactory
                val brabeLia = fragment.brabeLiaViewModelLazy.value
                viewModelFactory.create(brabeLia, requireNotNull(liveId), requireNotNull(userId))
            }
            3 -> {
                val viewModel = target as SearchContentViewModel
                // Starts a REFRESH load: the use case gets a ContentListParam made from the
                // current query, and the resulting source is wrapped with the view model's
                // callbacks before the observer built below is handed to it.
                val loadSearchContent = viewModel.loadSearchContent
                val pagingType = PagingType.REFRESH
                val query = viewModel.query
                val source = loadSearchContent.execute(ContentListUseCase.ContentListParam(query, pagingType))
                val onNext = ConsumerWrapper(11, SwitchCallback(viewModel, 17))
                val emptyConsumer = Ry.a_2.d
                val emptyAction = Ry.a_2.c
                val peek = Uy.s_2(source, onNext, emptyConsumer, emptyAction, emptyAction, emptyAction)
                val completable = Uy.e_2(peek, SimpleCallback(viewModel, 2)).i(DeferredAction(viewModel, 0))
                val observer = Ty.i_2(ConsumerAdapter(28, TaggedLambda(viewModel, 10)), emptyAction)
                completable.a(observer)
                // The same observer is passed with viewModel.disposables to jz.a_2.a and also kept
                // in viewModel.disposable, so the view model holds a direct handle on this latest
                // load.
                jz.a_2.a(observer, viewModel.disposables)
                viewModel.disposable = observer
                Unit
            }
            // A null result is never returned; requireNotNull throws IllegalArgumentException
            // instead.
            4 -> requireNotNull(V3.b_2.a(target as SearchSuggestFragment).g())
            5 -> BelraVexViewModel.ExceptionHandler(target as BelraVexViewModel)
            6 -> s2.b_2.a(target as Context, "co.dalleno.notification.data.settings.xml")
            7 -> {
                val view = target as SellerTutorialView
                // The view is hidden first, then the listener's delegate is told of the dismissal;
                // with no listener only the hiding happens, and a listener that is not a
                // SellerTutorialForwarder makes the cast throw.
                view.visibility = View.GONE
                val listener = view.listener
                if (listener != null) {
                    (listener as SellerTutorialForwarder).delegate.onTutorialDismissed()
                }
                Unit
            }
            else -> {
                val navArgsClass = CreateReservationArgs::class
                val fragment = target as CreateReservationNavDestFragment
                val argumentProducer: () -> Any? = CreateReservationNavDestFragment.FragmentArgumentsSupplier(fragment)
                val reservationViewModelFactory = fragment.reservationViewModelFactory
                // The supplier is called once here, and what it returns must be a Bundle or the
                // cast throws.
                val bundle = argumentProducer() as Bundle
                // The fromBundle method of the args class is looked up once and cached.
                val methodMap = T3.g_2.b
                var method = methodMap.get(navArgsClass)
                if (method == null) {
                    // getMethod finds only public methods and throws NoSuchMethodException if
                    // CreateReservationArgs has no fromBundle with the parameter types in
                    // T3.g_2.a.
                    method = navArgsClass.java.getMethod("fromBundle", *T3.g_2.a)
                    methodMap.put(navArgsClass, method)
                }
                // Passing null as the receiver calls fromBundle as a static method with the
                // bundle.
                val args = method.invoke(null, bundle) as CreateReservationArgs
                val toastViewModel = fragment.toastViewModel.value
                val navigatorViewModel = fragment.navigatorViewModel.value
                val profileViewModel = fragment.profileViewModel.value
                val productSelectionViewModel = fragment.productSelectionViewModel.value
                val productImageSelectionViewModel = fragment.productImageSelectionViewModel.value
                // Of the parsed args only reservationId reaches the factory, together with the
                // five view models read just above.
                reservationViewModelFactory.create(
                    args.reservationId,
                    toastViewModel,
                    navigatorViewModel,
                    profileViewModel,
                    productSelectionViewModel,
                    productImageSelectionViewModel
                )
            }
        }
    }
}
