package app.json;

import com.google.gson.g_2;

import com.google.gson.h_2;

import com.google.gson.i_2;

import show.grip.domain.model.MenuType;

/**
 * Reads a MenuType from an integer code through the companion's fromCode.
 */
public final class MenuTypeDeserializer implements h_2 {
    @Override
    public final Object a(i_2 element, g_2 context) {
        MenuType.Companion companion = MenuType.Companion;
        int k = element.k();
        companion.getClass();
        return MenuType.Companion.fromCode(k);
    }
}
