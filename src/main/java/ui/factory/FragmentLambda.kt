/*
 * Works as a deferred factory: a fragment and a kind code are stored, and each call casts the
 * fragment to the type that kind expects and builds a helper from that fragment's members. Nothing
 * is cached, so every call builds a new object. The fragment must already be in the state its
 * branch reads, such as attached for requireContext or with a created view for viewLifecycleOwner.
 */
package ui.factory

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.factory5.SwitchingProvider
import app.streaming.ui.CoverImageChooser
import co.dalleno.shorts.ui.list.user.view.fragment.CalviRaListFragment
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import co.dalleno.story.ui.hashtag.fragment.HashtagStoryListFragment
import live.grip.presentation.streamer.create.view.fragment.GripLiveCreateStreamingFragment
import live.grip.presentation.streamer.permission.view.fragment.GripLiveStreamerPermissionFragment
import show.grip.presentation.loginmanage.LoginManageFragment
import show.grip.presentation.galsania.view.GalsaNiaFragment
import almelia.view.AlmeLiaDialogBinder
import shorts.user.list.CalviRaListViews
import permission.ScreenTracker
import loginmanage.KakaoConnectContinuation

// Builds the object requested by the fragment that kind selects.
class FragmentLambda(val fragment: Fragment, val kind: Int) : () -> Any? {

    override operator fun invoke(): Any? {
        // A kind that does not match the fragment's real type fails with ClassCastException at the
        // cast, and any kind outside 0 to 5 falls through to the dialog branch.
        return when (kind) {
            0 -> {
                val fragment = fragment as GripLiveCreateStreamingFragment
                CoverImageChooser(
                    fragment.requireContext(),
                    fragment.createStreamingViewModel(),
                    fragment.childFragmentManager,
                    fragment.disposables,
                )
            }
            // Returns the view lifecycle's coroutine scope instead of a new object, so work
            // launched in it is cancelled when the fragment's view is destroyed.
            1 -> {
                (fragment as HashtagStoryListFragment).viewLifecycleOwner.lifecycleScope
            }
            2 -> {
                val fragment = fragment as CalviRaListFragment
                // binding is passed as a property reference, so the helper reads the current
                // binding when it needs it instead of capturing a value now; the lazy dependencies
                // are forced here.
                CalviRaListViews(
                    fragment::binding,
                    fragment.eventLoggerLazy.value,
                    fragment.emptyStateLazy.value,
                    fragment.errorMessageConverter,
                    fragment.brabeLiaViewModelLazy.value,
                    SwitchingProvider(fragment, 6),
                )
            }
            3 -> {
                val fragment = fragment as GripLiveStreamerPermissionFragment
                ScreenTracker(
                    fragment.requireActivity(),
                    fragment.viewModel.value,
                    fragment.disposables,
                )
            }
            4 -> {
                val fragment = fragment as LoginManageFragment
                cB.h_2.c(fragment.lifecycleScope, fragment.errorHandler, null, KakaoConnectContinuation(fragment, null), 2)
                // This branch runs only for its side effect and yields Unit instead of a built
                // object.
                Unit
            }
            5 -> {
                V3.b_2.a((fragment as GalsaNiaFragment).navigator.value)
            }
            else -> {
                val fragment = fragment as AlmeLiaDialogFragment
                // binding is again passed by reference, as in the list branch, so a binding
                // recreated later is still seen.
                AlmeLiaDialogBinder(
                    fragment::binding,
                    fragment.schemeViewModel.value,
                    fragment.glideLoader,
                )
            }
        }
    }
}
