/*
 * Gson instance creator that returns CardEntryUnknownResponse.INSTANCE whatever Type is requested,
 * ignoring the type argument.
 */
package app.json;

import com.google.gson.InstanceCreator;
import java.lang.reflect.Type;

import show.grip.data.api.responses.CardEntryUnknownResponse;

public final class CardEntryUnknownResponseSupplier implements InstanceCreator {
    @Override
    public final Object createInstance(Type type) {
        return CardEntryUnknownResponse.INSTANCE;
    }
}
