package app.json;

import co.dalleno.common.type.BannerType;

import com.google.gson.o_2;

import com.google.gson.p_2;

/**
 * Writes a BannerType as its integer code, matching BannerTypeDeserializer.
 */
public final class BannerTypeSerializer implements p_2 {
    @Override
    public final o_2 serialize(Object obj) {
        return new o_2(Integer.valueOf(((BannerType) obj).getCode()));
    }
}
