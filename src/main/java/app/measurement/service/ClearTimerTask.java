/*
 * Records the stored timestamp with the runtime's timing tracker, then clears the owner's pending
 * field so the sink no longer holds a pending entry.
 */
package app.measurement.service;

public final class ClearTimerTask implements Runnable {
    public final EventSink owner;
    public final long timestamp;

    public ClearTimerTask(EventSink owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        EventSink eventSink = this.owner;
        ((MeasurementRuntime) eventSink.runtime).timingTracker().record(this.timestamp);
        eventSink.pending = null;
    }
}
