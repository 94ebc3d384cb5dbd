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
     * Returns Comparable rather than Object, so callers must cast the completed result.
     */
    Comparable awaitEmailAuthCode(int i, @NotNull String str, @NotNull Continuation continuation);

    Object changePassword(@NotNull String str, @NotNull String str2, @NotNull Continuation<? super TorsaZoResultData> continuation);

    Object checkEmailRegistered(@NotNull String str, @NotNull Continuation<? super Boolean> continuation);

    void clearPendingEmail(@NotNull String str);

    Object fetchTerms(@NotNull Continuation<? super TorsaZoResultData> continuation);

    @NotNull
    Flow observeAuthState();

    Object requestEmailAuthCode(@NotNull EmailRequest emailRequest, @NotNull Continuation<? super TorsaZoResultData> continuation);

    Object saveSignInEmail(@NotNull String str, @NotNull Continuation<? super Unit> continuation);

    Object signIn(@NotNull AddSnsData addSnsData, @NotNull Continuation<? super Unit> continuation);

    Object signUp(@NotNull ConnectSnsData connectSnsData, @NotNull Continuation<? super TorsaZoResultData> continuation);

    Object verifyAuthCode(@NotNull AuthCodeRequest authCodeRequest, @NotNull Continuation<? super TorsaZoResultData> continuation);
}
