/*
 * Looks up the stored value for one name in the measurement service's event store and returns
 * whatever the store's query gives. The service is initialized first, and the store is checked as
 * initialized before the query runs.
 */
package app.measurement.service;

import java.util.concurrent.Callable;

public final class ValueFetchCallable implements Callable {
    public final String name;
    public final ServiceHolder owner;

    public ValueFetchCallable(ServiceHolder owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public final Object call() throws Exception {
        ServiceHolder serviceHolder = this.owner;
        AppMeasurementService appMeasurementService = serviceHolder.service;
        appMeasurementService.ensureInitialized();
        EventStore eventStore = appMeasurementService.eventStore;
        AppMeasurementService.requireInitialized(eventStore);
        return eventStore.query(name);
    }
}
