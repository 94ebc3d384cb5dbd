/*
 * Holds the suspended state of a token-type fetch: the owning authenticator, the value it was last
 * resumed with, and a label. On resume it calls ApiAuthenticator.fetchTokenType again, passing
 * itself as the continuation.
 */
package app.authenticator;

import org.jetbrains.annotations.NotNull;

import coroutines.Continuation;

import coroutineimpl.ContinuationImpl;
import coroutineimpl.DebugMetadata;

@DebugMetadata(
        c = "co.dalleno.authenticator.api.ApiAuthenticator",
        f = "ApiAuthenticator.kt",
        l = {55},
        m = "getTokenType"
)
public final class GetTokenTypeContinuation extends ContinuationImpl {
    public final ApiAuthenticator owner;
    public Object result;
    public int label;

    public GetTokenTypeContinuation(ApiAuthenticator apiAuthenticator, Continuation<? super GetTokenTypeContinuation> continuation) {
        super((Continuation<Object>) continuation);
        owner = apiAuthenticator;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        // Keeps the resumed value on this object before the fetch is entered again.
        this.result = result;
        // ORs in the top bit and leaves the low 31 bits as they were; for example, a label of 1
        // becomes 0x80000001.
        label |= 0x80000000;
        return ApiAuthenticator.fetchTokenType(owner, this);
    }
}
