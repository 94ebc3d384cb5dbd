package app.json;

import co.dalleno.common.type.BannerType;

import com.google.gson.o_2;

import com.google.gson.p_2;

import show.grip.domain.model.OpenShareWebCallbackData;

/**
 * Variant 0 writes a ShareType using getType, not a code; any other variant writes a BannerType
 * code as an integer.
 */
public final class ShareTypeBannerTypeSerializer implements p_2 {
    public final int variant;

    public ShareTypeBannerTypeSerializer(int i) {
        this.variant = i;
    }

    @Override
    public final o_2 serialize(Object obj) {
        // The cast depends on variant, so each instance must be registered only for its matching
        // type.
        switch (this.variant) {
            case 0:
                return new o_2(((OpenShareWebCallbackData.ShareType) obj).getType());
            default:
                return new o_2(Integer.valueOf(((BannerType) obj).getCode()));
        }
    }
}
