package app.json;

import app.model7.DiscoverEntryType;

import co.dalleno.profile.data.model.ProfileResourceStateData;

import com.google.gson.o_2;

import com.google.gson.p_2;

/**
 * Variant 0 writes a DiscoverEntryType code field; any other variant writes a
 * ProfileResourceStateData code. Both are written as integers.
 */
public final class ProfileResourceStateSerializer implements p_2 {
    public final int variant;

    public ProfileResourceStateSerializer(int i) {
        this.variant = i;
    }

    @Override
    public final o_2 serialize(Object obj) {
        // The cast depends on variant; a mismatched registration throws ClassCastException.
        switch (this.variant) {
            case 0:
                return new o_2(Integer.valueOf(((DiscoverEntryType) obj).code));
            default:
                return new o_2(Integer.valueOf(((ProfileResourceStateData) obj).getCode()));
        }
    }
}
