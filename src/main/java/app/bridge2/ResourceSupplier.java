/*
 * Returns one value chosen by kind on each invoke: a fresh CouponFilterState for 0, a fixed int
 * for 1 or 2, ProfileLiveEventTypeData's serializer for 3, and Unit for any other kind.
 */
package app.bridge2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.mapper2.CouponFilterState;

import co.dalleno.profile.data.model.ProfileLiveEventTypeData;

public final class ResourceSupplier implements Function0<Object> {
    public final int kind;

    public ResourceSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new CouponFilterState();
            // The return type is Object, so this int comes back boxed as an Integer, and the
            // caller must cast and unbox it.
            case 1:
                // resource id
                return 2132018344;
            case 2:
                // resource id
                return 2132018328;
            case 3:
                return ProfileLiveEventTypeData.serializer();
            default:
                return Unit.INSTANCE;
        }
    }
}
