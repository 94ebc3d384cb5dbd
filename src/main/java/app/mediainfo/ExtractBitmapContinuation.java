/*
 * Keeps the resume state of a suspended frame extraction: when the coroutine resumes,
 * invokeSuspend stores the delivered result and re-enters the owning provider's extractFrame with
 * this continuation.
 */
package app.mediainfo;

import android.net.Uri;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "co.dalleno.media.provider.MediaInfoProvider", f = "MediaInfoProvider.kt", l = {27}, m = "extractBitmap")
public final class ExtractBitmapContinuation extends ContinuationImpl {

    public MediaInfoProvider provider;

    public MediaInfoProvider savedProvider;

    public Uri uri;

    public int state;

    public Object result;

    public int suspendFlags;

    public ExtractBitmapContinuation(
        final MediaInfoProvider provider,
        final Continuation<? super ExtractBitmapContinuation> completion
    ) {
        super((Continuation) completion);
        // The provider is stored only in owner, which invokeSuspend calls back into.
        this.owner = provider;
    }

    public final MediaInfoProvider owner;

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Sets the sign bit, letting the re-entered method tell a resumption from a fresh call.
        this.suspendFlags |= Integer.MIN_VALUE;
        return owner.extractFrame(null,this);
    }
}
