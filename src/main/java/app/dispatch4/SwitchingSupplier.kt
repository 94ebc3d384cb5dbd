/*
 * Builds objects on demand for a range of fragments, view models and presenters, with the
 * constructor fixing both the receiver and which branch runs. Each call to invoke casts target to
 * the type its branch expects and then either returns a newly built object (an action holder, a
 * factory-made view model, a lifecycle scope or a navigation wrapper) or starts an Rx subscription
 * and returns Unit. Beyond what the subscribing branches write back into target's own fields,
 * nothing is kept between calls. Branches that reach for the view lifecycle, the nav controller or
 * nav args must run only once the fragment is in that state.
 */
package app.dispatch4

import android.os.Looper
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.PagingType
import app.raldanix.NavigationCallbackAdapter
import app.callbacks6.FilterMapperAdapter
import app.callbacks6.ProductExhibitionCallbackHandler
import app.category.CategoryHomeComposite
import app.common2.GlobalLifecycle.GlobalLifecycleOwner
import app.common2.hideOnUserStayPauseOrPipPauseFragmentManager
import app.common2.removeOnPauseFragmentManager
import app.convert.requireLong
import app.feed3.CompletionHandler
import app.join.callbacks.ArgumentProducer
import app.lazy.factory.ProfileContentActions
import navigation3.PririNiaConnectComposite
import app.navigation.host.NavControllerHolder
import app.punishment.PunishmentDialogActions
import app.dorrinor.FinallyAction
import zenmetix.WebDialogShower
import app.streamer.fragment.CreateStreamingFragmentArgs
import app.ui.callbacks.DispatchRunnable
import app.usecase.ContentListUseCase
import app.usecase.toGetUnitCompletable
import co.dalleno.category.home.ui.view.fragment.CategoryHomeFragment
import co.dalleno.feed.ui.following.fragment.RallaVexListFragment
import co.dalleno.feed.ui.recommend.fragment.FeedRecommendListFragment
import co.dalleno.feed.ui.recyclerview.viewholder.valnolio.fragment.ValnoLioFragment
import co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment
import co.dalleno.punishment.ui.fragment.PunishmentDialogFragment
import co.dalleno.shorts.ui.listplay.user.view.fragment.CalviRaListPlayFragment
import feed.ui.valnolio.ValnoLioBindingHolder
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.kotlin.addTo
import live.grip.presentation.signin.mail.view.GripLiveMailSignInBrowserFragment
import live.grip.presentation.signin.mailconnect.view.GripLivePririNiaConnectFragment
import live.grip.presentation.streamer.store.view.fragment.GripLiveStoreDialogFragment
import nav.routing.ProductNavigator
import shorts.usecase.ShortsKeyDomain
import show.grip.presentation.blockuserlist.BlockUserListPresenter
import show.grip.presentation.search.result.content.SearchContentViewModel
import show.grip.presentation.streamer.create.view.fragment.GripShowCreateStreamingFragment
import story.dialog.StoryDialogNavigator
import ui.widget.EventStore

