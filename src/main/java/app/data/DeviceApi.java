/*
 * Declares device operations, mostly Completable actions keyed by a string, with two RxJava
 * Flowable streams and one Kotlin coroutine Flow of string lists from deviceSession.
 */
package app.data;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.Referrer;

public interface DeviceApi {
    @NotNull
    Completable fetchDevice(@NotNull String serverId);
    @NotNull
    Flowable<Object> observeDevice(@NotNull String localDeviceId);
    @NotNull
    Completable fetchDeviceWithReferrer(@NotNull String key, @NotNull Referrer referer);
    @NotNull
    Completable deviceCache();
    @NotNull
    Completable fetchDeviceState(@NotNull String key, boolean overwrite);
    /**
     * devices is a raw List, so the compiler checks no element type; force is a plain boolean
     * flag.
     */
    @NotNull
    Completable updateDevices(@NotNull List devices, boolean force);
    @NotNull
    public Flowable<Object> observeDeviceState(@NotNull String key);
    /**
     * Returns a Kotlin Flow, collected in a coroutine, not an RxJava type like the rest of this
     * interface.
     */
    @NotNull
    public Flow<List<String>> deviceSession();
    @NotNull
    Completable syncDevice(@NotNull String key, boolean check);
}
