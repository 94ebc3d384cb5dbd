package app.json;

import com.google.gson.g_2;

import com.google.gson.h_2;

import com.google.gson.i_2;

import show.grip.domain.model.UserPageTabType;

/**
 * Reads a UserPageTabType from a string name, so the JSON value must be a string rather than a
 * number.
 */
public final class UserPageTabTypeDeserializer implements h_2 {
    @Override
    public final Object a(i_2 element, g_2 context) {
        UserPageTabType.UserPageTabTypeCompanion userPageTabTypeCompanion = UserPageTabType.Companion;
        String name = element.q();
        userPageTabTypeCompanion.getClass();
        return UserPageTabType.UserPageTabTypeCompanion.fromName(name);
    }
}
