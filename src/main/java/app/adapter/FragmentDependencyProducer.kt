/*
 * Maps an integer selector to a when branch that casts the held target to a specific fragment or
 * function type. Most branches build a dependency, router or view model from that target's
 * members; the rest perform a side effect and return Unit. Because the class is itself a
 * zero-argument function, an instance can be handed wherever a () -> Any? is expected, and the
 * work happens only when it is invoked. Selector and target must agree, since a target of the
 * wrong type throws ClassCastException at the cast.
 */
package app.adapter

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.booster.common.ValueProducer
import app.booster.history2.HistoryDialogDependencies
import app.booster.send.SendBoosterDependencies
import app.common2.dismissAllowingStateLossSafely
import app.context.ContextHolder
import app.live.player.LivePlayerBinder
import app.mainnav.actions.ActionProducer
import app.mainnav.events.EventProducer
import mainnav.navigation.MainNavRouter
import talvotix.NavControllerFragmentManagerHolder
import app.mycontents.error.MyContentsErrorReasonActions
import co.dalleno.booster.ui.history.view.RaldaNixDialogFragment
import co.dalleno.booster.ui.send.view.SendBoosterDialogFragment
import live.grip.presentation.main.browser.view.fragment.GripLiveMainBrowserFragment
import schedule.list.ScheduleListFragmentArgs
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.contents.my.errorreason.MyContentsErrorReasonBottomSheetFragment
import show.grip.presentation.gameresult.dice.DiceResultFragment
import show.grip.presentation.main.discover.schedule.list.ScheduleListFragment
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.personalinfo.PersonalInfoNavDestFragment
import show.grip.presentation.termsandpolicy.TermsAndPolicyNavDestFragment
import timemachine.actions.ViewModelHolder

/**
 * Lazily builds the dependency selected by [selector] from the given [target].
 */
class FragmentDependencyProducer(
    @JvmField val target: Any,
    @JvmField val selector: Int
) : () -> Any? {
    /**
     * Each call evaluates its branch again, so nothing is cached between calls. Any selector not
     * listed, including negative values, falls through to the final branch, which expects a
     * ViewModelHolder.
     */
    override fun invoke(): Any? {

        return when (selector) {
            0 -> (target as RaldaNixDialogFragment).run {
                // this::binding is passed as a bound property reference, so the dependency reads
                // the fragment's binding when it needs it rather than capturing its current value.
                HistoryDialogDependencies(this::binding, commonBrabeLiaViewModel, boosterSharedViewModel)
            }

            1 -> (target as SendBoosterDialogFragment).run {
                SendBoosterDependencies(this::binding, velroToDialogState, boosterViewModel)
            }

            2 -> (target as LiveFragment).run {
                // Throws IllegalArgumentException when liveContent is null, so this branch is only
                // valid once the fragment holds its content.
                val content = requireNotNull(liveContent)
                // The content is wrapped in a ValueProducer with selector 2 and paired with the
                // player controller taken from the live view model.
                LivePlayerBinder(ValueProducer(content, 2), liveViewModel.playerController)
            }

            3 -> (target as ScheduleListFragment).run {
                // navArgs returns a Lazy; the first read of value parses the fragment arguments,
                // and the second read reuses that parsed result.
                val args = navArgs<ScheduleListFragmentArgs>()
                scheduleListViewModelFactory.create(
                    commonBrabeLiaViewModel,
                    navigatorViewModel,
                    sharedViewModel,
                    userActionViewModel,
                    args.value.listType,
                    args.value.title
                )
            }

            4 -> (target as TermsAndPolicyNavDestFragment).run {
                termsAndPolicyViewModelFactory.create(termsAndPolicyActionViewModel)
            }

            5 -> (target as MainNavFragment).run {
                // The router gets eager values, such as navController and a ContextHolder built
                // from requireContext(), alongside method references for startActivity,
                // requireContext and requireActivity that resolve later. requireContext throws
                // IllegalStateException if the fragment is not attached when this branch runs.
                MainNavRouter(
                    navController,
                    mainTabControllerViewModel,
                    this::startActivity,
                    ActionProducer(this, 17),
                    EventProducer(this, 10),
                    this,
                    ContextHolder(requireContext()),
                    childFragmentManager,
                    mainSharedViewModel,
                    this::requireContext,
                    this::requireActivity
                )
            }

            6 -> (target as GripLiveMainBrowserFragment).run {
                // findNavController throws IllegalStateException when no NavController is found
                // for the fragment, and parentFragmentManager throws if the fragment is not
                // associated with a manager.
                NavControllerFragmentManagerHolder(
                    navController = findNavController(),
                    fragmentManager = parentFragmentManager
                )
            }

            7 -> {
                // The cast is unchecked because generic types are erased. It only verifies that
                // the target is a one-argument function, so a callback expecting a non-Boolean
                // would fail only when called.
                @Suppress("UNCHECKED_CAST")
                val callback = target as (Boolean) -> Any?
                callback(true)
                // The callback's own return value is dropped, and this branch always yields Unit.
                Unit
            }

            8 -> (target as DiceResultFragment).run {
                viewModelFactory.create(gameResultViewModel, resultSharedViewModel, commonBrabeLiaViewModel)
            }

            9 -> (target as PersonalInfoNavDestFragment).run {
                personalInfoViewModelFactory.create(
                    toastViewModel = commonBrabeLiaViewModel,
                    navigatorViewModel = navigatorViewModel
                )
            }

            10 -> (target as MyContentsErrorReasonBottomSheetFragment).run {
                // The extension function is bound to this fragment as a reference, so dismissal
                // happens only when the actions object invokes it.
                MyContentsErrorReasonActions(this::dismissAllowingStateLossSafely)
            }

            else -> {
                (target as ViewModelHolder).viewModel.trackEvent("bottom", "play_fastFoward_5sec")
                // Records a fixed tracking event on the holder's view model and produces no
                // dependency.
                Unit
            }
        }
    }
}
