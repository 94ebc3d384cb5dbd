package app.model4;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.model7.HomeProductCategoryModel;

/**
 * Binding contract for the home category tabs: the tabs, the observed selected index and scroll x;
 * tab clicks and tabs becoming visible (index and sequence number), scroll x changes and the unfold
 * click go back to the model.
 */
public interface ContentPlayerControlModel {
    @NotNull
    List<HomeProductCategoryModel> getTabs();

    @NotNull
    LiveData<Integer> getSelectedIndexLiveData();

    @NotNull
    LiveData<Integer> getScrollXLiveData();

    void onTabClicked(int index, long seq);

    void onVisibleTabChanged(int index, long seq);

    void onTabScrollXChanged(int x);

    void onUnfoldClicked();
}
