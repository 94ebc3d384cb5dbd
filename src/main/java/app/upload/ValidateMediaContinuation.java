/*
 * Keeps the paused state of ShortsUploadViewModel.validateMedia so validation can continue after
 * its await. When resumed, invokeSuspend records the delivered value in result, sets the label
 * flag and calls validateMedia again with this object as its continuation. Whatever that call
 * returns, the validation outcome or the suspension marker, goes straight back to the caller.
 */
package app.upload;

import android.net.Uri;

import co.dalleno.shorts.ui.upload.viewmodel.ShortsUploadViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.dalleno.shorts.ui.upload.viewmodel.ShortsUploadViewModel", f = "ShortsUploadViewModel.kt", l = {226}, m = "validateMedia")
public final class ValidateMediaContinuation extends ContinuationImpl {
    public Uri media;
    public Object result;
    public int label;
    public ShortsUploadViewModel owner$delegate;
    public final ShortsUploadViewModel owner;

    public ValidateMediaContinuation(ShortsUploadViewModel model, Continuation<? super ValidateMediaContinuation> continuation) {
        super((Continuation) continuation);
        // Fixed here, so every resumption re-enters the same view model.
        owner = model;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return ShortsUploadViewModel.validateMedia(owner, null, this);
    }
}
