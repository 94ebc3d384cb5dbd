package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Title bar of a product list: subtitle, item count, and the left and right button clicks.
 */
public interface ProductListViewModel {

    @NotNull LiveData getSubtitleLiveData();

    @NotNull LiveData getItemCount();

    void onTitleBarLeftClick();

    void onTitleBarRightClick();
}
