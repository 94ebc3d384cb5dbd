/*
 * Reads a video's duration in milliseconds as a coroutine body over a MediaInfoProvider and a uri.
 * invoke builds a fresh copy through create with the same provider and uri and runs its
 * invokeSuspend, which points the provider's retriever at the uri, reads the duration metadata
 * text and parses it. The body has no suspension point, so each call either completes with a boxed
 * Long or throws.
 */
package app.mediainfo;

import kotlin.jvm.functions.Function2;

import android.net.Uri;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import app.convert.BundleValueReader;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "co.dalleno.media.provider.MediaInfoProvider$extractVideoDurationMillis$2", f = "MediaInfoProvider.kt", l = {}, m = "invokeSuspend")
public final class ExtractVideoDurationLambda extends SuspendLambda implements Function2 {
    public final MediaInfoProvider provider;
    public final Uri uri;

    public ExtractVideoDurationLambda(MediaInfoProvider provider, Uri uri, Continuation<? super ExtractVideoDurationLambda> completion) {
        // Arity 2 matches Function2: a coroutine scope and a continuation.
        super(2, (Continuation) completion);
        this.provider = provider;
        this.uri = uri;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ExtractVideoDurationLambda(this.provider, this.uri, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ExtractVideoDurationLambda) (Object) this.create((CoroutineScope) scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure delivered in the incoming result is rethrown before the retriever is touched.
        ResultKt.throwOnFailure(result);
        MediaInfoProvider provider = this.provider;
        provider.retriever.setDataSource(provider.context, this.uri);
        // 9 is MediaMetadataRetriever.METADATA_KEY_DURATION
        String durationText = provider.retriever.extractMetadata(9);
        Long duration;
        if (durationText != null)
        {
            // Parses the metadata text as a decimal count, e.g. "12500" gives 12500; non-numeric
            // text throws NumberFormatException.
            long parsed = Long.parseLong(durationText);
            duration = parsed;
        } else {
            duration = null;
        }

        long millis = BundleValueReader.unboxLong(duration);
        return new Long(millis);
    }
}
