package app.json;

import com.google.gson.o_2;

import com.google.gson.p_2;

import show.grip.domain.model.MenuType;

/**
 * Writes a MenuType as its integer code, matching MenuTypeDeserializer.
 */
public final class MenuTypeSerializer implements p_2 {
    @Override
    public final o_2 serialize(Object obj) {
        return new o_2(Integer.valueOf(((MenuType) obj).getCode()));
    }
}
