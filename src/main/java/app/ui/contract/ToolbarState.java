/*
 * Supplies a toolbar's title, subtitle and back visibility as LiveData, menu items as a writable
 * holder, and an untyped navigation icon.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.MutableLiveData;

/** Exposes toolbar state */
public interface ToolbarState {

    @NotNull LiveData getTitleLiveData();

    @NotNull LiveData getSubtitleLiveData();

    @NotNull Object getNavigationIcon();

    @NotNull MutableLiveData getMenuItems();

    @NotNull LiveData getBackVisibility();

}
