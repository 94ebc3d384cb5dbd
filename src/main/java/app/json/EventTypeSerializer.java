package app.json;

import com.google.gson.o_2;

import com.google.gson.p_2;

import show.grip.domain.model.EventType;

/**
 * Writes an EventType as its integer code, matching EventTypeDeserializer.
 */
public final class EventTypeSerializer implements p_2 {
    @Override
    public final o_2 serialize(Object obj) {
        return new o_2(Integer.valueOf(((EventType) obj).getCode()));
    }
}
