package app.model4;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.binding.BindingAdapter;
import app.event.SelectionEvent;

/**
 * Binding contract for a paged comment list; hasMore tells whether more can load.
 */
public interface ContentCommentModel {
    void onSelect(@NotNull SelectionEvent selectionEvent);

    boolean hasMore();

    void onDeselect(@NotNull SelectionEvent selectionEvent);

    @NotNull
    List<BindingAdapter.BindingModel<?>> getItems();
}
