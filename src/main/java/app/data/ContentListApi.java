/*
 * Mixes three result styles: Completable actions, one Single lookup by key and id, and
 * observeContentIds, which returns a Kotlin coroutine Flow of id lists rather than an RxJava
 * stream.
 */
package app.data;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ContentListApi {
    @NotNull
    Completable fetchContentSummary(@NotNull String id);
    @NotNull
    kotlinx.coroutines.flow.Flow<List<String>> observeContentIds(@NotNull String key);
    @NotNull
    Completable fetchContentPage(@NotNull String key, @NotNull String cursor, boolean force);
    @NotNull
    Completable fetchRecentContent();
    @NotNull
    Single<Object> fetchContentDetail(@NotNull String key, @NotNull String id);
}
