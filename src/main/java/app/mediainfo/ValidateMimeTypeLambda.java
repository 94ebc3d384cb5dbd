/*
 * Looks up the MIME type of a uri through the provider's context as a coroutine body, and returns
 * that type only when t_2.p applied to it and the "video/" text yields a value BooleanUtils.isTrue
 * accepts, otherwise null. invoke copies the lambda through create with the same provider and uri
 * and runs invokeSuspend at once. There is no suspension point, so the result comes back within
 * that one call.
 */
package app.mediainfo;

import kotlin.jvm.functions.Function2;

import android.net.Uri;

import kotlinx.coroutines.CoroutineScope;

import app.util.BooleanUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.t_2;

import app.common2.UriUtil;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "co.dalleno.media.provider.MediaInfoProvider$validateMimeType$2", f = "MediaInfoProvider.kt", l = {}, m = "invokeSuspend")
public final class ValidateMimeTypeLambda extends SuspendLambda implements Function2 {

    public final Uri uri;

    public final MediaInfoProvider provider;

    public ValidateMimeTypeLambda(
        final MediaInfoProvider provider,
        final Uri uri,
        final Continuation<? super ValidateMimeTypeLambda> completion
    ) {
        super(2, (Continuation) completion);
        this.uri = uri;
        this.provider = provider;
    }

    @Override
    public final Continuation<Unit> create(
        final Object value,
        final Continuation<?> completion
    ) {
        return (Continuation<Unit>) (Continuation) new ValidateMimeTypeLambda(
            provider,
            uri,
            (Continuation) completion
        );
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((ValidateMimeTypeLambda) (Object) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        Boolean isVideo;
        String validMimeType;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the incoming result is rethrown before the lookup.
        ResultKt.throwOnFailure(value);
        String mimeType = UriUtil.getMimeType(provider.context, uri);
        // A null MIME type skips the check and leaves the flag null.
        if (mimeType != null) {
            isVideo = t_2.p(mimeType, "video/", false);
        } else {
            isVideo = null;
        }
        Boolean videoFlag = isVideo;
        // The flag, possibly null, goes to BooleanUtils.isTrue; only when that returns true is the
        // MIME type kept.
        if (BooleanUtils.isTrue(videoFlag)) {
            validMimeType = mimeType;
        } else {
            validMimeType = null;
        }
        return validMimeType;
    }
}
