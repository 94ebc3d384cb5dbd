package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tabs.TabsProvider;

/**
 * Base binding of the media carousel (discover_item_media_carousel_view): two lists, the title
 * text and the clickable title row, bound to a TabsProvider.
 */
public abstract class DualListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ConstraintLayout rootLayout;

    public TabsProvider viewModel;

    public DualListBinding(Object bindingComponent, View root, RecyclerView firstList, RecyclerView secondList,
            TextView emptyText, ConstraintLayout rootLayout) {
        // Two observed LiveData: the selected index and the tab items.
        super(bindingComponent, root, 2);
        this.firstList = firstList;
        this.secondList = secondList;
        this.emptyText = emptyText;
        this.rootLayout = rootLayout;
    }
}
