package app.json;

import co.dalleno.common.type.MediaType;

import com.google.gson.o_2;

import com.google.gson.p_2;

/**
 * Writes a MediaType as its integer code field.
 */
public final class MediaTypeSerializer implements p_2 {
    @Override
    public final o_2 serialize(Object obj) {
        return new o_2(Integer.valueOf(((MediaType) obj).code));
    }
}
