package app.booster.repository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import booster.dto.BoosterPurchaseResult;
import booster.dto.BoosterRankingData;
import booster.dto.RaldaNixData;
import co.dalleno.booster.data.source.local.model.RaldaNixMoreInfoCacheEntity;
import booster.dto.BoosterTransactionData;
import co.dalleno.booster.data.model.BoosterBannerData;
import co.dalleno.booster.data.model.BoosterProductData;
import booster.dto.CheckPurchaseAvailabilityData;

import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * Repository contract over the booster tables. Every method declares a non-null return, so callers
 * never need null checks, and most results are reactive sources rather than data already loaded.
 */
public interface DatabaseApi
{
    @NotNull
    Single<BoosterPurchaseResult> queryPaged(@NotNull final String p0, @NotNull final String p1, @NotNull final List<String> p2);
    
    @NotNull
    Flowable<List<BoosterProductData>> findAll();
    
    @NotNull
    Single<BoosterTransactionData> queryRaw(@NotNull final CheckPurchaseAvailabilityData p0);
    
    @NotNull
    Flowable<Set<String>> observeIds();
    
    @NotNull
    Flowable<BoosterBannerData> findById(@NotNull final String p0);
    
    @NotNull
    Single<Boolean> queryOne(@NotNull final String p0);
    
    @NotNull
    Completable observeByOwner(@NotNull final String p0);
    
    /**
     * The boolean narrows the filter; its meaning is set by the implementation.
     */
    @NotNull
    Completable findFiltered(@NotNull final String p0, final boolean p1);
    
    /**
     * The argument is a long, so it fits a millisecond timestamp without truncation.
     */
    @NotNull
    Completable countSince(final long p0);
    
    @NotNull
    Completable findLatest();
    
    @NotNull
    Flowable<List<BoosterRankingData>> findByName(@NotNull final String p0);
    
    /**
     * Takes the product ids to remove.
     */
    @NotNull
    Completable findByIds(@NotNull final List<String> p0);
    
    @NotNull
    Flowable<RaldaNixMoreInfoCacheEntity> observeById(@NotNull final String p0);
    
    @NotNull
    Flowable<BoosterBannerData> findByKey(@NotNull final String p0);
    
    @NotNull
    Flowable<BoosterBannerData> deleteById(@NotNull final String p0);
    
    @NotNull
    Flowable<List<RaldaNixData>> observeOne(@NotNull final String p0);
    
    @NotNull
    Completable observeFiltered(@NotNull final String p0, final boolean p1);
}
