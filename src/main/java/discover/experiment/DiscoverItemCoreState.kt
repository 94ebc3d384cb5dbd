/*
 * Pairs a pager model with a stable id as one binding list item, and owns the viewedItems map that
 * the pager it creates writes into.
 */
package discover.experiment

import adapter.BindingModelListAdapter
import androidx.lifecycle.SavedStateHandle
import app.model7.DiscoverEntryCoreLives
import show.grip.presentation.main.discover.experiment.ItemSelectedForwarder
import show.grip.presentation.main.discover.experiment.ItemSwipedForwarder

class DiscoverItemCoreState(sourceIndex: Int, savedStateHandle: SavedStateHandle, defaultTitle: String, coreLives: DiscoverEntryCoreLives, onSelectedItem: ItemSelectedForwarder, onSwipeItem: ItemSwipedForwarder) : BindingModelListAdapter.BindingModel<Any> {
    private val model: Any;
    override fun getModel() = model

    override val stableId: Any;

    val viewedItems: MutableMap<String, Boolean>;

    init {
        this.viewedItems = mutableMapOf<String, Boolean>();
        // viewedItems is assigned first because the pager keeps this reference and uses
        // viewedItems in onPageSelected.
        this.model = DiscoverItemCorePager(savedStateHandle, coreLives, defaultTitle, this, onSelectedItem, sourceIndex, onSwipeItem);
        // stableId comes from viewId, while the pager's log sections use coreLives.id.
        this.stableId = coreLives.viewId;
    }
}
