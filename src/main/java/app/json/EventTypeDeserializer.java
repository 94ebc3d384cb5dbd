package app.json;

import com.google.gson.g_2;

import com.google.gson.h_2;

import com.google.gson.i_2;

import show.grip.domain.model.EventType;

/**
 * Reads an EventType from an integer code through the companion's fromCode.
 */
public final class EventTypeDeserializer implements h_2 {
    @Override
    public final Object a(i_2 element, g_2 context) {
        EventType.EventTypeCompanion eventTypeCompanion = EventType.Companion;
        int k = element.k();
        eventTypeCompanion.getClass();
        return EventType.EventTypeCompanion.fromCode(k);
    }
}