/*
* Runs one of several factory blocks on [target], selected by [i].
* */
class SwitchingSupplier(
    @JvmField val target: Any,
    @JvmField val i: Int,
) : () -> Any? {
    /**
     * The result is typed Any? so one class can serve every branch, and callers must cast it to
     * what their branch produces. Each call builds a new object or starts a new subscription;
     * nothing is cached here.
     */
    override fun invoke(): Any? {
        // Every branch casts target with as, so a target whose type does not match the branch for
        // i throws ClassCastException. Any value other than 0 to 12, negatives included, falls to
        // the else branch.
        when (i) {
                0 -> {
                    return PunishmentDialogActions((target as PunishmentDialogFragment).intentLauncher)
                }

                1 -> {
                    return (target as GripShowCreateStreamingFragment).run {
                        // findNavController and navArgs are both read at invoke time, so the
                        // fragment must already sit in a navigation host and carry its arguments,
                        // or these calls throw.
                        viewModelFactory.create(
                            calleTraViewModel = calleTraViewModel,
                            productSelectionViewModel = productSelectionViewModel,
                            settingMapViewModel = settingMapViewModel,
                            commonToastViewModel = commonToastViewModel,
                            productNavigator = ProductNavigator(
                                findNavController()),
                            streamingType = navArgs<CreateStreamingFragmentArgs>().value.liveType,
                        )
                    }
                }

                2 -> {
                    // viewLifecycleOwner throws while the fragment has no view, so this branch is
                    // only valid between view creation and destruction.
                    return (target as FeedRecommendListFragment).viewLifecycleOwner.lifecycleScope
                }

                3 -> {
                    (target as SearchContentViewModel).run {
                        // Starts a MORE page load for the current query. The disposable goes into
                        // the shared composite and also into the disposable field, so repeated
                        // calls leave all subscriptions in the composite while the field holds
                        // only the latest.
                        loadSearchContent.execute(
                            params = ContentListUseCase.ContentListParam(
                                query = query,
                                pagingType = PagingType.MORE,
                            )
                        ).subscribe().addTo(
                            compositeDisposable = disposables
                        ).also { disposable = it }
                    }
                    // Unit signals that this branch ran a side effect rather than building
                    // anything.
                    return Unit
                }

                4 -> {
                    // A bound reference is passed rather than the binding value, so the holder
                    // reads binding each time it is used and sees the view's current binding, not
                    // the one present at this call.
                    return ValnoLioBindingHolder((target as ValnoLioFragment)::binding)
                }

                5 -> {
                    return (target as ProfileFragment).run {
                        // requireContext and getChildFragmentManager go in as bound references, so
                        // they are resolved when used and not here, where the fragment may not yet
                        // be attached.
                        ProfileContentActions(
                            requireContext = this::requireContext,
                            navigatorFragmentManager = this::getChildFragmentManager,
                            profileViewModel = profileViewModel,
                            liveTabViewModel = liveTabViewModel,
                            profileNavigatorViewModel = profileNavigatorViewModel,
                        )
                    }
                }

                6 -> {
                    return WebDialogShower(
                        fragmentManager = (target as GripLiveStoreDialogFragment).parentFragmentManager,
                    )
                }

                7 -> {
                    return (target as CategoryHomeFragment).run {
                        // The binding and findNavController are passed as references and resolved
                        // later, while the three adapters are the instances held by the fragment
                        // at this moment.
                        CategoryHomeComposite(
                            viewBinding = this::binding,
                            navController = this::findNavController,
                            stateAdapter = headerAdapter,
                            bannerAdapter = bannerAdapter,
                            tabAdapter = tabAdapter,
                        )
                    }
                }

                8 -> {
                    // The registry is created with the cast target as its owner. Its state is not
                    // changed here directly; only the runnable below touches it.
                    val registry = LifecycleRegistry(target as GlobalLifecycleOwner)
                    val runnable = DispatchRunnable(registry, 1)
                    // Run right away on the main thread, otherwise hand over to the main handler
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        runnable.run()
                    } else {
                        // Off the main thread, the runnable is posted with zero delay, so it runs
                        // after this call has already returned the registry. Callers on another
                        // thread therefore get the registry before that step has run.
                        EventStore.mainHandler.postDelayed(runnable, 0L)
                    }
                    return registry
                }

                9 -> {
                    (target as BlockUserListPresenter).run {
                        // The completable reports through the presenter's callbacks: one on
                        // subscribe and one in doFinally, which fires on completion, error or
                        // disposal. On success it does nothing, via EMPTY_ACTION, and errors go to
                        // the CompletionHandler. The disposable lands both in disposables and in
                        // subscription.
                        userList.toGetUnitCompletable(isActive = true)
                            .doOnSubscribe(FilterMapperAdapter(6, ProductExhibitionCallbackHandler((this), 4)))
                            .doFinally(FinallyAction((this), 1))
                            .subscribe(
                                Functions.EMPTY_ACTION,
                                CompletionHandler(28, NavigationCallbackAdapter((this)))
                            )
                            .addTo(compositeDisposable = disposables)
                            .also { subscription = it }
                    }
                    return Unit
                }

                10 -> {
                    return (target as GripLiveMailSignInBrowserFragment).run {
                        NavControllerHolder(
                            navController = findNavController(),
                        )
                    }
                }

                11 -> {
                    return (target as RallaVexListFragment).run {
                        // Most collaborators are passed as bound references so they are resolved
                        // on use. feedViewModel() and the creator field, by contrast, are read
                        // once here.
                        StoryDialogNavigator(
                            requireContext = this::requireContext,
                            findNavController = this::findNavController,
                            storyViewModel = feedViewModel(),
                            storyPurchaseCompositeCreator = feedProductListAndCartDialogCreator,
                            removeOnPauseFragmentManager = this::removeOnPauseFragmentManager,
                            hideOnUserStayPauseOrPipPauseFragmentManager = this::hideOnUserStayPauseOrPipPauseFragmentManager,
                            storyChildSelector = ArgumentProducer((this), 10),
                        )
                    }
                }

                12 -> {
                    return (target as CalviRaListPlayFragment).run {
                        // The navId argument selects the list-play entry held by
                        // navigationArgument.
                        val navId = arguments?.getLong("navId").requireLong()
                        val shortsListPlay = navigationArgument.getShortsListPlay(navId)
                        // When no entry exists for navId, userId falls back through orEmpty and
                        // shortsKey stays null. The factory is still called with those fallbacks
                        // instead of the branch failing here.
                        val userId = shortsListPlay?.userId.orEmpty()
                        val shortsKey = shortsListPlay?.let {
                            ShortsKeyDomain(
                                shortsId = it.initialShortsId, coverImageUrl = it.coverUrl
                            )
                        }
                        viewModelFactory.create(
                            userId = userId,
                            shortsKey = shortsKey,
                        )
                    }
                }

                else -> {
                    // This branch runs for every i not matched above, and findNavController is
                    // called immediately, so the fragment must already be hosted in a navigation
                    // graph.
                    return (target as GripLivePririNiaConnectFragment).run {
                        PririNiaConnectComposite(
                            navController = findNavController(),
                        )
                    }
                }
            }
    }
}
