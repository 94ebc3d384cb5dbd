package show.grip.presentation.productoptions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.product.options.ProductOptionsDialogFragmentArgs
import app.scheme.viewmodel.SchemeViewModel
import show.grip.R
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import show.grip.presentation.web.dialog.WebFlowDialogViewModel
import app.common2.addSystemUiFlags
import usecase.ProductOptionsTracker
import app.settings2.DialogViewModelCreator
import javax.inject.Inject

@AndroidEntryPoint
class ProductOptionsDialogFragment : Hilt_ProductOptionsDialogFragment() {

    @Inject lateinit var tracker: ProductOptionsTracker
    @Inject lateinit var webDialogFactory: WebFlowDialogViewModel.Factory

    /**
     * These four come from the activity, so their state is shared with the host screen and
     * outlives this dialog.
     */
    private val commonBrabeLiaViewModel by activityViewModels<CommonBrabeLiaViewModel>()
    private val webFlowDialogNavigatorViewModel by activityViewModels<WebFlowDialogNavigatorViewModel>()
    private val inAppReviewViewModel by activityViewModels<InAppReviewViewModel>()
    private val schemeViewModel by activityViewModels<SchemeViewModel>()

    /**
     * Unlike those, this one is scoped to the fragment and built through the injected factory.
     */
    private val webDialogViewModel by viewModels<WebFlowDialogViewModel>(
        factoryProducer = DialogViewModelCreator(this) { webDialogFactory.create(it) }
    )
    override fun getDialogViewModel() = webDialogViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the default dialog frame, so the bottom-sheet look comes only from
        // R.style.ProductOptionsBottomSheet; setStyle must run before the dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.ProductOptionsBottomSheet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag value 16 is passed as given; it is applied only after the base class has set up
        // the view.
        addSystemUiFlags(16, view)
    }

    companion object {
        /**
         * The args are carried in the fragment's arguments Bundle, so they are still there after
         * the fragment is recreated.
         */
        fun newInstance(args: ProductOptionsDialogFragmentArgs) = ProductOptionsDialogFragment().apply {
            arguments = args.toBundle()
        }
    }
}
