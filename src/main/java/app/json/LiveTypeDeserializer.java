package app.json;

import com.google.gson.g_2;

import com.google.gson.h_2;

import com.google.gson.i_2;

import show.grip.domain.model.LiveType;

/**
 * Reads a LiveType from an integer code through the companion's fromCode.
 */
public final class LiveTypeDeserializer implements h_2 {
    @Override
    public final Object a(i_2 element, g_2 context) {
        LiveType.LiveTypeCompanion liveTypeCompanion = LiveType.Companion;
        int k = element.k();
        liveTypeCompanion.getClass();
        return LiveType.LiveTypeCompanion.fromCode(k);
    }
}
