/*
 * Gathers several unrelated callbacks in one class: a field extractor, a frame releaser, a
 * listener hook that forwards nothing, an extractor factory and a surface provider, plus two
 * static helpers. Only apply reads kind, so every other callback behaves the same whatever kind
 * holds.
 */
package app.adapter;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import app.analytics.PlaybackListener;
import app.camera.ContentTagHolder;
import app.camera.PreviewUseCase;
import app.decoder.CallableHolder;
import app.executor.ExecutorProvider;
import app.media.ItemConsumer;
import app.media.ListenerList;
import app.playback.ResourcePool;
import app.surface.SurfaceReleaseCallback;

import com.dordavel.channel.plugin.android.antlr.TextBlockParser;
import show.grip.domain.model.User;
import com.annimon.stream.function.Function;
import com.dordavel.com.google.android.exoplayer2.extractor.Extractor;
import com.dordavel.com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.dordavel.com.google.android.exoplayer2.extractor.ts.TsExtractor;

import java.util.List;

import show.grip.domain.model.ContentType;

public final class MultiFunctionAdapter implements
        PreviewUseCase.SurfaceRequestListener,
        ListenerList.Callback,
        Function,
        ExtractorsFactory,
        ItemConsumer,
        ResourcePool.Handler {
    public final int kind;

    public MultiFunctionAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * The event argument is ignored, and kind is fixed at 2, which apply treats like every kind
     * other than 3.
     */
    public MultiFunctionAdapter(PlaybackListener.Event event) {
        this.kind = 2;
    }

    @Override
    public Object apply(Object obj) {
        // Kind 3 reads a chat id from a User. Every other kind, including 2, casts the argument to
        // EscapeContext and returns its text, so a mismatched argument throws ClassCastException.
        switch (kind) {
            default: return ((TextBlockParser.EscapeContext) obj).getText();
            case 3: return ((User) obj).getPopUpChatId();
        }
    }

    @Override
    public void accept(Object obj) {
        CallableHolder.FrameWrapper frameWrapper = (CallableHolder.FrameWrapper) obj;
        frameWrapper.frame.release();
    }

    @Override
    public void invoke(Object obj) {
        // Nothing is forwarded to the listener; only the argument is checked.
        ((PlaybackListener) obj).getClass();
    }

    @Override
    public Extractor[] createExtractors() {
        return TsExtractor.a();
    }

    @Override
    public void attachSurfaceTexture(final ContentTagHolder holder) {
        SurfaceTexture tempTexture = new SurfaceTexture(0);
        tempTexture.setDefaultBufferSize(holder.resolution.getWidth(), holder.resolution.getHeight());
        // The texture is sized to the holder's resolution and detached from any GL context before
        // it is wrapped. The texture and the surface then go together to SurfaceReleaseCallback.
        tempTexture.detachFromGLContext();
        Surface mediaSink = new Surface(tempTexture);
        holder.provideSurface(mediaSink, ExecutorProvider.get(), new SurfaceReleaseCallback(tempTexture, mediaSink));
    }

    public static int hashWithResSeed(ContentType contentType, int baseHash, int multiplier) {
        int typeCode = contentType.hashCode();
        // Int arithmetic wraps on overflow; for example a type hash of 5, baseHash 3 and
        // multiplier 31 give (5 + 3) * 31 = 248.
        return (typeCode + baseHash) * multiplier;
    }

    public static String appendWithSeparator(StringBuilder builder, List data, char separator) {
        // The builder is changed in place and its whole contents are returned, so an empty
        // builder, a list [a, b] and ',' yield "[a, b],".
        builder.append(data);
        builder.append(separator);
        return builder.toString();
    }
}
