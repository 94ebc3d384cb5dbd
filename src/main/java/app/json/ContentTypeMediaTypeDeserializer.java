/*
 * Gson deserializer that reads an int code and maps it to one of two enum-like types, picked by
 * the variant given at construction.
 */
package app.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;

import java.util.Iterator;

import live.grip.domain.launch.model.banner.GripLiveMediaType;

import show.grip.domain.model.ContentType;

public final class ContentTypeMediaTypeDeserializer implements JsonDeserializer<Object> {
    /**
     * Selects the target type: 0 gives ContentType, and any other value gives the live media type.
     */
    public final int variant;

    public ContentTypeMediaTypeDeserializer(int i) {
        this.variant = i;
    }

    @Override
    public final Object deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext context) {
        Object obj;
        switch (this.variant) {
            // ContentType lookup is left wholly to the companion's fromCode.
            case 0:
                ContentType.Companion contentTypeCompanion = ContentType.Companion;
                int k = element.getAsInt();
                contentTypeCompanion.getClass();
                return ContentType.Companion.fromCode(k);
            default:
                GripLiveMediaType.Companion companion = GripLiveMediaType.Companion;
                int k2 = element.getAsInt();
                companion.getClass();
                // Linear scan over the entries in getEntries order. The first entry whose code
                // equals the input wins, so with duplicate codes the earliest one is returned.
                Iterator<GripLiveMediaType> it = GripLiveMediaType.getEntries().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (((GripLiveMediaType) obj).getCode() == k2) {
                        break;
                    }
                }
                GripLiveMediaType gripLiveMediaType = (GripLiveMediaType) obj;
                // Unknown codes fall back to IMAGE instead of null, so a code that matches no
                // entry yields IMAGE.
                return gripLiveMediaType == null ? GripLiveMediaType.IMAGE : gripLiveMediaType;
        }
    }
}
