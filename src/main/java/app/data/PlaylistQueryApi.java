/*
 * Declares playlist queries: Completable actions taking a row and key or a query, plus a Flowable
 * of Clip values for a key.
 */
package app.data;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import app.model7.Clip;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PlaylistQueryApi {
    @NotNull
    Completable queryPlaylists(int row, @NotNull String key);
    @NotNull
    Flowable<Clip> fetchPlaylistByKey(@NotNull String key);
    @NotNull
    Completable observePlaylistByKey(@NotNull String query);
    @NotNull
    Completable queryPlaylistsWithFilters(@NotNull String query, String genreCode, List genreList, String sortBy, Boolean adult, List tagsList, List episodesList, boolean showAll, @NotNull List networks);
}
