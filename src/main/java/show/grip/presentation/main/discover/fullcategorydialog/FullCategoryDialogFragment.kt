/*
 * Shows the categories in a dialog built in code, with no layout file. An injected Factory holds
 * providers that build the FullCategoryViewModel on first access, together with the
 * activity-scoped DiscoverSharedViewModel. In onViewCreated the fragment observes the view model's
 * uiState, and each new state builds a fresh adapter from that state's categories and the view
 * model's selected seq. A tapped row calls selectCategory, then closes the dialog.
 */
package show.grip.presentation.main.discover.fullcategorydialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.common2.dp
import app.model7.HomeProductCategoryModel
import app.usecase.DiscoverUseCase2
import app.viewmodel2.ViewModelFactoryProducer
import dagger.hilt.android.AndroidEntryPoint
import fullcategory.FullCategoryViewModel
import fullcategory.ItemSelectionListener
import javax.inject.Inject
import javax.inject.Provider
import android.app.Application
import show.grip.presentation.main.discover.DiscoverSharedViewModel

/**
 * The Discover page's full category list, opened by the "more" button beside the category tabs: a row per category
 * of the page's category section, the shown one selected; a pick shows that category's page and closes the dialog.
 */
@AndroidEntryPoint
class FullCategoryDialogFragment : Hilt_FullCategoryDialogFragment<FullCategoryDialogFragment.ListBinding>() {

    /** The view model's dependencies, set by the dependency graph. */
    class Factory(
        val applicationProvider: Provider<Application>,
        val useCaseProvider: Provider<DiscoverUseCase2>,
    )

    /**
     * lateinit, so it is injected on attach and must be set before the lazy view model below is
     * first read.
     */
    @Inject
    lateinit var viewModelFactory: Factory

    /**
     * Activity-scoped: each fragment of the activity that asks for it gets the same instance,
     * which is passed into the category view model.
     */
    val discoverSharedViewModel: DiscoverSharedViewModel by activityViewModels()

    val fullCategoryViewModel: FullCategoryViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            // The providers are only read when no FullCategoryViewModel is stored yet, so they are
            // read once per view model store.
            FullCategoryViewModel(viewModelFactory.applicationProvider.get(), viewModelFactory.useCaseProvider.get(), discoverSharedViewModel)
        },
    )

    /** The dialog's view: the category list. */
    class ListBinding(private val list: RecyclerView) : ViewBinding {
        // The RecyclerView itself is the root view.
        override fun getRoot(): RecyclerView = list
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListBinding =
        ListBinding(RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context) })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each state swaps in a whole new adapter, so all rows rebind and the selection is read
        // from selectedCategorySeq at that moment. A null category list shows no rows.
        fullCategoryViewModel.uiState.observe(viewLifecycleOwner) { state ->
            requireBinding().root.adapter = CategoryAdapter(state._categories.orEmpty(), fullCategoryViewModel.selectedCategorySeq) { _, seq ->
                fullCategoryViewModel.selectCategory(seq)
                // The dialog closes after every pick, even when the row was already selected.
                dismiss()
            }
        }
    }

    /** A text row per category; a row's tap reports its position and category. */
    private class CategoryAdapter(
        private val categories: List<HomeProductCategoryModel>,
        private val selectedSeq: Long,
        private val listener: ItemSelectionListener,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The list is fixed for each adapter; a change only shows when a new adapter replaces it.
         */
        override fun getItemCount(): Int = categories.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Uses the dp extension, so 20 and 14 scale with screen density.
                setPadding(20.dp, 14.dp, 20.dp, 14.dp)
                // The textSize setter takes scaled pixels, so this is 15sp.
                textSize = 15f
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val category = categories[position]
            (holder.itemView as TextView).apply {
                text = category.categoryName
                // Only a row whose categorySeq equals the seq given at construction is selected;
                // if none match, no row is.
                isSelected = category.categorySeq == selectedSeq
                // The position is read at tap time, so it can be NO_POSITION (-1) while the row is
                // detached; the seq comes from the bound category.
                setOnClickListener { listener.onItemSelected(holder.bindingAdapterPosition, category.categorySeq) }
            }
        }
    }
}
