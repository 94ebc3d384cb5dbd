/*
 * Shows a bottom banner as a frameless dialog. Its view model is built by an injected factory from
 * the activity-scoped SchemeViewModel. The view model's title sets the dialog's title, and any
 * bannerEvents emission dismisses the dialog. Both observations are tied to the view lifecycle.
 * The inflated layout binds to the same view model instance.
 */
package show.grip.presentation.bottombanner

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.databinding.DataBindingUtil
import app.banner.factory.BottomBannerViewModelFactory
import app.banner9.BottomBannerViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ScreenBindingBase
import dialog.BottomBannerDialog
import javax.inject.Inject
import app.scheme.viewmodel.SchemeViewModel
import show.grip.R
import app.viewmodel2.ViewModelFactoryProducer
import app.common2.addSystemUiFlags
@AndroidEntryPoint
class BottomBannerDialogFragment : Hilt_BottomBannerDialogFragment<ScreenBindingBase>() {
    /**
     * Shared with the host activity, and its value is read only when the factory producer runs.
     */
    val schemeViewModel = activityViewModels<SchemeViewModel>()
    /**
     * Fragment-scoped and built lazily on first access, after Hilt has injected bottomBannerViewModelFactory.
     */
    private val sharedViewModel by viewModels<BottomBannerViewModel>(
        factoryProducer = ViewModelFactoryProducer { bottomBannerViewModelFactory.create(schemeViewModel.value) }
    )
    @Inject
    lateinit var bottomBannerViewModelFactory: BottomBannerViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog is created after onCreate, so onCreateDialog's theme already holds
        // ContentCreationTheme.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ContentCreationTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds the light navigation bar flag to the existing system UI flags rather than replacing
        // them.
        view.addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        sharedViewModel.title.observe(viewLifecycleOwner) {
            dialog?.setTitle(it)
        }
        // The event's value is ignored, and any emission closes the dialog.
        sharedViewModel.bannerEvents.observe(viewLifecycleOwner) { dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomBannerDialog(
            requireContext(),
            theme
        )


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DataBindingUtil.inflate<ScreenBindingBase>(inflater, R.layout.bottom_banner_view, container, false)
            .apply {
                // Without a lifecycle owner, LiveData expressions in the layout would not update.
                lifecycleOwner = viewLifecycleOwner
                setViewModel(this@BottomBannerDialogFragment.sharedViewModel)
            }
}
