package show.grip.presentation.bottombanner

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.banner9.BottomBannerViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.BlockUserBinding
import dialog.BottomBannerDialog
import javax.inject.Inject
import app.scheme.viewmodel.SchemeViewModel
import app.bridge2.SearchScreenFactory
import show.grip.R
import app.viewmodel2.ViewModelFactoryProducer
import app.common2.addSystemUiFlags
@AndroidEntryPoint
class BottomBannerDialogFragment : Hilt_BottomBannerDialogFragment<BlockUserBinding>() {
    /**
     * Activity-scoped, so this instance is shared with the host activity.
     */
    private val viewModel by activityViewModels<SchemeViewModel>()
    /**
     * Fragment-scoped and built lazily on first access, after Hilt has injected bannerTracker.
     */
    private val sharedViewModel by viewModels<BottomBannerViewModel>(
        factoryProducer = ViewModelFactoryProducer { bannerTracker.create() }
    )
    @Inject
    lateinit var bannerTracker: SearchScreenFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate so that theme holds this style when onCreateDialog reads it.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ContentCreationTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.addSystemUiFlags(16)
        sharedViewModel.title.observe(viewLifecycleOwner) {
            // The dialog may be null, so the title update is skipped then.
            dialog?.setTitle(it)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomBannerDialog(
            requireContext(),
            theme
        )


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        BlockUserBinding.inflate(inflater, container, false)
            .apply {
                // Without a lifecycle owner, LiveData bindings in the layout would not update.
                lifecycleOwner = viewLifecycleOwner
                viewModel = this@BottomBannerDialogFragment.sharedViewModel
            }
}
