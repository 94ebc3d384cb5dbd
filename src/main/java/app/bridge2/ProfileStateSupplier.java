/*
 * Picks what to supply by kind: 0 gives a fresh CouponSortState on every invoke, and any other
 * value, negative ones included, gives ProfileResourceStateData's serializer.
 */
package app.bridge2;

import kotlin.jvm.functions.Function0;

import app.mapper2.CouponSortState;

import co.dalleno.profile.data.model.ProfileResourceStateData;

public final class ProfileStateSupplier implements Function0<Object> {
    public final int kind;

    public ProfileStateSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new CouponSortState();
            default:
                return ProfileResourceStateData.serializer();
        }
    }
}
