/*
 * Expands a live response into one coupon entity per coupon, in response order, each tagged with
 * the live's id and given a duration equal to its remainDuration minus the previous coupon's.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.LiveResponse
import show.grip.data.database.entities.LiveCouponEntity

class LiveCouponEntityListMapper : Mapper<LiveResponse, ArrayList<LiveCouponEntity>> {
  override fun map(from: LiveResponse) = from.toLiveCouponEntities()

  companion object {

    // An empty coupons list yields an empty list.
    fun LiveResponse.toLiveCouponEntities(): ArrayList<LiveCouponEntity> {
      val entities = ArrayList<LiveCouponEntity>()
      // Holds the previous coupon's remainDuration; starting at 0 makes the first coupon's
      // duration equal its own remainDuration.
      var preDuration = 0L

      val liveId = this.liveId
      for (couponResponse in this.coupons) {
        // Example: remainDurations 60, 150, 300 give durations 60, 90, 150; a value below the
        // previous one gives a negative duration.
        val couponEntity = LiveCouponEntity(
            couponId = couponResponse.couponId,
            liveId = liveId,
            owner = couponResponse.owner,
            price = couponResponse.price,
            baseDuration = couponResponse.baseDuration,
            remainDuration = couponResponse.remainDuration,
            duration = couponResponse.remainDuration - preDuration,
            title = couponResponse.title,
            description = couponResponse.description,
            requirements = couponResponse.requirements,
            condition = couponResponse.condition,
            imageUrlBg = couponResponse.imageUrlBg,
            imageUrlIcon = couponResponse.imageUrlIcon,
            showFirstTutorial = couponResponse.showFirstTutorial
        )

        entities.add(couponEntity)
        // Updated only after the entity is built, because that entity needs the previous coupon's
        // value.
        preDuration = couponResponse.remainDuration
      }
      return entities
    }
  }
}
