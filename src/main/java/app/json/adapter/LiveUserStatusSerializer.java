package app.json.adapter;

import com.google.gson.o_2;
import com.google.gson.p_2;

import live.grip.domain.user.model.GripLiveUserStatusType;

/**
 * Writes the live user status to JSON as its integer code, the same code the deserializer matches
 * on.
 */
public final class LiveUserStatusSerializer implements p_2 {
    @Override
    public final o_2 serialize(Object obj) {
        GripLiveUserStatusType liveUserStatusType = (GripLiveUserStatusType) obj;
        return new o_2(Integer.valueOf(liveUserStatusType.getCode()));
    }
}
