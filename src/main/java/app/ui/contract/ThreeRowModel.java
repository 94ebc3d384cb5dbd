package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for four label rows (title, description, thumbnail, subtitle) with their visibility
 * and the three separators between them.
 */
public interface ThreeRowModel {
    @NotNull LiveData<Boolean> getTitleVisibility();
    @NotNull LiveData<Boolean> getDescriptionVisibility();
    @NotNull LiveData<Boolean> getThumbnailVisibility();
    @NotNull LiveData<Boolean> getSubtitleVisibility();
    @NotNull LiveData<Boolean> getHeaderVisibility();
    @NotNull LiveData<Boolean> getZippedStream();
    @NotNull LiveData<Boolean> getCombinedStream();
    @NotNull LiveData<CharSequence> getTitleStream();
    @NotNull LiveData<CharSequence> getDescriptionStream();
    @NotNull LiveData<CharSequence> getThumbnailStream();
    @NotNull LiveData<CharSequence> getSubtitleStream();
}
