/*
 * Groups several callbacks behind one class, with an int kind choosing the behaviour of apply.
 * Kind 5 serializes a Message to bytes with a Firebase messaging encoder. Any other kind reads
 * from SQLite every transport context that has at least one event and returns them as
 * TransportContext objects. The remaining members stand alone: a provider returning the executor
 * held by ExecutorsRegistrar.b, sRGB-to-linear conversion, string joining and a native-order float
 * view of a buffer.
 */
package app.channel.support;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

import Q0.DatabaseFunction;
import N2.CommentListPresenter;
import Ur.EventStore;
import Ur.Priority;
import Xr.TransportContext;
import hs.PriorityMapper;
import Hu.Encoder;
import fv.Message;
import es.LocalEventStore;
import ku.Provider;
import ku.ProviderContext;
import d4.AbstractItemBinding;

public final class KotlinType implements DatabaseFunction, CommentListPresenter.Callback, EventStore, LocalEventStore.ActionHandler, Provider {
    /**
     * In apply, 5 selects encoding and any other value selects the database query; invoke behaves
     * the same for every kind.
     */
    public final int kind;

    public KotlinType(int kind) {
        this.kind = kind;
    }

    /**
     * Both the event info and the second argument are ignored; only kind is stored.
     */
    public KotlinType(V2.PlaybackListener.EventInfo eventInfo, Object o, int kind) {
        this.kind = kind;
    }

    /**
     * order() switches the passed buffer itself to native order, and the float view shares that
     * buffer's contents.
     */
    public static FloatBuffer asNativeFloatBuffer(ByteBuffer byteBuffer) {
        return byteBuffer.order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    @Override
    public void invoke(Object obj) {
        int kind = this.kind;
        V2.PlaybackListener listener = (V2.PlaybackListener) obj;
        // Both branches only null-check the listener, so kind has no effect here.
        switch (kind) {
            case 2:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 5:
                Message message = (Message) obj;
                message.getClass();
                Encoder encoder = com.google.firebase.messaging.u_2.a;
                encoder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Writing to a ByteArrayOutputStream does not throw IOException; if the encoder
                // throws one, the bytes written so far are returned, possibly none.
                try {
                    encoder.encode(message, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
            default:
                // The join with events keeps only contexts that have events, and DISTINCT
                // collapses the repeated rows a context gets from having several events.
                Cursor rawQuery = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    ArrayList arrayList = new ArrayList();
                    while (rawQuery.moveToNext()) {
                        String string = rawQuery.getString(1);
                        // A null backend_name aborts the whole read with NullPointerException, and
                        // the finally block still closes the cursor.
                        if (string != null) {
                            Priority priority = PriorityMapper.toPriority(rawQuery.getInt(2));
                            String string2 = rawQuery.getString(3);
                            // extras is stored as Base64 text and decoded with flag 0, which is
                            // Base64.DEFAULT; a null column stays null.
                            byte[] decode = string2 == null ? null : Base64.decode(string2, 0);
                            arrayList.add(new TransportContext(string, decode, priority));
                        } else {
                            throw new NullPointerException("Null backendName");
                        }
                    }
                    return arrayList;
                } finally {
                    rawQuery.close();
                }
        }
    }

    @Override
    public Object provideComponents(ProviderContext providerContext) {
        return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
    }

    /**
     * Uses each binding's toString, and a null binding appears as "null".
     */
    public static String concatPair(String str, AbstractItemBinding abstractItemBinding, String str2, AbstractItemBinding abstractItemBinding2) {
        return str + abstractItemBinding + str2 + abstractItemBinding2;
    }

    // sRGB transfer curve: gamma-encoded component to linear light, sign preserved.
    @Override
    public double toLinear(double d) {
        double abs = Math.abs(d);
        // The constants equal 1/1.055, 0.055/1.055 and 1/12.92. For example, 0.5 becomes
        // (0.5/1.055 + 0.0521)^2.4 ≈ 0.214, -0.5 becomes ≈ -0.214, and 0.02 falls in the linear
        // segment: 0.02/12.92 ≈ 0.00155.
        return Math.copySign(abs >= 0.04045d ? Math.pow(0.9478672985781991d * abs + 0.05213270142180095d, 2.4d) : abs * 0.07739938080495357d, d);
    }
}
