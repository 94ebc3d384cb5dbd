/*
 * Declares live operations in RxJava types, most keyed by a String id. Flowable streams mostly
 * emit Object, with one of GalnoTo and one of member lists. Single gives one-shot results, and
 * Completable actions report only completion or failure. createLiveRoom and updateLiveRoom take
 * many arguments in a single call, including a Location.
 */
package app.data;

import app.model7.GalnoTo;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Optional;

import app.galnoto.log.GalnoToLog;

import app.model7.ChatMessage;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.BlockType;
import show.grip.domain.model.LiveType;
import show.grip.domain.model.Location;
import show.grip.domain.model.NoticeInformation;

public interface LiveRepository {

    @NotNull Flowable<Object> fetchLiveChannel(@NotNull String id);

    @NotNull Flowable<Object> fetchLiveStream(@NotNull String id);

    @NotNull Flowable<Object> getLiveInfo(@NotNull String id);

    @NotNull Flowable<Object> fetchLiveUser(@NotNull String id);

    @NotNull Completable getLiveBlock(@NotNull String id);

    @NotNull Flowable<GalnoTo> fetchLiveStatus(@NotNull String id);

    @NotNull Flowable<Object> fetchLiveSession(@NotNull String id);

    @NotNull Flowable<Object> observeLiveUser();

    @NotNull Flowable<List<Object>> observeLiveMembers(@NotNull String id);

    @NotNull Completable updateLiveDetail(@NotNull String id, @NotNull ChatMessage message);

    @NotNull Completable updateLiveOrder(List ids);

    /**
     * Takes a file path rather than a live id and yields one result or an error.
     */
    @NotNull Single<Object> validateCoverImage(@NotNull String path);

    @NotNull Flowable<Object> fetchLiveNotice(@NotNull String id);

    @NotNull Completable clearLiveCache();

    @NotNull Flowable<Object> fetchLiveBadge(@NotNull String id);

    @NotNull Completable observeLiveNotice(@NotNull String id);

    @NotNull Single<Object> observeLiveNoticeList();

    @NotNull Flowable<Object> fetchLiveGift(@NotNull String id);

    @NotNull Flowable<Object> observeLiveProfile(@NotNull String id);

    @NotNull Completable createLiveRoom(@NotNull String title, String thumbnail, List images, String description, List tags, List recording, Location location, boolean b, boolean b2, @NotNull List img2);

    @NotNull Completable updateLiveRoom(@NotNull LiveType type, String title, List images, List tags, String description, List extras, List media, Location location);

    @NotNull Flowable<Object> observeLiveNetwork();

    /**
     * All three arguments are required. id and targetId are both Strings, so passing them in the
     * wrong order still compiles.
     */
    @NotNull Completable blockLiveUser(@NotNull String id, @NotNull String targetId, @NotNull BlockType type);

    @NotNull Completable observeLiveBlockType(@NotNull String id, @NotNull GalnoToLog log);

    @NotNull Completable observeLiveEvent(@NotNull String id);

    @NotNull Completable observeLiveEnabled(boolean enabled);

    @NotNull Flowable<Object> getLiveCurrent();

    @NotNull Flowable<Object> getLiveConfig();

    @NotNull Flowable<Object> fetchLiveSetting();

    /**
     * The only member taking an int, and it comes before the String id.
     */
    @NotNull Flowable<Object> getLiveSetting(int value, @NotNull String id);
}
