/*
 * Continuation used by ProfileRepositoryImpl.getSchedulesBy. On resume it saves the value into
 * result, sets the sign bit of label, and re-enters getSchedulesBy passing itself, so that method
 * reads both fields back from this object.
 */
package app.profile.repository;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "co.dalleno.profile.data.repository.ProfileRepositoryImpl", f = "ProfileRepositoryImpl.kt", l = {65}, m = "getSchedulesBy")
public final class SchedulesByContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileRepositoryImpl repository;

    public SchedulesByContinuation(ProfileRepositoryImpl profileRepositoryImpl, Continuation<? super SchedulesByContinuation> continuation2) {
        super((Continuation) continuation2);
        this.repository = profileRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Only the sign bit changes; the other bits of label are kept. For example, label 2
        // becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getSchedulesBy(null, this);
    }
}
