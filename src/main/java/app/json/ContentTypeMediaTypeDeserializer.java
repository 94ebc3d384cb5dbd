package app.json;

import com.google.gson.g_2;

import com.google.gson.h_2;

import com.google.gson.i_2;

import java.util.Iterator;

import live.grip.domain.launch.model.banner.GripLiveMediaType;

import show.grip.domain.model.ContentType;

/**
 * Variant 0 reads a ContentType through fromCode; any other variant reads a GripLiveMediaType by
 * scanning its entries.
 */
public final class ContentTypeMediaTypeDeserializer implements h_2 {
    public final int variant;

    public ContentTypeMediaTypeDeserializer(int i) {
        this.variant = i;
    }

    @Override
    public final Object a(i_2 element, g_2 context) {
        Object obj;
        switch (this.variant) {
            case 0:
                ContentType.ContentTypeCompanion contentTypeCompanion = ContentType.Companion;
                int k = element.k();
                contentTypeCompanion.getClass();
                return ContentType.ContentTypeCompanion.fromCode(k);
            // The first GripLiveMediaType entry with a matching code wins, so duplicate codes
            // resolve to the earliest entry.
            default:
                GripLiveMediaType.Companion companion = GripLiveMediaType.Companion;
                int k2 = element.k();
                companion.getClass();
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
                // An unknown media code falls back to IMAGE, so this branch never returns null.
                return gripLiveMediaType == null ? GripLiveMediaType.IMAGE : gripLiveMediaType;
        }
    }
}
