/*
 * Declares the DAO contract for excluded bottom banners: a Flow that observes them, plus deleteAll
 * and insert methods that take a Continuation and return Object.
 */
package app.data.dao;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.ExcludedBottomBannerEntity;

public interface ExcludedBottomBannerDao {
    @NotNull
    Flow observeExcludedBottomBanners();

    Object deleteAll(@NotNull Continuation<? super Unit> continuation);

    Object insertExcludedBottomBanner(@NotNull ExcludedBottomBannerEntity excludedBottomBannerEntity, @NotNull Continuation<? super Unit> continuation);
}
