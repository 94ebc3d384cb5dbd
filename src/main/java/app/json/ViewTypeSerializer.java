package app.json;

import com.google.gson.o_2;

import com.google.gson.p_2;

import show.grip.domain.model.ViewType;

/**
 * Writes a ViewType as its integer code, matching ViewTypeDeserializer.
 */
public final class ViewTypeSerializer implements p_2 {
    @Override
    public final o_2 serialize(Object obj) {
        return new o_2(Integer.valueOf(((ViewType) obj).getCode()));
    }
}
