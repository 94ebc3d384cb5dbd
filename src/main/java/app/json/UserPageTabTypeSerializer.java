package app.json;

import com.google.gson.o_2;

import com.google.gson.p_2;

import show.grip.domain.model.UserPageTabType;

/**
 * Writes a UserPageTabType using the value returned by getCode.
 */
public final class UserPageTabTypeSerializer implements p_2 {
    @Override
    public final o_2 serialize(Object obj) {
        return new o_2(((UserPageTabType) obj).getCode());
    }
}
