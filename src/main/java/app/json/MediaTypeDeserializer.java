package app.json;

import co.dalleno.common.type.MediaType;

import com.google.gson.g_2;

import com.google.gson.h_2;

import com.google.gson.i_2;

import java.util.Iterator;

/**
 * Reads a MediaType from an integer code by scanning its entries in order.
 */
public final class MediaTypeDeserializer implements h_2 {
    @Override
    public final Object a(i_2 element, g_2 context) {
        Object obj;
        MediaType.MediaTypeCompanion mediaTypeCompanion = MediaType.Companion;
        int k = element.k();
        mediaTypeCompanion.getClass();
        // The first entry whose code matches wins, so duplicate codes resolve to the earliest
        // entry.
        Iterator it = MediaType.entries.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((MediaType) obj).code == k) {
                break;
            }
        }
        MediaType mediaType = (MediaType) obj;
        // An unknown code never yields null; it falls back to IMAGE.
        return mediaType == null ? MediaType.IMAGE : mediaType;
    }
}
