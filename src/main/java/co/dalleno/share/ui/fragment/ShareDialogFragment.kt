/*
 * Shows a frameless dialog with a grid of share targets and reacts to ShareViewModel's events.
 * That view model is built lazily by the injected factory from the navigation arguments. Two
 * activity-scoped view models carry the chosen target and the top toasts beyond the dialog's
 * lifetime. An item click runs the share, dismisses the dialog and reports the target; an
 * Instagram click only reports; a duration event dismisses and shows a warning toast.
 * createBinding wires the adapter, the grid spacing and the view model's items into the layout.
 */
package co.dalleno.share.ui.fragment

import app.media.info.ShareAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.share.R
import co.dalleno.share.ui.viewmodel.ShareItemSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.ShareDialogBinding
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.SpacingItemDecoration
import show.grip.touch.CategorySelectionThemedDialog
import javax.inject.Inject
import share.args.ShareDialogFragmentArgs
import share.ui2.ShareClickEventType
import share.ui2.ShareItemInfo
import share.ui2.ShareViewModel
import app.model7.SocialShareTarget
import sharedialog.ShareViewModelFactory
import app.common2.dpToPx
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class ShareDialogFragment : Hilt_ShareDialogFragment<ShareDialogBinding>() {

    @Inject
    lateinit var viewModelFactory: ShareViewModelFactory

    /**
     * The producer runs on first access and reads shareData and isNeedInstargramShare from the
     * fragment arguments. The arguments must already be set at that point, as Factory.newInstance
     * does.
     */
    private val shareViewModel by viewModels<ShareViewModel>(factoryProducer = ViewModelFactoryProducer {
        val args: ShareDialogFragmentArgs by navArgs()
        viewModelFactory.create(args.shareData, args.isNeedInstargramShare)
    })

    /**
     * Activity-scoped, so the clicked target reaches other screens of the same activity and
     * outlives this dialog.
     */
    private val shareItemSharedViewModel by activityViewModels<ShareItemSharedViewModel>()

    private val commonBrabeLiaViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called in onCreate because the style must be set before the dialog is built; theme is
        // then read in onCreateDialog.
        setStyle(STYLE_NO_FRAME, R.style.DialogThemeAnnotation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        shareViewModel.clickEvents.observe(viewLifecycleOwner) {
            when (it.what) {
                ShareClickEventType.ITEM_CLICK -> {
                    // For ITEM_CLICK the payload must be a ShareItemInfo, or the cast throws.
                    val info = it.obj as ShareItemInfo
                    // The toast callback belongs to the activity-scoped view model, so it can
                    // still show messages after the dismiss on the next line.
                    shareViewModel.share(requireActivity(), info.shareMediaType, commonBrabeLiaViewModel::showTopPrimaryToast)
                    dismiss()

                    shareItemSharedViewModel.shareItemClicked(info.shareMediaType)
                }

                // An Instagram click only reports the target; no share call or dismiss happens
                // here. Other event types are ignored.
                ShareClickEventType.INSTAGRAM_CLICK -> shareItemSharedViewModel.shareItemClicked(SocialShareTarget.Instagram2.INSTANCE)
            }
        }

        shareViewModel.durationEvents.observe(viewLifecycleOwner) {
            val args: ShareDialogFragmentArgs by navArgs()
            dismiss()

            // The warning formats shareData into the duration string and is shown through the
            // activity-scoped view model after the dismiss.
            requireActivity().window.decorView.let { view ->
                commonBrabeLiaViewModel.showTopPrimaryToast(
                    getString(R.string.invitation_share_duration_warning, args.shareData)
                )
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the theme chosen by setStyle in onCreate.
        return CategorySelectionThemedDialog(requireContext(), theme)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ShareDialogBinding {
        // Passing false leaves attaching the root to container to the caller.
        return ShareDialogBinding.inflate(inflater, container, false).also {
            it.shareList.adapter = ShareAdapter()

            it.shareList.addItemDecoration(
                SpacingItemDecoration<GridLayoutManager>(
                    GridSpaceLookup().apply {
                        // -101 is GridSpaceLookup's wildcard view type; this entry sets the default
                        // 20 dp space.
                        putSpaceInfo(
                            currentViewType = -101,
                            nextRowViewType = -101,
                            SpacingItemDecoration.SpaceInfo(20.dpToPx)
                        )

                        // Entry for current view type -1 (no position), 25 dp.
                        putSpaceInfo(
                            currentViewType = -1,
                            nextRowViewType = -101,
                            SpacingItemDecoration.SpaceInfo(25f.dpToPx)
                        )

                        // Entry for next-row view type -1 (no next row), 25 dp.
                        putSpaceInfo(
                            currentViewType = -101,
                            nextRowViewType = -1,
                            SpacingItemDecoration.SpaceInfo(25f.dpToPx)
                        )
                    },
                    false
                )
            )

            // Observable data in the layout's bindings follows the view lifecycle, so updates stop
            // once the view is destroyed.
            it.lifecycleOwner = viewLifecycleOwner

            // First access here can create shareViewModel through the factory.
            shareViewModel.shareItems.let { shareItems ->
                it.shareItems = shareItems
            }
        }
    }

    object Factory {
        /**
         * Stores the navigation arguments as the fragment's bundle, so navArgs can read them when
         * the view model is created.
         */
        fun newInstance(args: ShareDialogFragmentArgs): ShareDialogFragment {
            return ShareDialogFragment().apply {
                arguments = args.toBundle()
            }
        }
    }
}
