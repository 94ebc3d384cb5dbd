/*
 * Adapter for search suggestion rows that picks one of three item layouts from each row's
 * SearchType. getItemViewType returns the type's ordinal, and onCreateViewHolder and
 * onBindViewHolder turn that ordinal back into a type through SearchType.entries, so both must
 * branch the same way. USER and SHORT_CUT each get their own binding, and every other type shares
 * the plain suggestion layout. Rows are cast to SearchSuggestItemViewContract.BindingModel when
 * bound, so each row must implement both SuggestItemRow and that interface, as
 * SearchSuggestItemViewModel does.
 */
package show.grip.presentation.search.suggest

import recycler.ItemListAdapter
import ui.widget.PagerListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.factory.BindingViewHolder2
import show.grip.domain.model.SearchType
import show.grip.presentation.databinding.SearchSuggestItemViewBinding
import show.grip.presentation.databinding.SearchSuggestShortCutItemViewBinding
import show.grip.presentation.databinding.SearchSuggestUserItemViewBinding
import show.grip.presentation.shared.viewcontract.viewholder.SearchSuggestItemViewContract

class SearchSuggestAdapter() : ItemListAdapter<SearchSuggestAdapter.SuggestItemRow, BindingViewHolder2<ViewDataBinding>>(),
    PagerListAdapter<SearchSuggestAdapter.SuggestItemRow> {

    /**
     * Ids come from each row's own itemId, and the fragment turns stable ids on, so rows need
     * distinct ids.
     */
    override fun getItemId(position: Int): Long = items[position].itemId

    /**
     * The ordinal round-trips: the value returned here is the viewType that
     * SearchType.entries[viewType] maps back to the same type.
     */
    override fun getItemViewType(position: Int): Int = items[position].searchType.ordinal

    override fun onBindViewHolder(holder: BindingViewHolder2<ViewDataBinding>, position: Int) {
        when (SearchType.entries[getItemViewType(position)]) {
            SearchType.USER -> (holder.binding as SearchSuggestUserItemViewBinding).apply {
                model = items[position] as SearchSuggestItemViewContract.BindingModel
            }.executePendingBindings()
            // The shortcut binding takes the row as textModel, not model.
            SearchType.SHORT_CUT -> (holder.binding as SearchSuggestShortCutItemViewBinding).apply {
                textModel = items[position] as SearchSuggestItemViewContract.BindingModel
            }.executePendingBindings()
            else -> (holder.binding as SearchSuggestItemViewBinding).apply {
                model = items[position] as SearchSuggestItemViewContract.BindingModel
            }.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder2<ViewDataBinding> = when (SearchType.entries[viewType]) {
        SearchType.USER -> BindingViewHolder2(
            SearchSuggestUserItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
        SearchType.SHORT_CUT -> BindingViewHolder2(
            SearchSuggestShortCutItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
        else -> BindingViewHolder2(
            SearchSuggestItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
    }

    /**
     * Each row must supply a stable id and a type that selects its layout.
     */
    interface SuggestItemRow {
        val itemId: Long
        val searchType: SearchType
    }
}
