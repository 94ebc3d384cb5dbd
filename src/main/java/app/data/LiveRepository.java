package app.data;

import async.AsyncAction;
import async.AsyncStream;
import async.AsyncValue;

import java.util.List;

import app.galnoto.log.GalnoToLog;

import app.model7.ChatMessage;

import observable.CombinedObservable;
import observable.MappedObservable;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.BlockType;
import show.grip.domain.model.LiveType;
import show.grip.domain.model.Location;
import show.grip.domain.model.NoticeInformation;

import single.CachedSingle;
import single.FlatMappedSingle;
import single.MappedSingle;

import stream.MappedStream;

/**
 * Contract for live broadcast data; String ids are required non-null, while the list and text
 * arguments of the room methods may be null.
 */
public interface LiveRepository {

    @NotNull MappedObservable fetchLiveChannel(@NotNull String id);

    @NotNull MappedObservable fetchLiveStream(@NotNull String id);

    @NotNull MappedObservable getLiveInfo(@NotNull String id);

    @NotNull MappedObservable fetchLiveUser(@NotNull String id);

    /**
     * The result is cached, so repeated subscribers may see the first fetched block state rather
     * than a new one.
     */
    @NotNull CachedSingle getLiveBlock(@NotNull String id);

    @NotNull MappedStream fetchLiveStatus(@NotNull String id);

    @NotNull MappedObservable fetchLiveSession(@NotNull String id);

    @NotNull MappedStream observeLiveUser();

    @NotNull AsyncValue<List<ChatMessage>> observeLiveMembers(@NotNull String id);

    /**
     * Sends one chat message for the live id; the message must not be null.
     */
    @NotNull FlatMappedSingle updateLiveDetail(@NotNull String id, @NotNull ChatMessage message);

    /**
     * The ids list is not annotated, so implementations must handle null and empty lists
     * themselves.
     */
    @NotNull FlatMappedSingle updateLiveOrder(List ids);

    @NotNull MappedObservable fetchLiveNotice(@NotNull String id);

    @NotNull FlatMappedSingle clearLiveCache();

    @NotNull MappedObservable fetchLiveBadge(@NotNull String id);

    @NotNull AsyncValue<ChatMessage> observeLiveNotice(@NotNull String id);

    @NotNull AsyncStream<List<NoticeInformation>> observeLiveNoticeList();

    @NotNull MappedObservable fetchLiveGift(@NotNull String id);

    @NotNull AsyncAction observeLiveProfile(@NotNull String id);

    /**
     * Only title and img2 are required; the two booleans are positional flags, so keep their order
     * when calling.
     */
    @NotNull FlatMappedSingle createLiveRoom(@NotNull String title, String thumbnail, List images, String description, List tags, List recording, Location location, boolean b, boolean b2, @NotNull List img2);

    /**
     * Uses the given LiveType; every other argument may be null, and the list arguments are
     * positional, so swapping same-typed lists goes unnoticed by the compiler.
     */
    @NotNull FlatMappedSingle updateLiveRoom(@NotNull LiveType type, String title, List images, List tags, String description, List extras, List media, Location location);

    @NotNull MappedStream observeLiveNetwork();

    /**
     * Blocks targetId for id using the given BlockType; all three are required.
     */
    @NotNull AsyncAction blockLiveUser(@NotNull String id, @NotNull String targetId, @NotNull BlockType type);

    @NotNull AsyncAction observeLiveBlockType(@NotNull String id, @NotNull GalnoToLog log);

    @NotNull AsyncAction observeLiveEvent(@NotNull String id);

    @NotNull MappedSingle observeLiveEnabled(boolean enabled);

    @NotNull AsyncValue<ChatMessage> getLiveCurrent();

    @NotNull AsyncValue<ChatMessage> getLiveConfig();

    @NotNull CombinedObservable fetchLiveSetting();

    /**
     * The int value is passed before the id, unlike the other id-first methods here.
     */
    @NotNull MappedStream getLiveSetting(int value, @NotNull String id);
}
