/*
 * Gson deserializer that reads a JSON value as an int and maps it to the GripLiveUserType entry
 * with that code. It walks getEntries() in declaration order and returns GUEST when nothing
 * matches.
 */
package app.json.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;

import java.util.Iterator;

import live.grip.domain.user.model.GripLiveUserType;

public final class LiveUserTypeDeserializer implements JsonDeserializer<Object> {
    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        GripLiveUserType liveUserType;
        GripLiveUserType.Companion companion = GripLiveUserType.Companion;
        // getAsInt also parses a JSON string of digits; arrays, objects and non-numeric strings
        // throw here rather than falling back.
        int code = json.getAsInt();
        companion.getClass();
        Iterator<GripLiveUserType> it = GripLiveUserType.getEntries().iterator();
        while (true) {
            if (it.hasNext()) {
                liveUserType = it.next();
                // The first matching entry ends the scan, so a duplicated code resolves to the
                // earlier entry. Exhausting the iterator leaves null for the fallback below.
                if (liveUserType.getCode() == code) {
                    break;
                }
            } else {
                liveUserType = null;
                break;
            }
        }
        GripLiveUserType result = liveUserType;
        // Unknown codes fall back to GUEST.
        return result == null ? GripLiveUserType.GUEST : result;
    }
}
