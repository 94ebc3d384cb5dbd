package app.json;

import co.dalleno.common.type.UserType;

import com.google.gson.o_2;

import com.google.gson.p_2;

import show.grip.domain.model.SendKakaoLinkWebCallbackData;

/**
 * Variant 0 writes a SendKakaoLinkWebCallbackData.ObjectType code; any other variant writes a
 * UserType code as an integer.
 */
public final class ObjectTypeSerializer implements p_2 {
    public final int variant;

    public ObjectTypeSerializer(int i) {
        this.variant = i;
    }

    @Override
    public final o_2 serialize(Object obj) {
        // The cast depends on variant; a mismatched registration throws ClassCastException.
        switch (this.variant) {
            case 0:
                return new o_2(((SendKakaoLinkWebCallbackData.ObjectType) obj).getCode());
            default:
                return new o_2(Integer.valueOf(((UserType) obj).getCode()));
        }
    }
}
