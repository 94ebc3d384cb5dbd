/*
 * Declares stats operations: Completable actions keyed by long ids, Flowable streams of MediaEntry
 * lists per category and CurationType, a GripperRanking stream, and a Single of untyped stats.
 */
package app.data;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import app.model7.MediaEntry;
import game.type.CurationType;
import show.grip.domain.model.ranking.GripperRanking;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface StatsApi {
    @NotNull
    public Single<Object> observeStats();
    @NotNull
    Completable fetchStatsSummary(long category, long category2);
    @NotNull
    Completable fetchStatsRange(int size, long category, long startId);
    /**
     * observeStatsFlag and fetchStatsFlag both take a long key and a boolean and return
     * Completable, so only the method name selects the behavior.
     */
    @NotNull
    Completable observeStatsFlag(long key, boolean force);
    @NotNull
    public Flowable<List<Object>> observeStatsList();
    @NotNull
    Completable fetchStatsFlag(long key, boolean cache);
    /**
     * fetchStatsDetail and observeStatsDetail share arguments and both stream MediaEntry lists.
     */
    @NotNull
    Flowable<List<MediaEntry>> fetchStatsDetail(long category, @NotNull CurationType type);
    @NotNull
    Flowable<List<MediaEntry>> observeStatsDetail(long category, @NotNull CurationType type);
    @NotNull
    Flowable<GripperRanking> fetchStatsOverview();
    @NotNull
    Flowable<Object> fetchStatsByKey(long key, @NotNull String key2);
    @NotNull
    Completable statsCache();
    @NotNull
    public Completable observeStatsWithFilter(long id, boolean forceRefresh, String category, @NotNull CurationType type);
    @NotNull
    public Completable fetchStatsWithFilter(long id, boolean forceRefresh, String category, @NotNull CurationType type);
}
