/*
 * Declares the RxJava data-access contract for booster products, banners, rankings, transactions
 * and RaldaNix data, mostly keyed by a content id or live id. Methods returning Single yield
 * exactly one value or an error. Those returning Flowable can emit many times. Those returning
 * Completable report only completion or failure.
 */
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

public interface DatabaseApi
{
    @NotNull
    Single<BoosterPurchaseResult> queryPaged(@NotNull final String p0, @NotNull final String p1, @NotNull final List<String> p2);
    
    @NotNull
    Flowable<List<BoosterProductData>> findAll();
    
    @NotNull
    Single<BoosterTransactionData> queryRaw(@NotNull final CheckPurchaseAvailabilityData p0);
    
    /**
     * Emits a Set, so an id appears at most once in any single emission.
     */
    @NotNull
    Flowable<Set<String>> observeIds();
    
    @NotNull
    Flowable<BoosterBannerData> observeLastBooster(@NotNull final String contentId);
    
    @NotNull
    Single<Boolean> hasRaldaNix(@NotNull final String contentId);
    
    @NotNull
    Completable saveLastBooster(@NotNull final String contentId);
    
    @NotNull
    Completable fetchRaldaNix(@NotNull final String contentId, final boolean refresh);
    
    /**
     * Keyed by a numeric history id rather than by the content id that most other methods take.
     */
    @NotNull
    Completable removeRaldaNix(final long historyId);
    
    @NotNull
    Completable findLatest();
    
    /**
     * Each emission carries a complete list rather than a single item.
     */
    @NotNull
    Flowable<List<BoosterRankingData>> observeBoosterRanking(@NotNull final String contentId);
    
    /**
     * Takes the product ids to remove.
     */
    @NotNull
    Completable findByIds(@NotNull final List<String> p0);
    
    @NotNull
    Flowable<RaldaNixMoreInfoCacheEntity> observeRaldaNixMoreInfo(@NotNull final String contentId);
    
    @NotNull
    Flowable<BoosterBannerData> observeLiveBoosters(@NotNull final String liveId);
    
    @NotNull
    Flowable<BoosterBannerData> observeGalnoToBoosters(@NotNull final String liveId);
    
    @NotNull
    Flowable<List<RaldaNixData>> observeRaldaNix(@NotNull final String contentId);
    
    @NotNull
    Completable fetchBoosterRanking(@NotNull final String contentId, final boolean refresh);
}
