package app.data;

import Vy.P_2;

import app.model7.ItemPage;
import app.model7.PageItem;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.PlayType;
import show.grip.domain.model.ReportType;

/**
 * Every method returns a non-null value, and every PlayType parameter must not be null.
 */
public interface PlayStatsApi {
    @NotNull
    Uy.l_2 observePlayCount(@NotNull PlayType type, long key);
    @NotNull
    Zy.s_2 fetchPlayStats(long category, @NotNull String value, @NotNull PlayType type);
    @NotNull
    Zy.d_2 observePlayStats(long category, @NotNull String value, @NotNull PlayType type);
    /**
     * The element type of the returned stream is fixed as ItemPage of PageItem.
     */
    @NotNull
    io.reactivex.rxjava3.core.Flowable<ItemPage<PageItem>> observePlayHistory(@NotNull PlayType key);
    @NotNull
    Zy.s_2 fetchPlayHistory(@NotNull PlayType key);
    @NotNull
    Zy.d_2 fetchPlayHistoryItem(long category, @NotNull String value, @NotNull PlayType type);
    @NotNull
    Uy.l_2 fetchPlayCount(@NotNull PlayType key, long key2);
    @NotNull
    Zy.s_2 fetchPlayState(@NotNull PlayType key);
    @NotNull
    P_2 playStatsRepository(@NotNull PlayType key);
    @NotNull
    Zy.s_2 updatePlayStats(long category, @NotNull String value, @NotNull PlayType type);
    /**
     * title may be null; type, category and reason must all be given.
     */
    @NotNull
    io.reactivex.rxjava3.core.Completable submitPlayReport(@NotNull PlayType type, long category, @NotNull ReportType reason, String title);
    /**
     * fetchPlayProgress and observePlayProgress take the same arguments and return the same type.
     */
    @NotNull
    Uy.s_2 fetchPlayProgress(@NotNull PlayType key, long key2);
    @NotNull
    Uy.s_2 observePlayProgress(@NotNull PlayType key, long key2);
    @NotNull
    Uy.l_2 fetchPlayTotal(@NotNull PlayType key, long key2);
}
