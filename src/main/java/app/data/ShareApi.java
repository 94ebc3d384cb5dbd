/*
 * Mixes RxJava and Kotlin coroutine shapes for share data: Completable actions, methods that take
 * a Continuation and return Object or Serializable (the JVM form of Kotlin suspend functions), and
 * two methods that hand back custom flow types for a range or a slot.
 */
package app.data;

import io.reactivex.rxjava3.core.Completable;

import app.feed3.ShareRangeFlow;
import app.feed3.ShareSlotFlow;

import app.model7.SwitchType;
import app.model7.DisplayedFeedDomain;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.ShareData;

public interface ShareApi {
    @NotNull
    public Completable observeShares();
    @NotNull
    public Completable observeShare(@NotNull String id);
    /**
     * As a suspend form, the Object result is either the finished value or the coroutine suspended
     * marker, after which the Continuation resumes the caller.
     */
    public Object syncShares(@NotNull List<DisplayedFeedDomain> items, @NotNull kotlin.coroutines.Continuation<? super kotlin.Unit> dupleList);
    @NotNull
    public Completable createShare(@NotNull ShareData.ShareType device, @NotNull String set, int date, String createdAt, String etag);
    public Object deleteShares(@NotNull List<String> ids, @NotNull kotlin.coroutines.Continuation<? super kotlin.Unit> dupleList);
    @NotNull
    public Completable updateShare(@NotNull String key, @NotNull SwitchType set);
    /**
     * Takes a raw Continuation, so the result type is not fixed by the signature beyond the
     * declared Serializable.
     */
    public Serializable fetchShareHistory(@NotNull kotlin.coroutines.Continuation continuation);
    @NotNull
    public ShareRangeFlow fetchShareRange(int value);
    public Serializable fetchShareCount(@NotNull kotlin.coroutines.Continuation continuation);
    public Object fetchShareByIndex(int value, @NotNull String key, @NotNull kotlin.coroutines.Continuation dupleList);
    public Object saveShare(@NotNull DisplayedFeedDomain ts, @NotNull kotlin.coroutines.Continuation appendTo);
    @NotNull
    public ShareSlotFlow fetchShareSlot(int slot);
    public Object removeShares(@NotNull List<String> ids, @NotNull kotlin.coroutines.Continuation<? super kotlin.Unit> dupleList);
}
