/*
 * Turns a JSON int code back into either a DiscoverCardViewType or a ProfileResourceStateData,
 * depending on the constructor's variant. Both branches use the same first-match lookup.
 */
package app.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;

import co.dalleno.profile.data.model.ProfileResourceStateData;

import java.util.Iterator;

import show.grip.domain.model.DiscoverCardViewType;

public final class DiscoverCardViewProfileResourceDeserializer implements JsonDeserializer<Object> {
    /**
     * 0 selects DiscoverCardViewType; any other value selects ProfileResourceStateData.
     */
    public final int variant;

    public DiscoverCardViewProfileResourceDeserializer(int i) {
        this.variant = i;
    }

    @Override
    public final Object deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext context) {
        Object obj;
        switch (this.variant) {
            case 0:
                DiscoverCardViewType.Companion discoverCardViewTypeCompanion = DiscoverCardViewType.Companion;
                int k = element.getAsInt();
                discoverCardViewTypeCompanion.getClass();
                // Entries are scanned in getEntries order, and the loop stops at the first code
                // match. obj stays null only when the iterator runs out.
                Iterator<DiscoverCardViewType> it = DiscoverCardViewType.getEntries().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (((DiscoverCardViewType) obj).getCode() == k) {
                        break;
                    }
                }
                DiscoverCardViewType discoverCardViewType = (DiscoverCardViewType) obj;
                // A code with no match is replaced by CARD_MENU, so this branch does not return
                // null.
                return discoverCardViewType == null ? DiscoverCardViewType.CARD_MENU : discoverCardViewType;
            default:
                int k2 = element.getAsInt();
                // Same first-match scan: if two entries share code k2, the earlier one is
                // returned.
                Iterator<ProfileResourceStateData> it2 = ProfileResourceStateData.getEntries().iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it2.next();
                    if (((ProfileResourceStateData) obj).getCode() == k2) {
                        break;
                    }
                }
                ProfileResourceStateData profileResourceStateData = (ProfileResourceStateData) obj;
                // Unmatched codes default to VALID, so an unknown state in the JSON reads as valid
                // rather than failing.
                return profileResourceStateData == null ? ProfileResourceStateData.VALID : profileResourceStateData;
        }
    }
}
