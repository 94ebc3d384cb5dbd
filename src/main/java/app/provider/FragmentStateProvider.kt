/*
 * Resolves a second set of per-host values, with the kind fixed at construction picking the
 * branch. Each branch casts target and then either wires a binder, a dependency bundle or a view
 * model from that host's fields, or starts work and returns Unit. Each invoke reruns its branch,
 * so built results are not shared between calls. Kinds 0 to 5 have their own branches, and every
 * other kind falls through to the activity branch, whose cast fails for any other target.
 */
package app.provider

import androidx.navigation.fragment.navArgs
import bridges.LoadingConsumerBridge
import bridges.ThemeLoadingAction
import completables.FinallyCompletable
import completables.LifecyclePeek
import consumers.CallbackAdapter
import dialog.dismissAllowingStateLossSafely
import disposables.addTo
import functions.RxFunctions
import app.nav.history.MyHistoryNavDestFragmentArgs
import live.grip.presentation.signin.select.view.GripLiveSignInSelectDialogFragment
import live.grip.presentation.streamer.product.view.fragment.GripLiveSelectProductFragment
import observers.CallbackObserver
import app.presentation.factory.SignInSelectViewDeps
import presenters.ThemeFailureCallback
import live.grip.presentation.streamer.product.view.fragment.ProductSelectBinder
import selneno.SelneNoHolder
import show.grip.presentation.MainActivity
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.editprofle.background.ProfileThemeSelectViewModel
import show.grip.presentation.myhistory.MyHistoryNavDestFragment
import show.grip.presentation.garteto.fragment.GarteToFragment
import themeactions.ThemeSelectionAction
import timemachinebinder.TimeMachineBinder

class FragmentStateProvider(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val fragment = target as GarteToFragment
                val holder = fragment.providerHolder
                val timeMachineViewModel = fragment.timeMachineViewModel
                val toast = fragment.toastViewModel
                TimeMachineBinder(holder, timeMachineViewModel, toast)
            }

            1 -> {
                val fragment = target as GripLiveSignInSelectDialogFragment
                // binding and dismissAllowingStateLossSafely are bound references to this
                // fragment, so the bundle reads the binding or dismisses the dialog at the moment
                // it calls them.
                val binding = fragment::binding
                val pop = fragment::dismissAllowingStateLossSafely
                val vm = fragment.viewModel
                val snsAuth = fragment.snsAuth
                val callback = fragment.dialogHost
                val repo = fragment.exceptionHandler
                val launcher = fragment.googleSignInLauncher

                // The argument order differs from the locals above: the fragment itself goes
                // second, and the launcher comes before the exception handler.
                SignInSelectViewDeps(
                    binding,
                    fragment,
                    pop,
                    vm,
                    snsAuth,
                    callback,
                    launcher,
                    repo,
                )
            }

            2 -> {
                val vm = target as ProfileThemeSelectViewModel
                // Builds the same chain as kind 2 of FragmentDependencyProvider, but calls update
                // with false and runs the loading action on subscribe.
                val source = vm.themeUseCase.repository.update(false)
                val loadingAction = ThemeLoadingAction(vm, 2)
                val onSubscribe = LoadingConsumerBridge(5, loadingAction)
                val emptyConsumer = RxFunctions.emptyConsumer
                val emptyAction = RxFunctions.emptyAction
                val peeked = LifecyclePeek(source, onSubscribe, emptyConsumer, emptyAction, emptyAction, emptyAction)
                val finallyAction = ThemeSelectionAction(vm, 0)
                // The finally action here is ThemeSelectionAction with selector 0, and failures
                // reach ThemeFailureCallback through the adapter.
                val completable = FinallyCompletable(peeked, finallyAction)
                val failureCallback = ThemeFailureCallback(vm, 1)
                val onError = CallbackAdapter(6, failureCallback)
                val observer = CallbackObserver(onError, emptyAction)
                completable.subscribe(observer)
                // Added to the shared disposables after subscribing, and also kept on its own on
                // the view model.
                observer.addTo(vm.disposables)
                // Kept so the running update can be disposed later.
                vm.disposable = observer
                Unit
            }

            3 -> {
                val vm = (target as LiveFragment).livePlayViewModel
                // contentId and positionIndex are read at invoke time and passed straight to the
                // event handler; the branch itself returns Unit.
                val contentId = vm.contentId
                val position = vm.positionIndex
                vm.eventHandler.handle(contentId, position)
                Unit
            }

            4 -> {
                val fragment = target as GripLiveSelectProductFragment
                val binding = fragment::binding
                val navWrapper = fragment.navControllerWrapper
                val viewModel = fragment.streamingProductViewModel

                ProductSelectBinder(binding, navWrapper, viewModel)
            }

            5 -> {
                val fragment = target as MyHistoryNavDestFragment
                // navArgs is lazy, so the arguments are read only at .value. Only
                // myHistoryPageTabType is passed on, together with the navigator view model.
                val navArgs = fragment.navArgs<MyHistoryNavDestFragmentArgs>()
                val factory = fragment.myHistoryViewModelFactory
                val navigator = fragment.navigatorViewModel
                val args = navArgs.value
                factory.create(navigator, args.myHistoryPageTabType)
            }

            else -> {
                // Every kind other than 0 to 5 lands here, including negative values.
                val activity = target as MainActivity
                SelneNoHolder(activity.schemeViewModel)
            }
        }
    }
}
