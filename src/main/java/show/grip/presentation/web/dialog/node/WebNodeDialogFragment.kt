/*
 * Shows a web node as a full-screen, frameless dialog whose state lives in a
 * WebFlowDialogViewModel. That view model is scoped to this fragment but is built lazily from the
 * dialog's arguments and four activity-scoped view models, so other screens in the same activity
 * share the same toast, navigator, review and scheme state. The factory and tracker must be set
 * before the view model is first read. newInstance stores the arguments in the fragment's bundle,
 * which is where the factory reads them back.
 */
package show.grip.presentation.web.dialog.node

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.navArgs
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import web.dialog.args.WebNodeDialogFragmentArgs
import app.scheme.viewmodel.SchemeViewModel
import show.grip.R
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import show.grip.presentation.web.dialog.WebFlowDialogViewModel
import app.common2.addSystemUiFlags
import app.usecase.WebUrlFlowUseCase
import app.viewmodel2.FragmentViewModelProducer

@AndroidEntryPoint
class WebNodeDialogFragment :
    Hilt_WebNodeDialogFragment() {

    /**
     * Read only inside the view model factory; accessing it before it is assigned throws, as with
     * any lateinit.
     */
    lateinit var viewModelFactory: WebFlowDialogViewModel.Factory
    lateinit var tracker: WebUrlFlowUseCase

    /**
     * Activity-scoped, so these instances outlive this dialog and are shared with other fragments
     * of the activity.
     */
    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()
    private val navigatorViewModel by activityViewModels<WebFlowDialogNavigatorViewModel>()
    private val inAppReviewViewModel by activityViewModels<InAppReviewViewModel>()
    private val schemeViewModel by activityViewModels<SchemeViewModel>()

    /**
     * Owner is this fragment, so the view model is cleared when the dialog goes; with no default
     * extras it falls back to CreationExtras.Empty.
     */
    private val webDialogViewModel: WebFlowDialogViewModel by viewModels(
        ownerProducer = { this },
        extrasProducer = {
            (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        // The view model is created from this dialog's navigation arguments.
        factoryProducer = FragmentViewModelProducer(this) { handle, savedStateHandle ->
            val args by navArgs<WebNodeDialogFragmentArgs>()
            // The node's page is its url, loaded through the tracker; the page's call sets the top
            // padding (the title row) and whether the close button shows.
            viewModelFactory.create(
                tracker.apply { emitUrl(args.url) }, schemeViewModel, inAppReviewViewModel, toastViewModel,
                navigatorViewModel, handle, savedStateHandle, args.groupId, "", args.scaleType, args.useTopPadding, args.shouldShowClose
            )
        },
    )

    /**
     * The first call triggers the lazy creation above.
     */
    override fun getViewModel(): WebFlowDialogViewModel = webDialogViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the frameless full-screen style to
        // apply.
        setStyle(STYLE_NO_FRAME, R.style.Theme_10App_Dialog_FullScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Asks for dark navigation bar icons to suit a light background.
        view.addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
    }

    companion object {
        /**
         * Putting args into the bundle lets navArgs in the factory read them, whether the dialog
         * is opened here or by navigation.
         */
        fun newInstance(args: WebNodeDialogFragmentArgs) =
            WebNodeDialogFragment().apply {
                this.arguments = args.toBundle()
            }
    }
}
