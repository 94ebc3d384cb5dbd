/*
 * Collects events into one batch. It keeps the running sum of each event's zzbz() value and a list
 * of timestamps that runs parallel to the events. addEvent accepts an event only if it falls in
 * the same hour as the first one and keeps the sum under the size limit. Its return value tells
 * the caller whether more events may be added.
 */
package app.measurement.service;

import com.google.android.gms.common.internal.m_2;
import com.google.android.gms.internal.measurement.zzft;
import com.google.android.gms.internal.measurement.zzgd;

import java.util.ArrayList;

public final class EventBatcher {
    public ArrayList events;
    public long batchSize;
    public final AppMeasurementService owner;
    public ArrayList timestamps;
    public zzgd bundle;

    public EventBatcher(AppMeasurementService appMeasurementService) {
        this.owner = appMeasurementService;
    }

    public final boolean addEvent(zzft event, long timestamp) {
        m_2.h(event);
        if (this.events == null) {
            this.events = new ArrayList();
        }
        if (this.timestamps == null) {
            this.timestamps = new ArrayList();
        }
        // Only events from the same hour go into one batch.
        if (!this.events.isEmpty() && ((zzft) this.events.get(0)).zzd() / 1000 / 60 / 60 != event.zzd() / 1000 / 60 / 60) {
            return false;
        }
        long newSize = this.batchSize + ((long) event.zzbz());
        AppMeasurementService appMeasurementService = this.owner;
        appMeasurementService.getConfig();
        if (newSize >= ((long) Math.max(0,
                ((Integer) Flags.batchSizeLimit.get(null)).intValue()))) {
            // A rejected event leaves the batch, its sum and its timestamps unchanged.
            return false;
        }
        this.batchSize = newSize;
        this.events.add(event);
        this.timestamps.add(Long.valueOf(timestamp));
        int size = this.events.size();
        appMeasurementService.getConfig();
        // The event is kept even when false is returned here. In that case false means the batch
        // has reached its count limit, which is at least 1. For example, with a limit of 3, the
        // third add stores the event and returns false.
        if (size < Math.max(1,
                ((Integer) Flags.batchCountLimit.get(null)).intValue())) {
            return true;
        }
        return false;
    }
}
