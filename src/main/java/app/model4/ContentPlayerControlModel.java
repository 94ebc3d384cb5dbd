package app.model4;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.model7.HomeProductCategoryModel;

/**
 * Binding contract for category tabs and items; item callbacks take position and progress.
 */
public interface ContentPlayerControlModel {
    @NotNull
    List<HomeProductCategoryModel> getCategories();

    void onItemClick(int position, long progress);

    void onItemShown(int position, long progress);

    void onCategorySelect(int position);

    void onMoreClick();

    /**
     * Selected and scroll positions are separate live values.
     */
    @NotNull
    LiveData<Integer> getSelectedPosition();

    @NotNull
    LiveData<Integer> getScrollPosition();
}
