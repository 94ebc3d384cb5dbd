/*
 * Implements several unrelated callback interfaces in one class. The int kind selects the branch
 * inside apply and accept. Besides that branching, it acts as an image listener that discards any
 * image it acquires and as a JSON object parser that builds a ThreadReport. It also offers two
 * static StringBuilder helpers. No method changes the instance, so one object can serve every
 * interface it implements.
 */
package app.handlers;

import android.util.JsonReader;
import android.util.Log;

import app.common.AbstractItemBinding;
import app.common.Device;
import app.support.ImageSource;
import app.support.StringUtils;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.MessageContentView;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.BaseMessageHolder;
import com.dordavel.channel.plugin.android.model.rest.media.instagram.InstagramChildren;
import com.dordavel.channel.plugin.android.model.rest.media.instagram.InstagramChildrenData;
import com.dordavel.channel.plugin.android.store.TypingTextSaveStore;
import com.dordavel.channel.plugin.android.store.callback.MapStateCallback;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import events.EventDispatcher;
import model.ReadOnlyList;
import model.ThreadReport;
import reactive.RxConsumer;
import report.ReportJsonParser;
import show.grip.presentation.galnoto.GalnoToViewModel;
import transform.ValueFunction;
import typing.TypingDraft;
import wrapper.Wrapped;

import java.io.IOException;
import java.util.List;

public final class MultiCallbackAdapter implements RxConsumer, EventDispatcher
        .Callback, Consumer, ValueFunction, Function, MapStateCallback,
        ReportJsonParser.ObjectParser, ImageSource.Listener {
    /**
     * Checked only in apply (4 or any other value) and accept (0 or any other value); the other
     * methods ignore it.
     */
    public final int kind;

    public MultiCallbackAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Sets kind to 1 whatever the arguments are.
     */
    public MultiCallbackAdapter(Device.Config config, boolean enabled, int mask) {
        this.kind = 1;
    }

    public static StringBuilder startBuilder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * Appends in a fixed order: first, separator, second, suffix. For example, with separator " to
     * " and suffix "." the builder gains first's text, " to ", second's text and ".". A null list
     * appends "null".
     */
    public static void appendLists(String separator, String suffix, StringBuilder builder, List first, List second) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(suffix);
    }

    @Override
    public Object getKey(Object p1) {
        return TypingTextSaveStore.a((TypingDraft) p1);
    }

    @Override
    public Object apply(Object p1) {
        // Kind 4 unwraps Wrapped.value; every other kind requires InstagramChildrenData and hands
        // it to InstagramChildren.a.
        switch (this.kind) {
            case 4:
                return ((Wrapped) p1).value;
            default:
                return InstagramChildren.a((InstagramChildrenData) p1);
        }
    }

    @Override
    public void onImageAvailable(ImageSource source) {
        try {
            // The try-with-resources closes the acquired image right after logging; when
            // acquireLatestImage returns null, nothing is closed and the log prints null.
            try (AutoCloseable image = source.acquireLatestImage()) {
                Log.d("ImageCapture", "Discarding ImageProxy which was inadvertently acquired: " + image);
            } catch (IllegalStateException ex) {
                // This catches an IllegalStateException from acquiring, logging or closing, logs
                // it and returns normally.
                Log.e("ImageCapture", "Failed to acquire latest image.", ex);
            }
        } catch (Throwable thrown) {
            // Any other throwable, including the checked Exception that AutoCloseable.close may
            // declare, propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void accept(Object p1) {
        // Kind 0 only reads GalnoToViewModel.DEFAULT_SCALE; any other kind needs a
        // MessageContentView for BaseMessageHolder.b.
        switch (this.kind) {
            case 0:
                float scale = GalnoToViewModel.DEFAULT_SCALE;
                break;
            default:
                BaseMessageHolder.b((MessageContentView) p1);
        }
    }

    @Override
    public void invoke(Object p1) {
        Device device = (Device) p1;
        // The only effect is a NullPointerException when p1 is null.
        device.getClass();
    }

    /**
     * Reads an object with its name, importance and frames.
     */
    @Override
    public Object parse(JsonReader jsonReader)
            throws IOException {
        // The reader must sit at the start of an object. Keys may come in any order, unknown keys
        // are skipped, and a repeated key keeps its last value.
        jsonReader.beginObject();
        String name = null;
        Integer importance = null;
        ReadOnlyList frames = null;
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            switch (key) {
                case "name":
                    name = jsonReader.nextString();
                    if (name == null) {
                        throw new NullPointerException("Null name");
                    }
                    break;
                case "importance":
                    importance = jsonReader.nextInt();
                    break;
                case "frames":
                    frames = ReportJsonParser.parseArray(jsonReader, new AbstractItemBinding());
                    break;
                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Every missing property is collected before failing. For example,
        // {"name":"main","frames":[]} without importance yields "Missing required properties:
        // importance".
        String missing = "";
        if (name == null) {
            missing += " name";
        }
        if (importance == null) {
            missing += " importance";
        }
        if (frames == null) {
            missing = StringUtils.concat(missing, " frames");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new ThreadReport(
                name,
                importance,
                frames);
    }

    // rethrows the checked exception from close() without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable leaves as is while callers still
        // write throw sneakyThrow(...); no RuntimeException is ever returned.
        throw (T) thrown;
    }
}
