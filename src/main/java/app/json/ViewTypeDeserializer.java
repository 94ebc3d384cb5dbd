package app.json;

import com.google.gson.g_2;

import com.google.gson.h_2;

import com.google.gson.i_2;

import show.grip.domain.model.ViewType;

/**
 * Reads a ViewType from an integer code through the companion's fromCode.
 */
public final class ViewTypeDeserializer implements h_2 {
    @Override
    public final Object a(i_2 element, g_2 context) {
        ViewType.ViewTypeCompanion viewTypeCompanion = ViewType.Companion;
        int k = element.k();
        viewTypeCompanion.getClass();
        return ViewType.ViewTypeCompanion.fromCode(k);
    }
}
