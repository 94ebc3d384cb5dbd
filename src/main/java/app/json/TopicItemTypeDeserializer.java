package app.json;

import com.google.gson.g_2;

import com.google.gson.h_2;

import com.google.gson.i_2;

import show.grip.domain.model.TopicItemType;

/**
 * Reads a TopicItemType from an integer code through the companion's fromCode.
 */
public final class TopicItemTypeDeserializer implements h_2 {
    @Override
    public final Object a(i_2 element, g_2 context) {
        TopicItemType.TopicItemTypeCompanion topicItemTypeCompanion = TopicItemType.Companion;
        int k = element.k();
        topicItemTypeCompanion.getClass();
        return TopicItemType.TopicItemTypeCompanion.fromCode(k);
    }
}
