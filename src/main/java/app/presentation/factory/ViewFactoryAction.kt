/*
 * Picks one of eight tasks by integer action code and runs it against target, cast to the type
 * that task needs. Most codes build a helper from the target's view models, bindings or providers
 * and return it. Code 2 returns an existing nested binding. Codes 3 and 6 and the fallback run
 * only for their side effect and return Unit. Any code outside 0–6 reaches the CreateStoryRouter
 * branch, and a mismatched target throws ClassCastException.
 */
package app.presentation.factory

import co.dalleno.sign.ui.signin.view.fragment.InviteAlmeLiaFragment
import story3.CreateStoryRouter
import deeplink.GetDeferredDeepLink
import deeplink.GetDeferredDeepLinkFactory
import function.Provider
import live.grip.presentation.signin.select.view.GripLiveSignInSelectDialogFragment
import live.grip.presentation.signin.select.viewmodel.GripLiveSignInSelectViewModel
import live.grip.presentation.signup.view.GripLiveSignUpBrowserFragment
import live.grip.presentation.signup.viewmodel.GripLiveSignUpBrowserViewModel
import recording.RecordFileManager
import app.info3.GripLiveType
import show.grip.presentation.MainActivity
import show.grip.presentation.contentplay.rentenix.view.fragment.RenteNixFragment
import show.grip.presentation.settings.SettingsNavDestFragment
import gamestart.dialog.handlers.ActionHandler
import almelia.view.InviteAlmeLiaBinder
import app.marker.SignUpBrowserWebSetup
import zenmetix.WebDialogShower
/**
 * Both fields are fixed at construction; action selects the branch, and target must match the type
 * that branch casts to.
 */
class ViewFactoryAction(
    @JvmField val target: Any,
    @JvmField val action: Int
) : Provider<Any?> {

    override fun invoke(): Any? {
        return when (action) {
            0 -> {
                val target = target as GripLiveSignInSelectDialogFragment
                ActionHandler(target.childFragmentManager, target.viewModel.value as GripLiveSignInSelectViewModel)
            }
            1 -> {
                val target = target as GripLiveSignUpBrowserFragment
                val viewModel = target.viewModel
                // The lazy view model is read twice, and the user agent for GRIP_LIVE is computed
                // once here; the fragment is passed both as itself and through a bound binding
                // reference.
                SignUpBrowserWebSetup(
                    target::binding, target.requireActivity().window, target.viewLifecycleOwner,
                    viewModel.value as GripLiveSignUpBrowserViewModel, target,
                    (viewModel.value as GripLiveSignUpBrowserViewModel).userAgentProvider.getUserAgent(GripLiveType.GRIP_LIVE),
                    target.dialogShower.value as WebDialogShower
                )
            }
            2 -> {
                val target = target as RenteNixFragment
                // requireNotNull throws IllegalArgumentException when multiSectionBinding is null
                // instead of returning null.
                requireNotNull(target.multiSectionBinding).contentPlayerControlViewBinding.productPreviewViewBinding
            }
            3 -> {
                val target = target as SettingsNavDestFragment
                val lzy = target.lazyBottomComponent
                (lzy.value as RecordFileManager).clearRecordedVideos()
                Unit
            }
            4 -> {
                val target = target as InviteAlmeLiaFragment
                // The binding is passed as a bound reference, so it is read when the binder uses
                // it, not at construction.
                InviteAlmeLiaBinder(target::binding)
            }
            5 -> {
                val target = target as MainActivity
                val factory = target.getDeferredDeepLinkFactory
                val intent = target.intent
                // Each dependency is null-checked with its argument position before creation.
                val shortsMetaObtainUseCase = factory.shortsMetaObtainUseCaseProvider.get()
                GetDeferredDeepLinkFactory.checkNotNull(1, shortsMetaObtainUseCase)
                val appOpenShortsLandingStrategyUseCase = factory.appOpenShortsLandingStrategyUseCaseProvider.get()
                GetDeferredDeepLinkFactory.checkNotNull(2, appOpenShortsLandingStrategyUseCase)
                val appOpenLivePlayLandingStrategyUseCase = factory.appOpenLivePlayLandingStrategyUseCaseProvider.get()
                GetDeferredDeepLinkFactory.checkNotNull(3, appOpenLivePlayLandingStrategyUseCase)
                val dynamicLinkDataProcessUseCase = factory.dynamicLinkDataProcessUseCaseProvider.get()
                GetDeferredDeepLinkFactory.checkNotNull(4, dynamicLinkDataProcessUseCase)
                // The position numbers 1–5 follow GetDeferredDeepLink's parameter order, and the
                // intent is the activity's current one at the moment of this call.
                GetDeferredDeepLinkFactory.checkNotNull(5, intent)
                GetDeferredDeepLink(
                    shortsMetaObtainUseCase,
                    appOpenShortsLandingStrategyUseCase,
                    appOpenLivePlayLandingStrategyUseCase,
                    dynamicLinkDataProcessUseCase,
                    intent
                )
            }
            6 -> {
                val target = target as Provider<*>
                // The provider's result is discarded, so this branch always returns Unit.
                target.invoke()
                Unit
            }
            else -> {
                val target = target as CreateStoryRouter
                // Any code outside 0–6 lands here; show() is called on whatever findNavController
                // returns for this router.
                target.findNavController().show()
                Unit
            }
        }
    }
}
