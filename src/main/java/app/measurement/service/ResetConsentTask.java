/*
 * Applies the stored page info to the event sink at the given time, passing false, and then clears
 * the sink's pending field. It then checks that it is on the worker thread with an initialized
 * config store before queuing a kind 1 ServiceTask there.
 */
package app.measurement.service;

public final class ResetConsentTask implements Runnable {
    public final EventSink owner;
    public final PageInfo consent;
    public final long time;

    public ResetConsentTask(EventSink owner, PageInfo consent, long time) {
        this.owner = owner;
        this.consent = consent;
        this.time = time;
    }

    @Override
    public final void run() {
        PageInfo consent = this.consent;
        long time = this.time;
        EventSink eventSink = this.owner;
        eventSink.setCurrentPage(consent, false, time);
        eventSink.pending = null;
        ConfigStore configStore = ((MeasurementRuntime) eventSink.runtime).configStore();
        configStore.checkOnWorkerThread();
        configStore.checkInitialized();
        configStore.runTask(new ServiceTask(1, configStore, null));
    }
}
