/*
 * Presents a frameless dialog with a horizontal, spaced list of filter items, and closes it
 * whenever filterViewModel emits an event. Factory.newInstance stores a copy of Param in the
 * arguments, and onViewCreated reads it back through navArgs to pick the live-service title and
 * subtitle. The filter view model comes from the injected factory. The shared view model is scoped
 * to the parent fragment, so both fragments use one instance.
 */
package show.grip.presentation.filtercontrol

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.common2.DensityUtils
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.SpacingItemDecoration
import app.recycler.grid.SpacingItemDecoration.SpaceInfo
import app.ui.binding.BaseListBinding
import app.ui.contract.ScrollVisibilityListener
import app.viewmodel2.ViewModelFactoryProducer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import show.grip.R
import show.grip.presentation.filtercontrol.Filter.BrightnessFilter
import show.grip.presentation.filtercontrol.Filter.LutFilter
import show.grip.presentation.filtercontrol.Filter.SmoothFilter
import show.grip.touch.CategorySelectionThemedDialog

@AndroidEntryPoint
internal class FilterControlDialogFragment : Hilt_FilterControlDialogFragment<BaseListBinding>() {

    /**
     * Hilt injects this when the fragment attaches. The filterViewModel factory reads it, so that
     * view model must not be accessed before then.
     */
    @Inject
    lateinit var factory: FilterControlFactory

    // Shared with the parent fragment
    val sharedViewModel by viewModels<FilterControlSharedViewModel>({ requireParentFragment() })

    val filterViewModel by viewModels<FilterControlViewModel>(
        factoryProducer = ViewModelFactoryProducer { factory.create(this) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate because the style must be set before onCreateDialog builds the
        // dialog, which then gets this theme.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_FilterSelectionDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the arguments lack a non-null "param", because fromBundle requires one.
        val params = navArgs<FilterControlDialogFragmentArgs>().value.param
        if (params.isGripLiveService) {
            val binding = requireBinding()
            binding.titleView.setText(R.string.live_service_filter_control_title)
            binding.subtitleView.setText(R.string.live_service_filter_control_subtitle)
        }
        // Any event closes the dialog, whatever its value. Tying the observer to the view
        // lifecycle owner stops it once the view is destroyed.
        filterViewModel.events.observe(viewLifecycleOwner) { dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CategorySelectionThemedDialog(requireContext(), theme)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BaseListBinding {
        val binding: BaseListBinding = DataBindingUtil.inflate(inflater, R.layout.filter_control_view, container, false)
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = BaseInjector().apply { setHasStableIds(true) }
            // Item gaps come from the lookup entries below. Their sizes are given in dp and
            // converted to pixels for the screen density.
            addItemDecoration(
                SpacingItemDecoration<LinearLayoutManager>(
                    GridSpaceLookup().apply {
                        putSpaceInfo(-1, -101, SpaceInfo(DensityUtils.dpToPx(18)))
                        putSpaceInfo(-101, -1, SpacingItemDecoration.defaultSpaceInfo)
                        putSpaceInfo(-101, -101, SpaceInfo(DensityUtils.dpToPx(12)))
                        putSpaceInfo(0, 1, SpaceInfo(DensityUtils.dpToPx(52), R.drawable.bg_filter_control_space, 49))
                    },
                    false
                )
            )
            addOnScrollListener(ScrollVisibilityListener(binding))
        }
        // Needed so that LiveData bound in the layout updates only while the view is alive. The
        // layout's viewModel variable gets filterItems, not the view model itself.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = filterViewModel.filterItems
        return binding
    }

    object Factory {
        @JvmStatic
        fun newInstance(param: Param): FilterControlDialogFragment {
            return FilterControlDialogFragment().apply {
                // copy() is shallow: only the outer Param is new, and the filter objects inside
                // are shared with the caller's Param.
                arguments = FilterControlDialogFragmentArgs(param.copy()).toBundle()
            }
        }
    }

    /**
     * A null filter field means no filter of that kind. isGripLiveService defaults to false, which
     * keeps the layout's own title texts.
     */
    @Parcelize
    data class Param(
        val contentId: String?,
        val smoothFilter: FilterWithIntensity<SmoothFilter>?,
        val brightnessFilter: FilterWithIntensity<BrightnessFilter>?,
        val lutFilter: FilterWithIntensity<LutFilter>?,
        val isGripLiveService: Boolean = false
    ) : Parcelable

}
