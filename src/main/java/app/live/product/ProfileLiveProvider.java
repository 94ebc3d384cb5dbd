package app.live.product;

import co.dalleno.profile.data.source.remote.model.live.ProfileLiveItemResponse;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Function0 selected by id; any id other than 0 or 1 falls to the default branch and returns a
 * serializer.
 */
public final class ProfileLiveProvider implements Function0 {
    public final int id;

    public ProfileLiveProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Integer.valueOf(2132019354);
            default:
                // Every id except 0 and 1 lands here, including negative ones.
                return ProfileLiveItemResponse.createSerializer();
        }
    }
}
