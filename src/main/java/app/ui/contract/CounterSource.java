package app.ui.contract;

import androidx.lifecycle.O_2;

import org.jetbrains.annotations.NotNull;

import flow.Flow2;

/**
 * Counter and statistics sources.
 */
public interface CounterSource {

    /**
     * Counts are held in O_2, while the attachment count and the stats arrive as Flow2 streams.
     */
    @NotNull O_2 outlierCount();

    @NotNull O_2 refreshCounter();

    @NotNull Flow2 attachmentCount();

    @NotNull Flow2 dailyStats();

    @NotNull Flow2 stats();
}
