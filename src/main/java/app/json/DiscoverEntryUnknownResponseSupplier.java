package app.json;

import com.google.gson.e_2;

import show.grip.data.api.responses.DiscoverEntryUnknownResponse;

/**
 * Always supplies the shared DiscoverEntryUnknownResponse.INSTANCE object.
 */
public final class DiscoverEntryUnknownResponseSupplier implements e_2 {
    @Override
    public final Object a() {
        return DiscoverEntryUnknownResponse.INSTANCE;
    }
}
