package app.ui.contract;

import androidx.recyclerview.widget.GridLayoutManager;

import adapter.BindingModelListAdapter;

import app.model4.VideoPlayerModel;

/**
 * Span sizes for a GridLayoutManager: video player items take one span,
 * all other items take two.
 */
public final class ItemSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    /**
     * Asked for the model class at each position.
     */
    public final BindingModelListAdapter adapter;

    public ItemSpanSizeLookup(BindingModelListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    /**
     * Video player items take one span and every other model takes two. If the grid has two spans,
     * two video items share a row and any other item fills a row.
     */
    @Override
    public final int getSpanSize(int position) {
        Class<?> modelClass = adapter.getModelClassAt(position);
        // Exact class match, so subclasses of VideoPlayerModel get two spans.
        if (modelClass.equals(VideoPlayerModel.class)) {
            return 1;
        }
        return 2;
    }

}
