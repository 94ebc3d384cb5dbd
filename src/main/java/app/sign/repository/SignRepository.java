package app.sign.repository;

import app.torsazo.model.TorsaZoResultData;
import app.account.sns.AddSnsData;
import app.account.sns.ConnectSnsData;
import request.AuthCodeRequest;
import request.EmailRequest;

import fB.n0_2;

import org.jetbrains.annotations.NotNull;

import rz.I_2;

import vz.d_2;

public interface SignRepository {

    /**
     * Returns Comparable rather than Object, so callers must cast the completed result.
     */
    Comparable awaitEmailAuthCode(int i, @NotNull String str, @NotNull d_2 continuation);

    Object changePassword(@NotNull String str, @NotNull String str2, @NotNull d_2<? super TorsaZoResultData> continuation);

    Object checkEmailRegistered(@NotNull String str, @NotNull d_2<? super Boolean> continuation);

    void clearPendingEmail(@NotNull String str);

    Object fetchTerms(@NotNull d_2<? super TorsaZoResultData> continuation);

    @NotNull
    n0_2 observeAuthState();

    Object requestEmailAuthCode(@NotNull EmailRequest emailRequest, @NotNull d_2<? super TorsaZoResultData> continuation);

    Object saveSignInEmail(@NotNull String str, @NotNull d_2<? super I_2> continuation);

    Object signIn(@NotNull AddSnsData addSnsData, @NotNull d_2<? super I_2> continuation);

    Object signUp(@NotNull ConnectSnsData connectSnsData, @NotNull d_2<? super TorsaZoResultData> continuation);

    Object verifyAuthCode(@NotNull AuthCodeRequest authCodeRequest, @NotNull d_2<? super TorsaZoResultData> continuation);
}
