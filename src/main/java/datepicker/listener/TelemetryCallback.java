/*
 * Holds one value and, as o_2, sends stored telemetry data to a remote service. accept writes the
 * TelemetryData into a parcel obtained from the service, hands it back to the service and
 * completes the task with null.
 */
package datepicker.listener;

import javax.inject.Provider;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.o_2;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.p_2;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.di.AppComponent;

import telemetry.TelemetryApis;
import telemetry.TelemetryGmsClient;
import telemetry.TelemetryRemoteService;

import app.util.ToStringHelper;

public final class TelemetryCallback implements o_2 {
    /**
     * accept casts this to TelemetryData, so accept needs an instance built by the TelemetryData
     * constructor, or the cast throws ClassCastException.
     */
    public final Object value;

    public TelemetryCallback(TelemetryData telemetryData) {
        this.value = telemetryData;
    }

    public TelemetryCallback(String str, String str2) {
        this.value = str2;
    }

    public TelemetryCallback(Provider switchingProvider) {
        // Rejects a null provider before storing it, reporting argument index 1.
        checkNotNull(1, switchingProvider);
        this.value = switchingProvider;
    }

    public static void checkNotNull(int index, Object obj) {
        if (obj == null) {
            throw new NullPointerException(ToStringHelper.concat(index,
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }

    @Override
    public void accept(Object obj, Object obj2) throws RemoteException {
        com.google.android.gms.common.internal.c_2 client = (TelemetryGmsClient) obj;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        com.google.android.gms.common.api.a_2<p_2> api = TelemetryApis.API;
        zaa service = (TelemetryRemoteService) client.getService();
        Parcel parcel = service.zaa();
        zac.zac(parcel, (TelemetryData) this.value);
        // The task is completed right after the send, without reading any reply. If any call above
        // throws, setResult is never reached.
        service.zad(1, parcel);
        taskCompletionSource.setResult(null);
    }
}
