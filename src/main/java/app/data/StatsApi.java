package app.data;

import Vy.P_2;

import game.type.CurationType;
import app.model7.StatsEntry;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Every method returns a non-null value.
 */
public interface StatsApi {
    @NotNull
    public Zy.s_2 observeStats();
    @NotNull
    Uy.l_2 fetchStatsSummary(long category, long category2);
    @NotNull
    Uy.l_2 fetchStatsRange(int size, long category, long startId);
    @NotNull
    Wy.k_2 observeStatsFlag(long key, boolean force);
    @NotNull
    public io.reactivex.rxjava3.core.Flowable<List<StatsEntry>> observeStatsList();
    @NotNull
    Wy.k_2 fetchStatsFlag(long key, boolean cache);
    @NotNull
    P_2 fetchStatsDetail(long category, @NotNull CurationType type);
    @NotNull
    P_2 observeStatsDetail(long category, @NotNull CurationType type);
    @NotNull
    P_2 fetchStatsOverview();
    @NotNull
    P_2 fetchStatsByKey(long key, @NotNull String key2);
    @NotNull
    Uy.l_2 statsCache();
    /**
     * category may be null, but type must not be.
     */
    @NotNull
    public Wy.k_2 observeStatsWithFilter(long id, boolean forceRefresh, String category, @NotNull CurationType type);
    /**
     * This takes the same arguments as observeStatsWithFilter but returns a different type.
     */
    @NotNull
    public Zy.n_2 fetchStatsWithFilter(long id, boolean forceRefresh, String category, @NotNull CurationType type);
}
