package app.model4;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import adapter.BindingModelListAdapter;
import kotlin.ranges.IntProgression;

/**
 * Binding contract for a paged comment list; hasMore tells whether more can load.
 */
public interface ContentCommentModel {
    void onSelect(@NotNull IntProgression selectionEvent);

    boolean hasMore();

    void onDeselect(@NotNull IntProgression selectionEvent);

    @NotNull
    List<BindingModelListAdapter.BindingModel<?>> getItems();
}
