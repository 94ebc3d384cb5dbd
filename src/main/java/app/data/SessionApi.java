package app.data;

import Vy.P_2;

import org.jetbrains.annotations.NotNull;

/**
 * Every method returns a non-null value, and the key parameters must not be null.
 */
public interface SessionApi {
    @NotNull
    iz.a_2 sessionStore();
    /**
     * force is a required boolean, so each caller decides whether to pass true or false.
     */
    @NotNull
    Wy.k_2 fetchSessionState(@NotNull String key, boolean force);
    @NotNull
    P_2 observeSessionState(@NotNull String key);
    @NotNull
    Uy.l_2 fetchCurrentSession();
}
