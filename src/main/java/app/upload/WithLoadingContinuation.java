/*
 * Holds the paused state of ShortsUploadViewModel.withLoading, generic in the wrapped result type
 * T. On resume, invokeSuspend stores the incoming value in result, flags the label and re-enters
 * owner.withLoading with this continuation. The wrapped work then goes on from where it paused,
 * and its value or the suspension marker is returned unchanged to whoever resumed it.
 */
package app.upload;

import app.convert.DecimalNumber;

import co.dalleno.shorts.ui.upload.viewmodel.ShortsUploadViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.dalleno.shorts.ui.upload.viewmodel.ShortsUploadViewModel", f = "ShortsUploadViewModel.kt", l = {298}, m = "withLoading")
public final class WithLoadingContinuation<T> extends ContinuationImpl {
    public ShortsUploadViewModel owner$delegate;
    public Object result;
    public int label;
    // Set in the constructor; every resume calls withLoading on this instance.
    public final ShortsUploadViewModel owner;

    public WithLoadingContinuation(ShortsUploadViewModel model, Continuation<? super WithLoadingContinuation> continuation) {
        super((Continuation) continuation);
        owner = model;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        Object withLoading;
        this.result = result;
        // sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        DecimalNumber number = ShortsUploadViewModel.decimalNumber;
        withLoading = owner.withLoading(null,this);
        return withLoading;
    }
}
