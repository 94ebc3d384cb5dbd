/*
 * Gson deserializer that reads a JSON value as an int and maps it to the GripLiveUserStatusType
 * entry with the same code. It scans getEntries() in order and stops at the first match. When no
 * entry matches, it returns NORMAL.
 */
package app.json.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;

import java.util.Iterator;

import live.grip.domain.user.model.GripLiveUserStatusType;

public final class LiveUserStatusDeserializer implements JsonDeserializer<Object> {
    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        GripLiveUserStatusType liveUserStatusType;
        GripLiveUserStatusType.Companion companion = GripLiveUserStatusType.Companion;
        // getAsInt also accepts a JSON string of digits such as "2"; arrays, objects and
        // non-numeric strings throw here instead of reaching the fallback.
        int code = json.getAsInt();
        companion.getClass();
        Iterator<GripLiveUserStatusType> it = GripLiveUserStatusType.getEntries().iterator();
        while (true) {
            if (it.hasNext()) {
                liveUserStatusType = it.next();
                // The first entry with a matching code wins, so if two entries shared a code, the
                // earlier one is returned. For example, a code with no matching entry ends the
                // loop with null.
                if (liveUserStatusType.getCode() == code) {
                    break;
                }
            } else {
                liveUserStatusType = null;
                break;
            }
        }
        GripLiveUserStatusType result = liveUserStatusType;
        // Unknown codes fall back to NORMAL.
        return result == null ? GripLiveUserStatusType.NORMAL : result;
    }
}
