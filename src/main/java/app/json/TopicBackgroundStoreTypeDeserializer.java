/*
 * Turns a JSON int into a TopicBackgroundType or a StoreTypeData, picked by the constructor's
 * variant.
 */
package app.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;

import co.dalleno.booster.data.model.StoreTypeData;

import java.util.Iterator;

import show.grip.domain.model.TopicBackgroundType;

public final class TopicBackgroundStoreTypeDeserializer implements JsonDeserializer<Object> {
    /**
     * 0 selects TopicBackgroundType; any other value selects StoreTypeData.
     */
    public final int variant;

    public TopicBackgroundStoreTypeDeserializer(int i) {
        this.variant = i;
    }

    @Override
    public final Object deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext context) {
        Object obj;
        switch (this.variant) {
            case 0:
                TopicBackgroundType.Companion topicBackgroundTypeCompanion = TopicBackgroundType.Companion;
                int k = element.getAsInt();
                topicBackgroundTypeCompanion.getClass();
                // TopicBackgroundType resolution, including unknown codes, is left entirely to the
                // companion's fromCode.
                return TopicBackgroundType.Companion.fromCode(k);
            default:
                StoreTypeData.Companion companion = StoreTypeData.Companion;
                int k2 = element.getAsInt();
                companion.getClass();
                // Entries are checked in getEntries order, and the loop breaks on the first equal
                // code, so duplicate codes resolve to the earlier entry. obj ends null only when
                // no entry matches.
                Iterator<StoreTypeData> it = StoreTypeData.getEntries().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (((StoreTypeData) obj).getCode() == k2) {
                        break;
                    }
                }
                StoreTypeData storeTypeData = (StoreTypeData) obj;
                // That null is replaced by ANDROID, so an unknown store code reads as ANDROID.
                return storeTypeData == null ? StoreTypeData.ANDROID : storeTypeData;
        }
    }
}
