package app.json.adapter;

import java.util.Iterator;

import live.grip.domain.user.model.GripLiveUserStatusType;

/**
 * Reads an integer code and maps it to the status whose code matches.
 */
public final class LiveUserStatusDeserializer implements com.google.gson.h_2 {
    @Override
    public final Object a(com.google.gson.i_2 json, com.google.gson.g_2 context) {
        GripLiveUserStatusType liveUserStatusType;
        GripLiveUserStatusType.Companion companion = GripLiveUserStatusType.Companion;
        // A JSON value that is not numeric fails here, before the lookup starts.
        int code = json.k();
        companion.getClass();
        // A linear scan over all entries. If two entries share a code, the first one wins.
        Iterator<GripLiveUserStatusType> it = GripLiveUserStatusType.getEntries().iterator();
        while (true) {
            if (it.hasNext()) {
                liveUserStatusType = it.next();
                if (liveUserStatusType.getCode() == code) {
                    break;
                }
            } else {
                // No entry matched, so null is the signal for the fallback below.
                liveUserStatusType = null;
                break;
            }
        }
        GripLiveUserStatusType result = liveUserStatusType;
        // Unknown codes fall back to NORMAL.
        return result == null ? GripLiveUserStatusType.NORMAL : result;
    }
}
