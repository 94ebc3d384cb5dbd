package app.ui.contract;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import flow.Flow2;

/**
 * Counter and statistics sources.
 */
public interface CounterSource {

    /**
     * Counts are held in MutableLiveData, while the attachment count and the stats arrive as Flow2 streams.
     */
    @NotNull MutableLiveData outlierCount();

    @NotNull MutableLiveData refreshCounter();

    @NotNull Flow2 attachmentCount();

    @NotNull Flow2 dailyStats();

    @NotNull Flow2 stats();
}
