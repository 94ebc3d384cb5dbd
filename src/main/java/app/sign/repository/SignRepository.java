/*
 * Declares the account operations, from guest and email sign-in to email sign-up, SNS sign-up and
 * SNS linking. Nine of its eleven methods take a Continuation and so are suspend-style.
 * clearPendingEmail is a plain call, and getInvitationImageUrl returns a Flow of strings instead.
 */
package app.sign.repository;

import app.torsazo.model.TorsaZoResultData;
import app.account.sns.AddSnsData;
import app.account.sns.ConnectSnsData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface SignRepository {

    /**
     * Unlike the other methods, this one is typed to return Comparable, and its int and string
     * parameters carry no descriptive names.
     */
    Comparable awaitEmailAuthCode(int i, @NotNull String str, @NotNull Continuation continuation);

    Object signInGuest(@NotNull String deviceId, @NotNull String osType, @NotNull Continuation<? super TorsaZoResultData> continuation);

    Object isAvailableEmail(@NotNull String email, @NotNull Continuation<? super Boolean> continuation);

    void clearPendingEmail(@NotNull String str);

    Object signIn(@NotNull Continuation<? super TorsaZoResultData> continuation);

    @NotNull
    Flow<String> getInvitationImageUrl();

    Object signUpByEmail(@NotNull EmailRequest emailRequest, @NotNull Continuation<? super TorsaZoResultData> continuation);

    Object saveSignInEmail(@NotNull String str, @NotNull Continuation<? super Unit> continuation);

    Object addSns(@NotNull AddSnsData addSnsData, @NotNull Continuation<? super Unit> continuation);

    Object connectSnsByEmail(@NotNull ConnectSnsData connectSnsData, @NotNull Continuation<? super TorsaZoResultData> continuation);

    Object signUpBySns(@NotNull AuthCodeRequest authCodeRequest, @NotNull Continuation<? super TorsaZoResultData> continuation);
}
