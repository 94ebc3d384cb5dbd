package app.json;

import co.dalleno.common.type.BannerType;

import com.google.gson.g_2;

import com.google.gson.h_2;

import com.google.gson.i_2;

/**
 * Reads a BannerType from an integer code; the result for an unknown code is whatever fromCode
 * returns.
 */
public final class BannerTypeDeserializer implements h_2 {
    @Override
    public final Object a(i_2 element, g_2 context) {
        BannerType.Companion companion = BannerType.Companion;
        int k = element.k();
        companion.getClass();
        return BannerType.Companion.fromCode(k);
    }
}
