/*
 * Sizes grid cells by the model class at each adapter position: video player, paging, share and
 * media source models take one span, and every other model takes two.
 */
package app.ui.contract;

import androidx.recyclerview.widget.GridLayoutManager;
import app.model4.ContentMediaSourceModel;
import app.model4.ContentPagingModel;
import app.model4.ContentShareModel;
import app.model4.VideoPlayerModel;
import adapter.BindingModelListAdapter;

public final class GridSpanSizeLookup2 extends GridLayoutManager.SpanSizeLookup {
    /**
     * The lookup reads model classes from this adapter on each getSpanSize call.
     */
    public final BindingModelListAdapter adapter;

    public GridSpanSizeLookup2(BindingModelListAdapter bindingModelListAdapter) {
        this.adapter = bindingModelListAdapter;
    }

    @Override
    public final int getSpanSize(int i) {
        BindingModelListAdapter bindingModelListAdapter = this.adapter;
        boolean z = bindingModelListAdapter.getModelClassAt(i).equals(VideoPlayerModel.class);
        boolean z2 = bindingModelListAdapter.getModelClassAt(i).equals(ContentPagingModel.class);
        boolean z3 = bindingModelListAdapter.getModelClassAt(i).equals(ContentShareModel.class);
        boolean z4 = bindingModelListAdapter.getModelClassAt(i).equals(ContentMediaSourceModel.class);
        // For example, a VideoPlayerModel at position 3 gives 1, while any unlisted class there
        // gives 2; with a span count of 2, one-span models sit two to a row.
        return (z || z2 || z3 || z4) ? 1 : 2;
    }
}
