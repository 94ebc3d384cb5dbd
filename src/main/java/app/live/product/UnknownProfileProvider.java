package app.live.product;

import co.dalleno.profile.data.source.remote.model.live.ProfileLiveItemResponse;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Function0 selected by id; ids other than 0 and 1 return the serializer of the Unknown response
 * variant.
 */
public final class UnknownProfileProvider implements Function0 {
    public final int id;

    public UnknownProfileProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Integer.valueOf(2132019353);
            default:
                // Serializer for the nested Unknown type, not for the base response.
                return ProfileLiveItemResponse.Unknown.createSerializer2();
        }
    }
}
