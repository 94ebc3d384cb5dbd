/*
 * Turns a TagGridItem's tag entries into ProductTagItem rows for a grid and exposes them as
 * LiveData through getItems. The list is built once, in the constructor, and wrapped in an O_2, so
 * entries added to the TagGridItem afterwards are not picked up. Every item is given the same
 * selection handler.
 */
package app.discover.featured;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.O_2;

import app.feed.items.ProductTagItem;
import app.model4.GridSpacingBinder;
import app.model7.ProductTagEntry;
import adapter.BindingModelListAdapter;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import navactions.DispatchingLambda;

import producttags.ProductTagClickHandler;

public final class ProductTagItemsProvider implements GridSpacingBinder.ItemsViewModel {
    
    public final O_2 itemsLiveData;
    public final Function1<ProductTagEntry, Unit> onItemSelected;
    
    public ProductTagItemsProvider(TagGridItem item, ProductTagClickHandler onItemSelected) {
        // Assigned before the loop because each DispatchingLambda captures the field's value at
        // that moment; if this moved below the loop, every item would get null.
        this.onItemSelected = onItemSelected;
        
        Iterable<ProductTagEntry> tagEntries = item.tagEntries;
        ArrayList<ProductTagItem> destination = new ArrayList<>(CollectionUtils.sizeOrDefault(tagEntries, 10));
        for (ProductTagEntry entry : tagEntries) {
            
            destination.add(new ProductTagItem(entry, null, true, new DispatchingLambda(this.onItemSelected, 14)));
        }
        
        this.itemsLiveData = new O_2(destination);
    }
    
    @Override
    public final LiveData<List<BindingModelListAdapter.BindingModel<?>>> getItems() {
        return this.itemsLiveData;
    }
}
