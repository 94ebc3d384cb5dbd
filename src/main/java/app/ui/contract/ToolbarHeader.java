package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;


/** Contract exposing toolbar header data */
public interface ToolbarHeader {

    /**
     * Model backing the toolbar header.
     */
    @NotNull Object getHeaderModel();

    /**
     * Title observable for the header.
     */
    @NotNull LiveData getTitle();

}
