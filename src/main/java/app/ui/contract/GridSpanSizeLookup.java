/*
 * Sizes grid cells by the model class at each adapter position: ContentPlaybackModel items take
 * one span and every other item takes two.
 */
package app.ui.contract;

import androidx.recyclerview.widget.GridLayoutManager;

import adapter.BindingModelListAdapter;
import app.model4.ContentPlaybackModel;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    // Adapter whose model class at a position decides the span size
    public final BindingModelListAdapter itemFactory;

    public GridSpanSizeLookup(BindingModelListAdapter itemFactory) {
        this.itemFactory = itemFactory;
    }

    @Override
    public final int getSpanSize(int position) {
        Class<?> modelClazz = itemFactory.getModelClassAt(position);
        // Compares classes exactly, so a subclass of ContentPlaybackModel also gets 2.
        return modelClazz.equals(ContentPlaybackModel.class) ? 1 : 2;
    }
}
