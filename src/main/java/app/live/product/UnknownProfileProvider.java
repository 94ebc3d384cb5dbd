package app.live.product;

import co.dalleno.profile.data.source.remote.model.live.ProfileLiveItemResponse;

import common.NoResult;

import functions.Provider;

/**
 * Provider selected by id; ids other than 0 and 1 return the serializer of the Unknown response
 * variant.
 */
public final class UnknownProfileProvider implements Provider {
    public final int id;

    public UnknownProfileProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return NoResult.INSTANCE;
            case 1:
                return Integer.valueOf(2132019353);
            default:
                // Serializer for the nested Unknown type, not for the base response.
                return ProfileLiveItemResponse.Unknown.createSerializer2();
        }
    }
}
