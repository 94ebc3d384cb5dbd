package app.json;

import com.google.gson.g_2;

import com.google.gson.h_2;

import com.google.gson.i_2;

import show.grip.domain.model.DiscoverRankingType;

/**
 * Reads a DiscoverRankingType from an integer code through the companion's fromCode; unknown codes
 * get whatever fromCode returns.
 */
public final class DiscoverRankingTypeDeserializer implements h_2 {
    @Override
    public final Object a(i_2 element, g_2 context) {
        DiscoverRankingType.DiscoverRankingTypeCompanion discoverRankingTypeCompanion = DiscoverRankingType.Companion;
        int k = element.k();
        discoverRankingTypeCompanion.getClass();
        return DiscoverRankingType.DiscoverRankingTypeCompanion.fromCode(k);
    }
}
