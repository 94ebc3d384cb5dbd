/*
 * Builds a BannerType from a JSON element by passing the value read with k() to
 * BannerType.Companion.fromCode.
 */
package app.banner.json;

import co.dalleno.common.type.BannerType;

import com.google.gson.g_2;
import com.google.gson.h_2;
import com.google.gson.i_2;

public final class BannerTypeDeserializer implements h_2 {

    public BannerTypeDeserializer() {
    }

    @Override
    public final Object a(i_2 json, g_2 context) {
        // Whatever fromCode returns for an unknown code is passed through unchanged.
        return BannerType.Companion.fromCode(json.k());
    }
}
