package app.json;

import co.dalleno.common.type.UserType;

import com.google.gson.o_2;

import com.google.gson.p_2;

/**
 * Writes a UserType as its integer code rather than its enum name.
 */
public final class UserTypeSerializer implements p_2 {
    @Override
    public final o_2 serialize(Object obj) {
        return new o_2(Integer.valueOf(((UserType) obj).getCode()));
    }
}
