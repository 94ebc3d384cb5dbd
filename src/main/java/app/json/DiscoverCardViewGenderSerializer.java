package app.json;

import co.dalleno.common.type.Gender;

import com.google.gson.o_2;

import com.google.gson.p_2;

import show.grip.domain.model.DiscoverCardViewType;

/**
 * Variant 0 writes a DiscoverCardViewType code as an integer; any other variant writes a Gender
 * code.
 */
public final class DiscoverCardViewGenderSerializer implements p_2 {
    public final int variant;

    public DiscoverCardViewGenderSerializer(int i) {
        this.variant = i;
    }

    @Override
    public final o_2 serialize(Object obj) {
        // The cast depends on variant; registering an instance for the wrong type fails with
        // ClassCastException.
        switch (this.variant) {
            case 0:
                return new o_2(Integer.valueOf(((DiscoverCardViewType) obj).getCode()));
            default:
                return new o_2(((Gender) obj).getCode());
        }
    }
}
