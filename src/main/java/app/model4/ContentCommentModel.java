package app.model4;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import adapter.BindingModelListAdapter;
import kotlin.ranges.IntProgression;

/**
 * Binding contract for two lists of binding models, the second of which may be hidden; the
 * visible ranges of both lists go back to the model.
 */
public interface ContentCommentModel {
    @NotNull
    List<BindingModelListAdapter.BindingModel<?>> getItems();

    boolean isSecondListVisible();

    void onSelectionFromFirstList(@NotNull IntProgression selection);

    void onSelectionFromSecondList(@NotNull IntProgression selection);
}
