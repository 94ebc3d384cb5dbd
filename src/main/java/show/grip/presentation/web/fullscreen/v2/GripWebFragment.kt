/*
 * Concrete, Hilt-injected version of the web flow fragment. It reads `WebEvent` navigation
 * arguments and builds its view model through an injected assisted factory, passing the shared
 * view models, the rewards manager, lifecycle and saved-state handles, the web arguments and the
 * destination type. With the white theme, it also adds system UI flags to the view.
 */
package show.grip.presentation.web.fullscreen.v2

import af.ViewUtils
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.navArgs
import ge1.WebEvent
import javax.inject.Inject
import oe.AssistedFactoryProducer
import show.grip.domain.model.Theme
import show.grip.presentation.web.fullscreen.v1.WebFlowFullscreenViewModel

open class GripWebFragment : Hilt_GripWebFragment() {
    @Inject
    lateinit var webFlowViewModelFactory: WebFlowViewModelFactory

    private val webEvent by navArgs<WebEvent>()

    /**
     * Lazy, so the navigation arguments are only read on first use, once the fragment's arguments
     * are available.
     */
    val args by lazy { webEvent.webFragmentArgs }

    val destinationType by lazy { webEvent.destinationType }

    /**
     * The factory lambda runs only when `viewModel` is first accessed; later accesses reuse the
     * instance scoped to this fragment.
     */
    final override val viewModel: WebFlowFullscreenViewModel by viewModels(
        factoryProducer = AssistedFactoryProducer(this) { handle: LifecycleHandle, savedStateHandle: SavedStateHandle ->
            webFlowViewModelFactory.create(
                systemShowerViewModel,
                inAppReviewViewModel,
                commonBrabeLiaViewModel,
                rewardsManager(),
                handle,
                savedStateHandle,
                args,
                destinationType,
            )
        }
    )

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only `Theme.WHITE` adds the flags; other themes leave the view's system UI flags as they
        // are.
        if (args.theme == Theme.WHITE) {
            // 밝은 상태바(8192) / 내비게이션바(16) 아이콘
            ViewUtils.addSystemUiVisibilityFlag(8192, view)
            ViewUtils.addSystemUiVisibilityFlag(16, view)
        }
    }
}
