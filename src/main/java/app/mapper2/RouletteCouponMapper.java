/*
 * Converts a RouletteCouponResponse into a RouletteCouponAttribute by copying its five string
 * values unchanged; a null response maps to null.
 */
package app.mapper2;

import app.convert.Mapper;

import show.grip.data.api.responses.RouletteCouponResponse;
import show.grip.data.database.entities.RouletteCouponAttribute;

public final class RouletteCouponMapper implements Mapper<RouletteCouponResponse, RouletteCouponAttribute> {
    @Override
    public final RouletteCouponAttribute map(RouletteCouponResponse rouletteCouponResponse) {
        RouletteCouponAttribute rouletteCouponAttribute = null;
        if (rouletteCouponResponse != null) {
            String couponName = rouletteCouponResponse.getCouponName();
            String content = rouletteCouponResponse.getContent();
            String couponId = rouletteCouponResponse.getCouponId();
            String requirements = rouletteCouponResponse.getRequirements();
            String imageUrlBg = rouletteCouponResponse.getImageUrlBg();
            // The constructor order differs from the order the getters are read in: name, id,
            // requirements, content, background image URL. Keep this order when editing, because
            // all five arguments are strings and a swap would still compile.
            rouletteCouponAttribute = new RouletteCouponAttribute(couponName, couponId, requirements, content, imageUrlBg);
        }
        return rouletteCouponAttribute;
    }
}
