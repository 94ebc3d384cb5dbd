package app.json;

import co.dalleno.profile.data.model.SellerGradeTypeData;

import com.google.gson.o_2;

import com.google.gson.p_2;

import show.grip.domain.model.WebCallbackMethod;

/**
 * Variant 0 writes a WebCallbackMethod code; any other variant writes a SellerGradeTypeData code
 * as an integer.
 */
public final class WebCallbackMethodSerializer implements p_2 {
    public final int variant;

    public WebCallbackMethodSerializer(int i) {
        this.variant = i;
    }

    @Override
    public final o_2 serialize(Object obj) {
        // The cast depends on variant, so each instance must be registered only for its matching
        // type.
        switch (this.variant) {
            case 0:
                return new o_2(((WebCallbackMethod) obj).getCode());
            default:
                return new o_2(Integer.valueOf(((SellerGradeTypeData) obj).getCode()));
        }
    }
}
