/*
 * Converts a stored roulette coupon attribute into the domain RouletteCoupon by copying its five
 * string fields, and passes a null input through as null.
 */
package app.mapper;

import app.convert.Mapper;

import show.grip.data.database.entities.RouletteCouponAttribute;
import show.grip.domain.model.RouletteCoupon;

public final class RouletteCouponMapper implements Mapper<RouletteCouponAttribute, RouletteCoupon> {

    /**
     * A null input yields null rather than an exception.
     */
    @Override
    public final RouletteCoupon map(RouletteCouponAttribute rouletteCouponAttribute) {
        RouletteCoupon rouletteCoupon = null;
        if (rouletteCouponAttribute != null) {
            String content = rouletteCouponAttribute.getContent();
            String couponName = rouletteCouponAttribute.getCouponName();
            String couponId = rouletteCouponAttribute.getCouponId();
            String requirements = rouletteCouponAttribute.getRequirements();
            String imageUrlBg = rouletteCouponAttribute.getImageUrlBg();
            // Content is read before couponName but goes fourth here, because the constructor
            // takes name, id, requirements, content and then background image URL; reordering
            // these same-typed arguments would silently swap fields.
            rouletteCoupon = new RouletteCoupon(couponName, couponId, requirements, content, imageUrlBg);
        }
        return rouletteCoupon;
    }
}
