package app.json;

import co.dalleno.recommended.content.data.model.EventTypeData;

import com.google.gson.o_2;

import com.google.gson.p_2;

import show.grip.domain.model.Theme;

/**
 * One class serves two types: variant 0 writes a Theme code, any other variant writes an
 * EventTypeData code as an integer.
 */
public final class ThemeEventTypeSerializer implements p_2 {
    public final int variant;

    public ThemeEventTypeSerializer(int i) {
        this.variant = i;
    }

    @Override
    public final o_2 serialize(Object obj) {
        // The cast depends on variant; registering an instance for the wrong type fails with
        // ClassCastException.
        switch (this.variant) {
            case 0:
                return new o_2(((Theme) obj).getCode());
            default:
                return new o_2(Integer.valueOf(((EventTypeData) obj).getCode()));
        }
    }
}
