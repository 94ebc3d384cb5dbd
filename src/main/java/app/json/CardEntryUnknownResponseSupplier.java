package app.json;

import com.google.gson.e_2;

import show.grip.data.api.responses.CardEntryUnknownResponse;

/**
 * Always supplies the shared CardEntryUnknownResponse.INSTANCE object.
 */
public final class CardEntryUnknownResponseSupplier implements e_2 {
    @Override
    public final Object a() {
        return CardEntryUnknownResponse.INSTANCE;
    }
}
