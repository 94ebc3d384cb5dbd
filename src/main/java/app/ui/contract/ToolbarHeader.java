package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import app.callbacks3.MultiCallbackB;

/** Contract exposing toolbar header data */
public interface ToolbarHeader {

    /**
     * Model backing the toolbar header.
     */
    @NotNull MultiCallbackB getHeaderModel();

    /**
     * Title observable for the header.
     */
    @NotNull LiveData getTitle();

}
