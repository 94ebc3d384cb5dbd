/*
 * Declares playlist work: createPlaylist yields one Reservation as a Single, observePlaylists
 * streams Optional values because RxJava 3 streams cannot carry null, and the other methods return
 * Completable.
 */
package app.data;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.Reservation;

public interface PlaylistApi {
    @NotNull
    Single<Reservation> createPlaylist(long id, @NotNull String key, @NotNull String value, List items);
    @NotNull
    Completable fetchPlaylist(@NotNull String key);
    @NotNull
    Flowable<Optional<Reservation>> observePlaylists();
    @NotNull
    Completable updatePlaylist(Long id, @NotNull String title, String description, String list, List body);
    @NotNull
    Completable fetchPlaylistItems(@NotNull String identifier);
}
