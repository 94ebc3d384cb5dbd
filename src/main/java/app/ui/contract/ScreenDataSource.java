package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

/**
 * Three data sources for a screen, each declared NotNull.
 */
public interface ScreenDataSource {

    @NotNull LiveData emptyStateVisible();

    @NotNull LiveData currentPage();

    @NotNull Relay selectedTopics();
}
