package app.data;

import Vy.P_2;

import app.model7.SearchHome;
import app.model7.SearchQuery;

import org.jetbrains.annotations.NotNull;

/**
 * Every method returns a non-null value.
 */
public interface ProfileApi {
    @NotNull
    Uy.l_2 fetchProfile();
    @NotNull
    Zy.s_2 fetchProfileImage(@NotNull String key);
    /**
     * updateProfile and saveProfile take the same non-null argument type and return the same type.
     */
    @NotNull
    Uy.u_2 updateProfile(@NotNull SearchQuery profile);
    @NotNull
    P_2 observeProfile(@NotNull String userId);
    @NotNull
    Uy.u_2 saveProfile(@NotNull SearchQuery profile);
    /**
     * The element type of the stream returned here is fixed as SearchHome.
     */
    @NotNull
    io.reactivex.rxjava3.core.Flowable<SearchHome> observeProfileUpdates();
    @NotNull
    Uy.u_2 fetchProfileSettings();
    @NotNull
    P_2 observeProfileSettings();
    @NotNull
    Uy.l_2 fetchProfileStatus();
    @NotNull
    Uy.l_2 fetchProfileByKey(@NotNull String key);
    @NotNull
    P_2 observeProfileByKey(@NotNull String userId);
}
