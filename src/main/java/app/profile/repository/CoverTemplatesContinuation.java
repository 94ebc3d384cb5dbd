/*
 * Continuation used by ProfileRepositoryImpl.getCoverTemplates. When resumed, it stores the
 * incoming result in result, sets the top bit of label, and calls getCoverTemplates again with
 * itself as the continuation, so the result and label travel back into that method on this same
 * object.
 */
package app.profile.repository;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "co.dalleno.profile.data.repository.ProfileRepositoryImpl", f = "ProfileRepositoryImpl.kt", l = {334}, m = "getCoverTemplates")
public final class CoverTemplatesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileRepositoryImpl repository;

    public CoverTemplatesContinuation(ProfileRepositoryImpl profileRepositoryImpl, Continuation<? super CoverTemplatesContinuation> continuation2) {
        super((Continuation) continuation2);
        this.repository = profileRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the low bits of label
        // unchanged. For example, label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getCoverTemplates(this);
    }
}
