/*
 * Serves as a bundle of lazy factories and callbacks: each instance pairs a receiver with an
 * integer kind, and invoke casts the receiver to the type that kind expects. It then either builds
 * a dependency from the receiver's members or runs an action and returns Unit. Nothing is read
 * from the receiver until invoke runs, and the branch is evaluated again on every call, so
 * constructor-based kinds return a new object each time. A receiver of the wrong type for its kind
 * fails with ClassCastException. ViewDependencyLambda uses kind 12 for its impression tracker.
 */
package app.factory5

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import co.dalleno.feed.ui.following.fragment.RallaVexListFragment
import co.dalleno.shorts.ui.list.tag.view.fragment.TagShortsListFragment
import co.dalleno.shorts.ui.list.user.view.fragment.CalviRaListFragment
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import co.dalleno.story.ui.hashtag.fragment.HashtagStoryListFragment
import hashtagstory.HashtagStoryListDependencies
import app.hometab.log.HomeTabLogType
import live.grip.presentation.streamer.create.view.fragment.GripLiveCreateStreamingFragment
import live.grip.presentation.streamer.permission.view.fragment.GripLiveStreamerPermissionFragment
import profile.edit.dialog.ProfileEditDialogShower
import app.profile.callbacks.ProfileScreenDependencies
import app.domain.ProfileTabType
import kotlin.jvm.functions.Function0 as Provider
import show.grip.domain.model.MyHistoryPageTabType
import show.grip.presentation.login.dormantaccount.auth.DormantAccountAuthDependencies
import show.grip.presentation.login.dormantaccount.auth.DormantAccountAuthFragment
import show.grip.presentation.galsania.view.GalsaNiaFragment
import show.grip.presentation.report.ContentReportDialogFragment
import show.grip.presentation.search.home.SearchHomeViewModel
import signin.initiator.AlmeLiaDialogDependencies
import streamerpermission.GripLiveStreamerPermissionViewModel
import ui.listener.PresenterHolder
import tag.shorts.adapter.TagShortsListAdapter
import shorts.user.list.CalviRaListDependencies

/**
 * Lazily builds a dependency or runs an action for [receiver]; [kind] selects which one.
 */
class FragmentDependencyLambda(
    @JvmField
    val receiver: Any,
    @JvmField
    val kind: Int,
) : Provider<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val fragment = receiver as TagShortsListFragment
                // The bound method references capture the viewModel the fragment holds when invoke
                // runs, so later clicks go to that instance.
                TagShortsListAdapter(
                    fragment.viewModel::onShortsClicked,
                    fragment.viewModel::onShortsProductClicked,
                )
            }
            1 -> {
                val fragment = receiver as ContentReportDialogFragment
                // The toast view model is read through .value now, so the factory receives a plain
                // instance fixed at invoke time.
                fragment.contentReportDialogViewModelFactory.create(
                    fragment.commonToastViewModel.value,
                )
            }
            2 -> {
                val fragment = receiver as GripLiveCreateStreamingFragment
                // input takes a reference to binding rather than its value, so the binding is
                // looked up on every call instead of being fixed here.
                PresenterHolder(
                    input = fragment::binding,
                    coverImageView = fragment.coverImageChooser.value,
                    lifecycleOwner = fragment.viewModel.lifecycleOwner,
                    viewModel = fragment.viewModel,
                    navControllerHolder = fragment.navControllerHolder.value,
                )
            }
            3 -> {
                val fragment = receiver as HashtagStoryListFragment
                // requireContext is called immediately, so this kind throws IllegalStateException
                // if the fragment is not attached when invoke runs; navigation stays lazy through
                // the findNavController reference.
                HashtagStoryListDependencies(
                    context = fragment.requireContext(),
                    hashtagStoryListViewModel = fragment.hashtagViewModel,
                    commonToastViewModel = fragment.commonToastViewModel.value,
                    fragmentManager = fragment.childFragmentManager,
                    storySharedViewModel = fragment.storySharedViewModel.value,
                    findNavController = fragment::findNavController,
                )
            }
            4 -> {
                val fragment = receiver as CalviRaListFragment
                // Both arguments are references, so this kind reads nothing from the fragment
                // until the dependencies object calls them.
                CalviRaListDependencies(
                    binding = fragment::binding,
                    findNavController = fragment::findNavController,
                )
            }
            5 -> {
                val component = receiver as SearchHomeViewModel
                // Action kind: the product tab is selected first and the click is logged
                // afterwards, and nothing is built.
                component.historyTabs.select(
                    index = MyHistoryPageTabType.PRODUCT,
                )
                component.logClick(
                    eventName = "product.history",
                    eventValue = "more",
                    url = null,
                )
                // Action kinds end with Unit so that every branch still yields a value for the
                // Any? result.
                Unit
            }
            6 -> {
                val fragment = receiver as GripLiveStreamerPermissionFragment
                // findNavController() is called now rather than passed as a reference, so the view
                // model keeps the controller found at invoke time, and this throws if the fragment
                // has no NavController.
                GripLiveStreamerPermissionViewModel(
                    navController = fragment.findNavController(),
                )
            }
            7 -> {
                val shower = receiver as ProfileEditDialogShower
                // The shower's stored callback runs, and its own result is dropped in favour of
                // Unit.
                shower.dialogEventReceiver.invoke()
                Unit
            }
            8 -> {
                val fragment = receiver as DormantAccountAuthFragment
                // This kind mixes both styles: binding is resolved lazily, while the toast view
                // model and the NavController are fixed when invoke runs.
                DormantAccountAuthDependencies(
                    binding = fragment::requireDataBinding,
                    commonToastViewModel = fragment.toastViewModel.value,
                    navController = fragment.findNavController(),
                )
            }
            9 -> {
                val fragment = receiver as GalsaNiaFragment
                // The !! turns a missing child into a NullPointerException, so invoke may only run
                // once a child fragment with this id has been added.
                fragment.childFragmentManager.findFragmentById(2131363925)!!
            }
            10 -> {
                val dependencies = receiver as ProfileScreenDependencies
                // The more-item event is logged before the profile switches to the SHORTS tab.
                dependencies.homeTabViewModel.logEvent(HomeTabLogType.ShortsLogType.ShortsItemMoreLogType)
                dependencies.profileViewModel.selectTab(ProfileTabType.SHORTS)
                Unit
            }
            11 -> {
                val fragment = receiver as AlmeLiaDialogFragment
                // The fragment itself is passed as the dialog, and its own lifecycleScope is read
                // now, not the scope of its view.
                AlmeLiaDialogDependencies(
                    binding = fragment::binding,
                    dialog = fragment,
                    context = fragment.requireContext(),
                    lifeCycleCoroutineScope = fragment.lifecycleScope,
                    snsAuth = fragment.snsAuth,
                    almeLiaViewModel = fragment.viewModel,
                    uiStateFlow = fragment.uiStateFlow,
                )
            }
            12 -> {
                val fragment = receiver as RallaVexListFragment
                // viewLifecycleOwner exists only while the fragment has a view, so calling this
                // kind before onCreateView or after onDestroyView throws IllegalStateException.
                fragment.viewLifecycleOwner.lifecycleScope
            }
            else -> {
                (receiver as Provider<*>).invoke()
                // Any other kind treats the receiver as a no-argument function, runs it and
                // discards the result. For example, kind 13 with a fragment receiver fails the
                // cast.
                Unit
            }
        }
}
