package app.json;

import com.google.gson.o_2;

import com.google.gson.p_2;

import show.grip.domain.model.ContentType;

/**
 * Writes a ContentType as its integer code, matching the ContentType branch of
 * ContentTypeMediaTypeDeserializer.
 */
public final class ContentTypeSerializer implements p_2 {
    @Override
    public final o_2 serialize(Object obj) {
        return new o_2(Integer.valueOf(((ContentType) obj).getCode()));
    }
}
