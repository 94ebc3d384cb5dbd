package app.json;

import com.google.gson.o_2;

import com.google.gson.p_2;

import show.grip.domain.model.ButtonType;

/**
 * Writes a ButtonType using the value returned by getCode.
 */
public final class ButtonTypeSerializer implements p_2 {
    @Override
    public final o_2 serialize(Object obj) {
        return new o_2(((ButtonType) obj).getCode());
    }
}
