package app.json;

import co.dalleno.profile.data.model.ProfileV2TabTypeData;

import com.google.gson.o_2;

import com.google.gson.p_2;

import show.grip.domain.model.TopicItemType;

/**
 * Variant 0 writes a TopicItemType code as an integer; any other variant writes a
 * ProfileV2TabTypeData code.
 */
public final class TopicItemProfileTabSerializer implements p_2 {
    public final int variant;

    public TopicItemProfileTabSerializer(int i) {
        this.variant = i;
    }

    @Override
    public final o_2 serialize(Object obj) {
        // The cast depends on variant, so each instance must be registered only for its matching
        // type.
        switch (this.variant) {
            case 0:
                return new o_2(Integer.valueOf(((TopicItemType) obj).getCode()));
            default:
                return new o_2(((ProfileV2TabTypeData) obj).getCode());
        }
    }
}
