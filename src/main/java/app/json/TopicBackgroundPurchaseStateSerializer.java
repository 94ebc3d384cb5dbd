package app.json;

import co.dalleno.booster.data.model.PurchaseStateData;

import com.google.gson.o_2;

import com.google.gson.p_2;

import show.grip.domain.model.TopicBackgroundType;

/**
 * Variant 0 writes a TopicBackgroundType code; any other variant writes a PurchaseStateData code.
 * Both are written as integers.
 */
public final class TopicBackgroundPurchaseStateSerializer implements p_2 {
    public final int variant;

    public TopicBackgroundPurchaseStateSerializer(int i) {
        this.variant = i;
    }

    @Override
    public final o_2 serialize(Object obj) {
        // The cast depends on variant; a mismatched registration throws ClassCastException.
        switch (this.variant) {
            case 0:
                return new o_2(Integer.valueOf(((TopicBackgroundType) obj).getCode()));
            default:
                return new o_2(Integer.valueOf(((PurchaseStateData) obj).getCode()));
        }
    }
}
