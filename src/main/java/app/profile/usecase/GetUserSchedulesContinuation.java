/*
 * Suspension frame for the suspending invoke of GetScheduleList. When resumed, invokeSuspend saves
 * the result, marks label and re-enters owner.invoke with this frame. null is passed as the first
 * argument on every resume. The DebugMetadata annotation records the class, file, line and method
 * name for coroutine stack traces.
 */
package app.profile.usecase;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.example.profile.domain.usecase.GetUserSchedules", f = "GetUserSchedules.kt", l = {11}, m = "invoke")
public final class GetUserSchedulesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GetScheduleList owner;

    public GetUserSchedulesContinuation(GetScheduleList useCase, Continuation<? super GetUserSchedulesContinuation> continuation) {
        super((Continuation) continuation);
        owner = useCase;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        // The result is stored before re-entry, so the resumed invoke can read it from this frame.
        this.result = $result;
        // sign bit tells invoke() that this continuation is being resumed
        this.label |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
