/*
 * Updates the measurement service's current screen class and page on its worker thread. With a
 * screen name, a new PageInfo is built from the app id, the name and the timestamp, and both
 * fields are replaced. Without a name, the class is recorded and the page cleared only when no
 * class is set yet or the class is unchanged.
 */
package app.measurement.service;

public final class SetScreenTask implements Runnable {
    public final String screenName;
    public final String screenClass;
    public final ServiceHolder owner;
    public final String appId;
    public final long timestamp;

    public SetScreenTask(ServiceHolder owner, String screenName, String screenClass,
                  String appId, long timestamp) {
        this.owner = owner;
        this.screenName = screenName;
        this.screenClass = screenClass;
        this.appId = appId;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        AppMeasurementService appMeasurementService;
        PageInfo pageInfo;
        ServiceHolder serviceHolder = this.owner;
        if (this.screenName == null) {
            appMeasurementService = serviceHolder.service;
            appMeasurementService.getWorker().checkOnWorkerThread();
            String str;
            if (appMeasurementService.currentScreenClass != null) {
                str = appMeasurementService.currentScreenClass;
            } else {
                str = null;
            }
            // Example: with current class "A", an incoming "B" leaves both fields as they were,
            // while an incoming "A" clears the page.
            if (str == null || str.equals(this.screenClass)) {
                appMeasurementService.currentScreenClass = this.screenClass;
                appMeasurementService.currentPage = null;
                return;
            }
            return;
        }
        // Each call with a name builds a fresh PageInfo that replaces any earlier page.
        pageInfo = new PageInfo(this.appId, this.screenName, this.timestamp);
        appMeasurementService = serviceHolder.service;
        appMeasurementService.getWorker().checkOnWorkerThread();
        String current = appMeasurementService.currentScreenClass;
        if (current != null) {
            current.equals(this.screenClass);
        }
        appMeasurementService.currentScreenClass = this.screenClass;
        appMeasurementService.currentPage = pageInfo;
    }
}
