/*
 * Assembles view-layer collaborators on demand: as in FragmentDependencyLambda, each instance
 * stores a receiver and an integer kind, and invoke casts the receiver to the type that kind
 * expects before returning an object. Receivers include fragments, an HTML string, a
 * VideoPlayerView.Setup and a ReviewScreenDependencies. Arguments passed as references such as
 * fragment::binding are read later by the consumer. Values unwrapped with .value, and direct
 * calls, are fixed when invoke runs. The last branch chains these factories by wiring a
 * FragmentDependencyLambda and a LambdaAdapter into an impression tracker.
 */
package app.factory5

import N2.P_2
import Q2.m_2
import Q2.o_2
import Q2.r_2
import R2.c_2
import app.live.adapter.LambdaAdapter
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import co.dalleno.common.ui.widget.player.VideoPlayerView
import co.dalleno.feed.ui.following.fragment.RallaVexListFragment
import co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment
import co.dalleno.shorts.ui.list.tag.view.fragment.TagShortsListFragment
import co.dalleno.shorts.ui.list.user.view.fragment.CalviRaListFragment
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import fragmentutil.findAncestorFragment
import app.common2.hideOnUserStayPauseFragmentManager
import app.common2.removeOnPauseActivityFragmentManager
import app.common2.removeOnPauseFragmentManager
import app.recycler.scroll.VisibleItemImpressionTracker
import ui.widget.KeyboardDetector
import live.grip.presentation.streamer.create.view.fragment.GripLiveCreateStreamingFragment
import live.grip.presentation.streamer.permission.view.fragment.GripLiveStreamerPermissionFragment
import permissionpresenter.PermissionButtonsPresenter
import media.cache.CacheDataSinkFactory
import profileevent.ProfileEventHost
import kotlin.jvm.functions.Function0 as Provider
import app.review.ReviewFragmentManagers
import app.review.ReviewScreenDependencies
import show.grip.presentation.blockuserlist.BlockUserListNavDestFragment
import show.grip.presentation.gamestart.auction.AuctionStartDialogFragment
import almelia.view.AlmeLiaEventHandler
import app.streaming.ui.FragmentManagerHolder
import app.ui.click3.TagShortsListDependencies
import usershortsnavigation.CalviRaListNavigator

/**
 * Lazily builds a view-side dependency for [receiver]; [kind] selects which one.
 */
