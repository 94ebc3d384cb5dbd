/*
 * Applies one attribute change to the measurement service after making sure the service is
 * initialized. When the event's P() value is null, the attribute is deleted using the event's b
 * field; otherwise the event is set as the attribute. Both paths pass the same request.
 */
package app.measurement.service;

import com.google.android.gms.measurement.internal.zzlk;
import com.google.android.gms.measurement.internal.zzq;

public final class ServiceEventTask implements Runnable {
    public final ServiceHolder owner;
    public final zzlk event;
    public final zzq request;

    public ServiceEventTask(ServiceHolder owner, zzlk event, zzq request) {
        this.owner = owner;
        this.event = event;
        this.request = request;
    }

    @Override
    public final void run() {
        ServiceHolder serviceHolder = this.owner;
        zzlk event = this.event;
        AppMeasurementService appMeasurementService = serviceHolder.service;
        appMeasurementService.ensureInitialized();
        if (event.P() == null) {
            appMeasurementService.deleteAttribute(event.b, this.request);
        } else {
            appMeasurementService.setAttribute(event, this.request);
        }
    }
}
