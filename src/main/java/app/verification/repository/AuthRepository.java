package app.verification.repository;

import org.jetbrains.annotations.NotNull;

import profile.UserProfile;

import rz.I_2;

import vz.d_2;

public interface AuthRepository {
    /**
     * Suspend-style methods take a continuation as their last argument and return their result
     * through it.
     */
    Object submitPhoneNumber(@NotNull String phoneNumber, @NotNull d_2<? super I_2> continuation);

    Object submitVerificationCode(@NotNull String code, @NotNull d_2<? super I_2> continuation);

    Object getUserProfile(@NotNull d_2<? super UserProfile> continuation);

    boolean isNotificationsEnabled();

    void setNotificationsEnabled(boolean enabled);
}
