/*
 * Describes the home-tab elements that can be logged as one closed hierarchy, where each entry
 * carries a category and an id. Only Coupon ("coupon") and Story ("story_recent") have a non-empty
 * category. The reservation, product, content and shorts groups, and StartLive, all use an empty
 * category; each group fixes it once with a final override. Item-like entries build their id from
 * their entity id, while the More and ItemMore objects and StartLive use an empty id.
 * HomeTabLogger switches on these types and copies their fields into the analytics event.
 */
package app.hometab.log

sealed interface HomeTabLogType {
    val category: String
    val id: String

    data class Coupon(val isDownloadable: Boolean) : HomeTabLogType {
        override val category = "coupon"
        override val id = "HomeTabLogType.Coupon"
    }

    data class Story(val storyId: String) : HomeTabLogType {
        override val category = "story_recent"
        override val id = "HomeTabLogType.Story"
    }

    sealed class ReservationLogType : HomeTabLogType {
        /**
         * Because this is final, no reservation entry can change it, so all of them log with an
         * empty category.
         */
        final override val category = ""

        data object More : ReservationLogType() {
            override val id: String = ""
        }

        data class Item(
            val reservationId: String,
            val index: Int,
        ) : ReservationLogType() {
            /**
             * The id is unique per reservation; for example, reservationId "r1" gives
             * "HomeTabLogType.LiveReservationContent_r1".
             */
            override val id = "HomeTabLogType.LiveReservationContent_$reservationId"
        }

        data class Alarm(
            val reservationId: String,
            val index: Int,
            val isAlarmOn: Boolean,
        ) : ReservationLogType() {
            /**
             * Unlike Item, this id stays the same whatever the reservation or alarm state.
             */
            override val id = "HomeTabLogType.LiveReservationAlarm"
        }
    }

    sealed class ProductLogType : HomeTabLogType {
        final override val category = ""

        data object More : ProductLogType() {
            override val id: String = ""
        }

        data class Item(
            val productId: String,
            val index: Int,
        ) : ProductLogType() {
            /**
             * For example, productId "p9" gives "HomeTabLogType.Product_p9".
             */
            override val id = "HomeTabLogType.Product_$productId"
        }

        data class Cart(
            val productId: String,
            val index: Int,
        ) : ProductLogType() {
            /**
             * Uses its own prefix, so a cart entry and an item entry for the same product get
             * different ids.
             */
            override val id = "HomeTabLogType.ProductCart_$productId"
        }
    }
    sealed class ContentLogType : HomeTabLogType {
        final override val category = ""

        data object More : ContentLogType() {
            override val id: String = ""
        }

        data class Item(
            val contentId: String,
            val index: Int,
        ) : ContentLogType() {
            /**
             * The prefix is "LiveItem", not "Content"; for example, contentId "c1" gives
             * "HomeTabLogType.LiveItem_c1".
             */
            override val id = "HomeTabLogType.LiveItem_$contentId"
        }

        /**
         * ItemMore and More both have an empty id and category; only their type tells them apart,
         * and the logger maps them to different event names.
         */
        data object ItemMore : ContentLogType() {
            override val id: String = ""
        }
    }

    sealed class ShortsLogType : HomeTabLogType {
        final override val category = ""

        data object More : ShortsLogType() {
            override val id: String = ""
        }

        data class Item(
            val shortsId: String,
            val index: Int,
        ) : ShortsLogType() {
            /**
             * For example, shortsId "s2" gives "HomeTabLogType.Shorts_s2".
             */
            override val id = "HomeTabLogType.Shorts_$shortsId"
        }

        data object ItemMore : ShortsLogType() {
            override val id: String = ""
        }
    }

    /**
     * Both fields are empty here as well, so the logger tells this entry apart by its type alone.
     */
    data object StartLive : HomeTabLogType {
        override val id: String = ""
        override val category: String = ""
    }
}
