package app.data;

import Vy.P_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Return values are never null, but several parameters here may be null.
 */
public interface PlaylistApi {
    @NotNull
    Zy.m_2 createPlaylist(long id, @NotNull String key, @NotNull String value, List items);
    @NotNull
    Uy.s_2 fetchPlaylist(@NotNull String key);
    @NotNull
    P_2 observePlaylists();
    /**
     * Only title must be non-null; id is a boxed Long, so it may be null, as may description, list
     * and body.
     */
    @NotNull
    Uy.a_2 updatePlaylist(Long id, @NotNull String title, String description, String list, List body);
    @NotNull
    Uy.r_2 fetchPlaylistItems(@NotNull String identifier);
}
