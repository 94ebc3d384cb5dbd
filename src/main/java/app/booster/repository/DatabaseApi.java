package app.booster.repository;

import flowables.Flowable;
import completables.Completable;
import completables.Completable2;
import completables.CompletableSource;
import flows.MappedObservable;
import flows.Sink;
import filters.Filter2;
import rows.Cursor2;
import rows.Page2;
import rows.RowSource;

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
    Page2 queryPaged(@NotNull final String p0, @NotNull final String p1, @NotNull final List p2);
    
    @NotNull
    MappedObservable findAll();
    
    @NotNull
    Cursor2 queryRaw(@NotNull final CheckPurchaseAvailabilityData p0);
    
    @NotNull
    Flowable<Set<String>> observeIds();
    
    @NotNull
    MappedObservable findById(@NotNull final String p0);
    
    @NotNull
    Cursor2 queryOne(@NotNull final String p0);
    
    @NotNull
    Completable2 observeByOwner(@NotNull final String p0);
    
    /**
     * The boolean narrows the filter; its meaning is set by the implementation.
     */
    @NotNull
    RowSource findFiltered(@NotNull final String p0, final boolean p1);
    
    /**
     * The argument is a long, so it fits a millisecond timestamp without truncation.
     */
    @NotNull
    CompletableSource countSince(final long p0);
    
    @NotNull
    RowSource findLatest();
    
    @NotNull
    MappedObservable findByName(@NotNull final String p0);
    
    /**
     * Takes a raw List; element type is not enforced at compile time.
     */
    @NotNull
    Completable findByIds(@NotNull final List p0);
    
    @NotNull
    Sink observeById(@NotNull final String p0);
    
    @NotNull
    MappedObservable findByKey(@NotNull final String p0);
    
    @NotNull
    MappedObservable deleteById(@NotNull final String p0);
    
    @NotNull
    Sink observeOne(@NotNull final String p0);
    
    @NotNull
    Filter2 observeFiltered(@NotNull final String p0, final boolean p1);
}
