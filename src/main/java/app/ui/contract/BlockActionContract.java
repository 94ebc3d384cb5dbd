/*
 * Exposes block-list selection state as raw LiveData and the commands that change it. insertBlock
 * and block both take a BlockType, and the four raw members give observers plain Object values.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.BlockType;

public interface BlockActionContract {

    @NotNull LiveData blockItems();

    @NotNull LiveData selectedCount();

    @NotNull LiveData newNoteRequests();

    @NotNull LiveData deleteRequests();

    void exitSelectionMode();

    void insertBlock(@NotNull BlockType blockType);

    @NotNull LiveData<Boolean> isSecondaryButtonEnabled();

    @NotNull LiveData<String> getMessage();

    @NotNull LiveData<String> getImageUrl();

    @NotNull LiveData<CharSequence> getTitle();

    void block(@NotNull BlockType blockType);

    void onSecondaryButtonClick();
}
