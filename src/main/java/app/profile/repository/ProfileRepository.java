package app.profile.repository;

import W3.z0_2;

import app.profile.FloatingBanner;
import app.profile.ProfileInfoData;
import app.profile.ProfileV2Data;

import co.dalleno.profile.data.model.GeolocationExposeTypeData;
import co.dalleno.profile.data.model.LocationData;

import fB.a0_2;
import fB.g_2;
import fB.o0_2;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import profile.live2.LiveContentKeyData;
import profile.live2.ProfileLiveItem;

import profilehome.ProfileHomeData;

import kotlin.Unit;
import coroutines.Continuation;

/**
 * Profile data access, keyed mostly by a profile id string. Methods that take a Continuation
 * suspend, and their results arrive through that continuation.
 */
public interface ProfileRepository {
    /**
     * May return null when nothing is cached for the given key, since there is no NotNull marker.
     */
    FloatingBanner getCachedProfile(@NotNull String str);

    @NotNull
    ProfileProductFlow getProfileDataSource(@NotNull String str);

    @NotNull
    String getProfileId();

    @NotNull
    o0_2 getSessionFlow();

    @NotNull
    ProfileStoreFlow getProfileStore(@NotNull String str);

    void saveProfileField(@NotNull String str, @NotNull String str2);

    void updateNickname(@NotNull String str, @NotNull String str2);

    Object clearProfile(@NotNull String str, @NotNull Continuation<? super Unit> continuation);

    void clearCache(@NotNull String str);

    /**
     * The string and Integer parameters are nullable, and the custom continuation type carries
     * this call's state machine.
     */
    Object deleteCoverTemplate(String str, Integer num, @NotNull CoverTemplateDeleteContinuation continuation);

    Object deleteProfile(@NotNull String str, @NotNull Continuation<? super Unit> continuation);

    Object deleteSchedule(@NotNull String str, @NotNull String str2, @NotNull Continuation<? super Unit> continuation);

    Object fetchProfile(@NotNull String str, @NotNull Continuation<? super ProfileInfoData> continuation);

    /**
     * The Serializable return type carries either the result or the suspended marker. It is typed
     * this way rather than as a specific list.
     */
    Serializable getCoverTemplates(@NotNull Continuation continuation);

    Object getDetailSummary(@NotNull String str, @NotNull Continuation<? super ProfileHomeData> continuation);

    Object getProfileDetail(@NotNull String str, @NotNull Continuation<? super ProfileV2Data> continuation);

    /**
     * Same as getCoverTemplates: the result or the suspended marker comes back as a Serializable.
     */
    Serializable getSchedulesBy(@NotNull String str, @NotNull Continuation continuation);

    @NotNull
    a0_2 observeSchedules(@NotNull String str);

    @NotNull
    g_2<List<LiveContentKeyData>> observeCoverTemplates(@NotNull String str);

    @NotNull
    g_2<z0_2<ProfileLiveItem>> observeProfileState(@NotNull String str);

    /**
     * Every field except the continuation is nullable. A null most likely leaves that field
     * unchanged, but the interface does not state it.
     */
    Object updateProfile(String str, String str2, String str3, String str4, Integer num, LocationData locationData, GeolocationExposeTypeData geolocationExposeTypeData, @NotNull ProfileUpdateContinuation continuation);

    Object syncProfile(@NotNull String str, @NotNull Continuation<? super Unit> continuation);

    /**
     * The Long parameter is nullable. The two booleans are flags whose meaning is not named here.
     */
    Object updateCoverTemplate(@NotNull String str, Long l, @NotNull String str2, boolean z, boolean z2, @NotNull Continuation<? super Unit> continuation);

    Object updateProfileSettings(@NotNull String str, @NotNull String str2, @NotNull String str3, boolean z, boolean z2, @NotNull Continuation<? super Unit> continuation);

    Object updateSchedule(@NotNull String str, @NotNull String str2, @NotNull Continuation<? super Unit> continuation);

    /**
     * Not a suspend method, so it returns before any remote work would complete.
     */
    void logoutProfile(@NotNull String str);
}
