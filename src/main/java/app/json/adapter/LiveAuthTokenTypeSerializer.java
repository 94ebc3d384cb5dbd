package app.json.adapter;

import com.google.gson.o_2;
import com.google.gson.p_2;

import live.grip.data.auth.token.model.GripLiveAuthTokenType;

/**
 * Writes the token type to JSON as its type value, not as the enum name.
 */
public final class LiveAuthTokenTypeSerializer implements p_2 {
    @Override
    public final o_2 serialize(Object obj) {
        GripLiveAuthTokenType gripLiveAuthTokenType = (GripLiveAuthTokenType) obj;
        return new o_2(gripLiveAuthTokenType.getType());
    }
}
