package app.json;

import com.google.gson.o_2;

import com.google.gson.p_2;

import show.grip.domain.model.LiveStateType;

/**
 * Writes a LiveStateType as its integer code.
 */
public final class LiveStateTypeSerializer implements p_2 {
    @Override
    public final o_2 serialize(Object obj) {
        return new o_2(Integer.valueOf(((LiveStateType) obj).getCode()));
    }
}
