package app.json.adapter;

import com.google.gson.o_2;
import com.google.gson.p_2;

import live.grip.data.auth.token.model.GripLiveAuthTokenGrantType;

/**
 * Writes the grant type to JSON as its type value, not as the enum name.
 */
public final class LiveAuthTokenGrantTypeSerializer implements p_2 {
    @Override
    public final o_2 serialize(Object obj) {
        GripLiveAuthTokenGrantType gripLiveAuthTokenGrantType = (GripLiveAuthTokenGrantType) obj;
        return new o_2(gripLiveAuthTokenGrantType.getType());
    }
}
