/*
 * Groups Completable meta actions with contentMetaCache, a Flowable of Boolean flags for an
 * identifier; observeContentMeta returns Completable, so it carries no values.
 */
package app.data;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

public interface ContentMetaApi {
    @NotNull
    public Completable fetchContentMeta(@NotNull String identifier);
    @NotNull
    Completable observeContentMeta(@NotNull String query);
    @NotNull
    public Flowable<Boolean> contentMetaCache(@NotNull String identifier);
    @NotNull
    public Completable fetchMetaCount();
}
