/*
 * Hosts a notice screen whose state lives in a web flow fullscreen view model, built lazily by an
 * injected factory. That factory receives the localized notice title, several activity-scoped view
 * models and the lifecycle and saved-state handles. The factory field must be injected before
 * webFlowViewModel is first read. Once the view exists, it passes light status bar and light
 * navigation bar flags to applyInsets.
 */
package show.grip.presentation.notice

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel

import dagger.hilt.android.AndroidEntryPoint

import host.HostActivityViewModel

import insets.applyInsets

import javax.inject.Inject

import notice.NoticeViewModelFactory

import show.grip.R
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import show.grip.presentation.web.fullscreen.v1.WebFlowFullscreenViewModel
import show.grip.presentation.web.fullscreen.v1.WebFlowNavigatorViewModel

import app.viewmodel2.FragmentViewModelProducer as ViewModelFactoryProducer


@AndroidEntryPoint
internal class NoticeFragment : Hilt_NoticeFragment() {

    /**
     * Reading this property creates the view model on first access, so the fragment must already
     * be attached to its activity.
     */
    override val webFlowViewModel: WebFlowFullscreenViewModel
        get() = fullscreenViewModelLazy.value
    /**
     * Activity-scoped, so the same instance is shared with other fragments of the host activity.
     */
    private val brabeLiaViewModelLazy = activityViewModels<CommonBrabeLiaViewModel>()
    private val webFlowNavigatorViewModelLazy = activityViewModels<WebFlowNavigatorViewModel>()
    private val webFlowDialogNavigatorViewModelLazy = activityViewModels<WebFlowDialogNavigatorViewModel>()
    private val inAppReviewViewModelLazy = activityViewModels<InAppReviewViewModel>()
    private val noticeViewModel by activityViewModels<HostActivityViewModel>()

    /**
     * Hilt fills this field when the fragment attaches, and the factory lambda below reads it, so
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var noticeViewModelFactory: NoticeViewModelFactory

    // Built from the fragment's lifecycle handle and saved state
    private val fullscreenViewModelLazy = viewModels<WebFlowFullscreenViewModel>(
        factoryProducer = ViewModelFactoryProducer(this) { lifecycleHandle, savedStateHandle ->
            noticeViewModelFactory.create(
                getString(R.string.notice),
                noticeViewModel,
                inAppReviewViewModelLazy.value,
                brabeLiaViewModelLazy.value,
                webFlowNavigatorViewModelLazy.value,
                lifecycleHandle,
                savedStateHandle,
            )
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each flag goes through its own call, after super has finished its view setup.
        applyInsets(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, view)
        applyInsets(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, view)
    }

}
