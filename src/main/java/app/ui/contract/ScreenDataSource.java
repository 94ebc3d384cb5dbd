package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import flow.Flow2;

/**
 * Three data sources for a screen, each declared NotNull.
 */
public interface ScreenDataSource {

    @NotNull LiveData emptyStateVisible();

    @NotNull LiveData currentPage();

    @NotNull Flow2 selectedTopics();
}
