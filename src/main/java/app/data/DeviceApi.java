package app.data;

import app.feed3.DeviceSessionFlow;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.Referrer;

/**
 * Every method returns a non-null value.
 */
public interface DeviceApi {
    @NotNull
    Uy.s_2 fetchDevice(@NotNull String serverId);
    /**
     * localDeviceId must not be null.
     */
    @NotNull
    Vy.j_2 observeDevice(@NotNull String localDeviceId);
    @NotNull
    Uy.s_2 fetchDeviceWithReferrer(@NotNull String key, @NotNull Referrer referer);
    @NotNull
    Uy.l_2 deviceCache();
    @NotNull
    Uy.s_2 fetchDeviceState(@NotNull String key, boolean overwrite);
    /**
     * devices is a raw, non-null List; an empty list is not ruled out here.
     */
    @NotNull
    Uy.u_2 updateDevices(@NotNull List devices, boolean force);
    @NotNull
    public Vy.j_2 observeDeviceState(@NotNull String key);
    @NotNull
    public DeviceSessionFlow deviceSession();
    @NotNull
    Uy.u_2 syncDevice(@NotNull String key, boolean check);
}
