package app.data;

import Vy.P_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Every method returns a non-null value.
 */
public interface PlaylistQueryApi {
    @NotNull
    io.reactivex.rxjava3.core.Completable queryPlaylists(int row, @NotNull String key);
    @NotNull
    P_2 fetchPlaylistByKey(@NotNull String key);
    @NotNull
    Uy.l_2 observePlaylistByKey(@NotNull String query);
    /**
     * Only query and networks must be non-null; adult is a boxed Boolean, so it may be null,
     * unlike showAll.
     */
    @NotNull
    Uy.a_2 queryPlaylistsWithFilters(@NotNull String query, String genreCode, List genreList, String sortBy, Boolean adult, List tagsList, List episodesList, boolean showAll, @NotNull List networks);
}
