/*
 * Holds the suspended state of a refresh-token fetch: the owning authenticator, the value it was
 * last resumed with, and a label. On resume it calls ApiAuthenticator.fetchRefreshToken again,
 * passing itself as the continuation.
 */
package app.authenticator;

import org.jetbrains.annotations.NotNull;

import coroutines.Continuation;

import coroutineimpl.ContinuationImpl;
import coroutineimpl.DebugMetadata;

@DebugMetadata(
        c = "co.dalleno.authenticator.api.ApiAuthenticator",
        f = "ApiAuthenticator.kt",
        l = {49},
        m = "getRefreshToken"
)
public final class GetRefreshTokenContinuation extends ContinuationImpl {
    public final ApiAuthenticator owner;
    public Object result;
    public int label;

    public GetRefreshTokenContinuation(ApiAuthenticator apiAuthenticator, Continuation<? super GetRefreshTokenContinuation> continuation) {
        super((Continuation<Object>) continuation);
        owner = apiAuthenticator;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        // Keeps the resumed value on this object before the fetch is entered again.
        this.result = result;
        // ORs in the top bit and leaves the low 31 bits as they were; for example, a label of 2
        // becomes 0x80000002.
        label |= 0x80000000;
        return ApiAuthenticator.fetchRefreshToken(owner, this);
    }
}
