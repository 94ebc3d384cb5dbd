/*
 * Shows a list of categories in a dialog and reports the user's pick to the rest of the activity.
 * The fragment-scoped CategorySelectionViewModel is built by the injected factory from the
 * navigation argument, the activity-scoped toast view model and the activity-scoped shared view
 * model. When that view model emits SelectCategory, the category is pushed into
 * CategorySelectionSharedViewModel's relay and the dialog dismisses itself. createBinding sets up
 * the recycler view and binds the view model into the layout.
 */
package show.grip.presentation.categoryselection

import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.categoryselection.CategorySelectionAdapter
import app.categoryselection.CategorySelectionFactory
import app.categoryselection.CategorySelectionViewModel
import app.categoryselection.create
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ProgressRecyclerBinding
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.SpacingItemDecoration
import show.grip.touch.CategorySelectionThemedDialog
import javax.inject.Inject
import show.grip.R
import app.common2.addSystemUiFlags
import app.common2.dpToPx
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class CategorySelectionDialogFragment : Hilt_CategorySelectionDialogFragment<ProgressRecyclerBinding>() {

    @Keep
    data class Param(val selectedCategorySeq: Long?) : Parcelable {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Param> {
                override fun createFromParcel(parcel: Parcel): Param {
                    // Mirrors writeToParcel: a flag of 0 means null and no long follows; any other
                    // flag reads the long. Param(42) travels as 1 then 42 and reads back as
                    // Param(42).
                    return Param(if (parcel.readInt() == 0) null else parcel.readLong())
                }

                override fun newArray(size: Int): Array<Param?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                // The flag must come before the value, in exactly this order, or createFromParcel
                // would misread the stream.
                if (selectedCategorySeq == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeLong(selectedCategorySeq)
                }
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: CategorySelectionFactory
    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()
    /**
     * Scoped to this fragment. The factory lambda runs on first access and reads navArgs at that
     * moment. It can name sharedViewModel, declared below, because both delegates are lazy.
     */
    private val viewModel by viewModels<CategorySelectionViewModel>(
        ownerProducer = { this },
        factoryProducer = ViewModelFactoryProducer {
            viewModelFactory.create(
                param = navArgs<CategorySelectionDialogFragmentArgs>().value.param,
                toastViewModel = toastViewModel,
                sharedViewModel = sharedViewModel
            )
        }
    )
    /**
     * Activity-scoped, so other fragments of the same activity receive this same instance and its
     * relay.
     */
    private val sharedViewModel by activityViewModels<CategorySelectionSharedViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateDialog, which passes the theme set here to
        // CategorySelectionThemedDialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CategorySelectionThemedDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)

        // Observed with viewLifecycleOwner so events stop once the view is destroyed;
        // SelectCategory is the only event handled.
        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                is TouchEvent.SelectCategory -> {
                    // The choice is published before dismissing, so subscribers receive it while
                    // this dialog still exists.
                    sharedViewModel.selectedCategory.accept(it.category)
                    dismiss()
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CategorySelectionThemedDialog(requireContext(), theme)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ProgressRecyclerBinding {
        // The adapter declares stable ids, so it must return a fixed id for each item.
        return ProgressRecyclerBinding.inflate(inflater, container, false).also { binding ->
            binding.recyclerView.also { recyclerView ->
                recyclerView.adapter = CategorySelectionAdapter(CategorySelectionAdapter.CategoryAdapterCallback).also { adapter ->
                    adapter.setHasStableIds(true)
                }
                recyclerView.itemAnimator = DefaultItemAnimator()
                // Both space entries registered with the lookup set zero spacing, and one of them
                // is keyed by the ordinal of the PARENT view type.
                recyclerView.addItemDecoration(
                    SpacingItemDecoration<LinearLayoutManager>(
                        spacingLookUp = GridSpaceLookup().apply {
                            putSpaceInfo(
                                0,
                                -101,
                                SpacingItemDecoration.SpaceInfo(
                                    _space = 0F.dpToPx()
                                )
                            )
                            putSpaceInfo(
                                1,
                                CategorySelectionAdapter.CategoryAdapterType.PARENT.ordinal,
                                SpacingItemDecoration.SpaceInfo(_space = 0F.dpToPx())
                            )
                        },
                        drawOver = false
                    )
                )
            }
            // With lifecycleOwner set, LiveData expressions in the layout follow this fragment's
            // view lifecycle.
            binding.viewModel = viewModel
            binding.lifecycleOwner = viewLifecycleOwner
        }
    }
}
