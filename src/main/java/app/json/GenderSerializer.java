package app.json;

import co.dalleno.common.type.Gender;

import com.google.gson.o_2;

import com.google.gson.p_2;

/**
 * Writes a Gender using the value returned by getCode.
 */
public final class GenderSerializer implements p_2 {
    @Override
    public final o_2 serialize(Object obj) {
        return new o_2(((Gender) obj).getCode());
    }
}
