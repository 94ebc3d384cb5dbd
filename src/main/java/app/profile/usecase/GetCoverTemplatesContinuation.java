/*
 * Suspension frame for the suspending invoke of GetProfiles. When resumed, invokeSuspend stores
 * the result, marks label and calls owner.invoke with this same frame. result and label are the
 * state that call reads back. The DebugMetadata annotation records the class, file, line and
 * method name used in coroutine stack traces.
 */
package app.profile.usecase;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.example.profile.domain.usecase.GetCoverTemplates", f = "GetCoverTemplates.kt", l = {11}, m = "invoke")
public final class GetCoverTemplatesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GetProfiles owner;

    public GetCoverTemplatesContinuation(GetProfiles useCase, Continuation<? super GetCoverTemplatesContinuation> continuation) {
        super((Continuation) continuation);
        owner = useCase;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        // The result is stored before re-entry, so invoke can read the resumed value from this
        // frame.
        this.result = $result;
        // sign bit tells invoke() that this continuation is being resumed
        this.label |= Integer.MIN_VALUE;
        return owner.invoke(this);
    }
}
