/*
 * Shows a survey dialog whose view SurveyDialogPresenter sets up against the view model. The
 * accept and cancel events each post a three-second toast through the activity-scoped toast view
 * model and then close the dialog. onClick is sent to the view model in onCreate, before any view
 * exists. The event flows are collected only while the view lifecycle is at least STARTED. The
 * binding is inflated as ProductTileBinding and cast back to that type for the presenter.
 */
package co.dalleno.notification.ui.dialog.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.common.toast.core.shower.ToastData
import co.dalleno.common.toast.core.shower.BrabeLiaDialogPresenter
import co.dalleno.common.ui.fragment.NavDestDialogFragment
import co.dalleno.notification.R
import co.dalleno.notification.ui.dialog.survey.viewmodel.MarketingPushSurveyViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding7.ProductTileBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.survey.SurveyDialogPresenter

@AndroidEntryPoint
class MarketingPushSurveyDialogFragment : Hilt_MarketingPushSurveyDialogFragment<ViewBinding>() {

    private val viewModel by viewModels<MarketingPushSurveyViewModel>()
    /**
     * Scoped to the activity, so the toast request is held outside this dialog, which dismisses
     * itself right after posting it.
     */
    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    /**
     * Lazy because requireContext needs an attached fragment. The binding is passed as a function
     * reference, so it is read each time it is needed rather than captured at creation.
     */
    private val surveyPresenter: SurveyDialogPresenter by lazy { SurveyDialogPresenter(requireContext(), ::surveyBinding, viewModel) }
    private val toastPresenter: BrabeLiaDialogPresenter by lazy { BrabeLiaDialogPresenter(this) }

    // The base holds the binding between onCreateView and onDestroyView.
    private val binding: ViewBinding get() = requireBinding()

    /**
     * The cast holds because createBinding always inflates ProductTileBinding.
     */
    private val surveyBinding: ProductTileBinding
        get() = binding as ProductTileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.pushServiceDialogTheme)
        // The view model outlives configuration changes, but onCreate runs again on re-creation,
        // so onClick can reach the same view model more than once.
        viewModel.onClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        surveyPresenter.bind()
        with(viewModel) {
            // Collecting under viewLifecycleOwner stops these collectors when the view is
            // destroyed and starts new ones for a new view, so events are never delivered to a
            // stale view.
            acceptEvent
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .onEach {
                    toastViewModel.setToastData(ToastData.Request(3000, R.string.push_permission_accept_toast_message))
                    dismiss()
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            cancelEvent
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .onEach {
                    toastViewModel.setToastData(ToastData.Request(3000, R.string.push_permission_cancel_toast_message))
                    dismiss()
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        ProductTileBinding.inflate(layoutInflater, container, false)

}
