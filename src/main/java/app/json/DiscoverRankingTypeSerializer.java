package app.json;

import com.google.gson.o_2;

import com.google.gson.p_2;

import show.grip.domain.model.DiscoverRankingType;

/**
 * Writes a DiscoverRankingType as its integer code, matching DiscoverRankingTypeDeserializer.
 */
public final class DiscoverRankingTypeSerializer implements p_2 {
    @Override
    public final o_2 serialize(Object obj) {
        return new o_2(Integer.valueOf(((DiscoverRankingType) obj).getCode()));
    }
}
