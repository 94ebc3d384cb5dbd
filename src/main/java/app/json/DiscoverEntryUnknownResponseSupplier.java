/*
 * Gson instance creator that returns DiscoverEntryUnknownResponse.INSTANCE whatever Type is
 * requested, instead of letting Gson construct a new object.
 */
package app.json;

import com.google.gson.InstanceCreator;
import java.lang.reflect.Type;

import show.grip.data.api.responses.DiscoverEntryUnknownResponse;

public final class DiscoverEntryUnknownResponseSupplier implements InstanceCreator {
    @Override
    public final Object createInstance(Type type) {
        return DiscoverEntryUnknownResponse.INSTANCE;
    }
}
