package app.ui.contract;

import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

import flow.Flow2;

/**
 * Three data sources for a screen, each declared NotNull.
 */
public interface ScreenDataSource {

    @NotNull U_2 emptyStateVisible();

    @NotNull U_2 currentPage();

    @NotNull Flow2 selectedTopics();
}
