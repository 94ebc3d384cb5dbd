package app.model4;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import adapter.BindingModelListAdapter;

/**
 * Binding contract for a grid with a live span count and title.
 */
public interface ContentGridModel {
    @NotNull
    List<BindingModelListAdapter.BindingModel<?>> getItems();

    @NotNull
    LiveData<Integer> getSpanCount();

    @NotNull
    LiveData<CharSequence> getTitle();

    /**
     * Scroll and item clicks are consumed as integer positions.
     */
    @NotNull
    io.reactivex.rxjava3.functions.Consumer<Integer> getScrollConsumer();

    boolean isLoading();

    @NotNull
    io.reactivex.rxjava3.functions.Consumer<Integer> getItemClickConsumer();
}