class ViewDependencyLambda(
    @JvmField
    val receiver: Any,
    @JvmField
    val kind: Int,
) : Provider<Any?> {
    /**
     * The branch is evaluated again on each call, and a receiver of the wrong type fails with
     * ClassCastException at the cast that opens each branch.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val fragment = receiver as TagShortsListFragment
                // recyclerAdapter.value is taken now, while lifecycleScope receives a new
                // BaseInjector on the same fragment with kind 0 instead of a scope read at this
                // point.
                TagShortsListDependencies(
                    shortsAdapter = fragment.recyclerAdapter.value,
                    binding = fragment::binding,
                    navController = fragment::findNavController,
                    scrollListener = fragment.scrollListener,
                    viewModel = fragment.viewModel,
                    analyticsErrorMessage = fragment.errorMessageConverter,
                    toastViewModel = fragment.brabeLiaViewModel.value,
                    lifecycleScope = BaseInjector(fragment, 0),
                )
            }
            1 -> {
                val html = receiver as String
                // This kind returns the Spanned that HtmlCompat parses from the receiver string,
                // producing a new one on every call.
                HtmlCompat.fromHtml(html, 0)
            }
            2 -> {
                val fragment = receiver as GripLiveCreateStreamingFragment
                // The child fragment manager is used, so fragments shown through this holder
                // belong to this fragment rather than to the activity.
                FragmentManagerHolder(
                    fragmentManager = fragment.childFragmentManager,
                )
            }
            3 -> {
                val fragment = receiver as CalviRaListFragment
                // Context is also passed as a reference, so requireContext is checked at each use
                // rather than at invoke time; the removeOnPause helper is created now from the
                // fragment.
                CalviRaListNavigator(
                    context = fragment::requireContext,
                    findNavController = fragment::findNavController,
                    toastViewModel = fragment.brabeLiaViewModelLazy.value,
                    removeOnPause = removeOnPauseFragmentManager(fragmentScope = fragment),
                )
            }
            4 -> {
                val fragment = receiver as GripLiveStreamerPermissionFragment
                // The view model and the screen tracker are unwrapped via .value at invoke time,
                // while binding stays a reference.
                PermissionButtonsPresenter(
                    binding = fragment::binding,
                    viewModel = fragment.lazyProvider.value,
                    screenTracker = fragment.screenTracker.value,
                )
            }
            5 -> {
                val setup = receiver as VideoPlayerView.Setup
                // The object from c_2.b_2() is filled field by field from the setup. The setup's
                // context feeds the renderers and both data-source builders, and its cacheable
                // flag goes to the cache sink.
                c_2.b_2().also {
                    it.a = VideoPlayerView.Setup.Factory.createRenderers(
                        context = setup.context,
                    )
                    // Field b of the builder is set from the context before the builder is passed
                    // to m_2.a_2 below, so this step has to come first.
                    val httpDataSourceBuilder =
                        o_2.a_2().also { builder ->
                            builder.b = P_2.H(setup.context)
                        }
                    it.f = m_2.a_2(setup.context, httpDataSourceBuilder)
                    it.b = r_2.b_2()
                    // The cache is the one held statically on VideoPlayerView.Setup and is shared
                    // by every setup, while cacheable can differ per setup.
                    it.c = CacheDataSinkFactory(
                        cache = VideoPlayerView.Setup.cache,
                        cacheable = setup.cacheable,
                    )
                    it.e = false
                    it.g = 2
                    // A new CacheEventListener is created on every invoke, so built instances
                    // never share a listener.
                    it.h = VideoPlayerView.Setup.CacheEventListener()
                }
            }
            6 -> {
                val dependencies = receiver as ReviewScreenDependencies
                // Unlike the fragment kinds, these managers come from the activity held by the
                // dependencies, including its support fragment manager.
                ReviewFragmentManagers(
                    supportFragmentManager = dependencies.activity.supportFragmentManager,
                    removeOnPause = removeOnPauseActivityFragmentManager(activity = dependencies.activity),
                    systemNotificationRegister = dependencies.systemNotificationRegister,
                )
            }
            7 -> {
                // This kind returns whatever findAncestorFragment yields for ProfileEventHost,
                // falling back to this fragment when that is null, so it never returns null.
                val fragment = receiver as ProfileFragment
                (
                    fragment.findAncestorFragment(
                        aClass = ProfileEventHost::class.java,
                    )
                        ?: fragment
                )
            }
            8 -> {
                val fragment = receiver as AlmeLiaDialogFragment
                // activity and getNavController stay references resolved at use. removeOnPause
                // uses the hide-on-stay helper instead of the remove-on-pause helpers that kinds 3
                // and 6 use.
                AlmeLiaEventHandler(
                    activity = fragment::requireActivity,
                    navigator = fragment.navigatorViewModel.value,
                    toastViewModel = fragment.brabeLiaViewModel.value,
                    getNavController = fragment::findNavController,
                    removeOnPause = hideOnUserStayPauseFragmentManager(fragmentScope = fragment),
                )
            }
            9 -> {
                val fragment = receiver as BlockUserListNavDestFragment
                // All three view models are unwrapped via .value before the factory call, so they
                // are obtained when invoke runs.
                fragment.userActionViewModelFactory.create(
                    signInResultViewModel = fragment.signInResultViewModel.value,
                    commonToastViewModel = fragment.brabeLiaViewModel.value,
                    userActionResultViewModel = fragment.userActionResultViewModel.value,
                )
            }
            10 -> {
                val fragment = receiver as AuctionStartDialogFragment
                // requireView throws IllegalStateException when the fragment has no view, so this
                // kind only works between onCreateView and onDestroyView.
                KeyboardDetector(rootView = fragment.requireView())
            }
            else -> {
                // The else branch also covers every kind above 10, and any of them fails the cast
                // unless the receiver is a RallaVexListFragment.
                val fragment = receiver as RallaVexListFragment
                // The item tracker is FragmentDependencyLambda kind 12 on the same fragment, so
                // each time it is called it yields that fragment's view lifecycle scope. The
                // interval is the fragment class's IMPRESSION_INTERVAL constant.
                VisibleItemImpressionTracker(
                    minimumInterval = RallaVexListFragment.IMPRESSION_INTERVAL,
                    itemTracker = FragmentDependencyLambda(receiver = fragment, kind = 12),
                    analyticsEventTracker = LambdaAdapter(receiver = fragment, kind = 8),
                )
            }
        }
}
