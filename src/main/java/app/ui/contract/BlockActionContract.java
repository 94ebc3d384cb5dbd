package app.ui.contract;

import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.BlockType;

/**
 * Selection-mode block actions together with their observable state.
 */
public interface BlockActionContract {

    @NotNull U_2 blockItems();

    @NotNull U_2 selectedCount();

    @NotNull U_2 newNoteRequests();

    @NotNull U_2 deleteRequests();

    void exitSelectionMode();

    /**
     * The block type passed in must be non-null.
     */
    void insertBlock(@NotNull BlockType blockType);
}
