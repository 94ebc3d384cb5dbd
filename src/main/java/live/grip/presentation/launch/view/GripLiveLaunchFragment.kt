/*
 * Shows a launch screen: it inflates a root constraint layout, styles the host activity's window,
 * and passes text toasts from its own view model to a presenter backed by the activity-scoped
 * toast view model.
 */
package live.grip.presentation.launch.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.ui.binding.RootConstraintBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import live.grip.presentation.launch.viewmodel.GripLiveLaunchViewModel
import observer.ToastObserver
import presenter.ToastPresenter
import app.scheme.viewmodel.GripLiveSchemeViewModel
import ui.styleWindow

@AndroidEntryPoint
class GripLiveLaunchFragment : Hilt_GripLiveLaunchFragment<ViewBinding>() {

    private val sessionViewModel by activityViewModels<GripLiveSchemeViewModel>()
    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()
    /**
     * Scoped to this fragment, unlike the two activity-shared view models above, so its state is
     * cleared with the fragment.
     */
    private val launchViewModel by viewModels<GripLiveLaunchViewModel>({ this })

    // LAZY DELEGATES
    private val intentLazy = lazy { requireActivity()::getIntent }
    private val navigationLazy = lazy { requireActivity()::finish }
    /**
     * Built on first access, which needs an attached activity because the toast view model is
     * activity-scoped.
     */
    private val toastPresenterLazy = lazy { ToastPresenter(toastViewModel) }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        // Passing false leaves attaching the view to the parent to the fragment machinery.
        return RootConstraintBinding.inflate(inflater, group, false)
    }

    override fun initWindow() {
        val window = requireActivity().window
        styleWindow(window)
    }

    override fun observeViewModel() {
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed.
        launchViewModel.commonToastWithTextLiveData.observe(viewLifecycleOwner, ToastObserver(toastPresenterLazy.value))
    }

}
