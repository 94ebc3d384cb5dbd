package splash.usecase;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Resume state for GetSplashList.invoke (GetAllSplashes in the metadata); when resumed it hands
 * itself back to that call.
 */
@DebugMetadata(c = "co.dalleno.splash.domain.usecase.GetAllSplashes", f = "GetAllSplashes.kt", l = 9, m = "invoke")
public final class GetAllSplashesContinuation extends ContinuationImpl {
    public final GetSplashList owner;
    public int pendingFlags;
    public Object result;

    public GetAllSplashesContinuation(GetSplashList getAllSplashes, Continuation<? super GetAllSplashesContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = getAllSplashes;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // Stored before invoke is re-entered, so the resumed call can find it.
        this.result = obj;
        // sign bit marks a resumed call
        this.pendingFlags |= Integer.MIN_VALUE;
        return this.owner.invoke(this);
    }
}
