/*
 * Declares reactive data access, mostly keyed by a String id. Flowable methods stream values over
 * time, Single methods give one value or an error, and Completable methods report only success or
 * failure. Several methods return wildcard types, so callers receive items as Object and must
 * cast. Every return and parameter is marked @NotNull except on clearEntry, the only method that
 * returns nothing.
 */
package app.data.store;

import stream.model.GripLiveCreateStreamingModel;
import stream.model.GripLiveStreamingModel;
import stream.model.GripLiveUpdateStreamingModel;
import stream.model.GripLiveUserModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import app.model7.ChatMessage;

import live.grip.data.streamer.model.entity.GripLiveStreamingEntity;

import org.jetbrains.annotations.NotNull;

public interface DataStoreGateway {
    @NotNull
    Flowable<?> getValue(@NotNull String id);

    @NotNull
    Single<?> findEntry(@NotNull String id);

    @NotNull
    Flowable<ChatMessage> observeMessages();

    @NotNull
    Completable process(@NotNull String id);

    @NotNull
    Completable getRecordWithValue(@NotNull String id, @NotNull ChatMessage message);

    @NotNull
    Flowable<ChatMessage> streamMessages();

    @NotNull
    Flowable<?> getFlag(@NotNull String id);

    /**
     * The only method that takes an int position along with the id.
     */
    @NotNull
    Single<?> findEntryAt(int position, @NotNull String id);

    @NotNull
    Completable dispatch(@NotNull String id);

    @NotNull
    Completable fetchEntry(@NotNull String id);

    @NotNull
    Flowable<GripLiveStreamingEntity> getLabel(@NotNull String id);

    @NotNull
    Flowable<?> getOptionValue(@NotNull String id);

    @NotNull
    Flowable<?> getPendingValue(@NotNull String id);

    @NotNull
    Completable createStreaming(@NotNull GripLiveCreateStreamingModel model);

    @NotNull
    Flowable<?> getPreferenceValue(@NotNull String id);

    @NotNull
    Single<?> load();

    @NotNull
    Flowable<?> getQueueEntry(@NotNull String id);

    @NotNull
    Single<?> sync();

    /**
     * Gives callers no Rx type to subscribe to, so the only failure signal is an exception thrown
     * from the call itself.
     */
    void clearEntry(@NotNull String id);

    @NotNull
    Flowable<ChatMessage> observeMessagesFor(@NotNull String id);

    @NotNull
    Flowable<?> getToken(@NotNull String id);

    @NotNull
    Completable updateStreaming(@NotNull GripLiveUpdateStreamingModel model);

    /**
     * The signed-in streamer, emitted again whenever it changes.
     */
    @NotNull
    Flowable<GripLiveUserModel> getStreamer();

    /**
     * The full streaming model for a streaming row found by getLabel.
     */
    @NotNull
    Flowable<GripLiveStreamingModel> getStreamerDetail(@NotNull GripLiveStreamingEntity streaming);
}
