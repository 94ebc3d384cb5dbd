package discover.callbacks

import app.model7.ProductEntry

/** A promotion section's first visible card position (null when none shows), for its impression log. */
typealias ImpressionLogger = (Int?) -> Unit

/** A tap on a promotion product card's seller. */
typealias ProductSelectedAction = (ProductEntry, Int) -> Unit

/** A tap on a promotion section's banner: its link and image path. */
typealias PromotionBannerClickHandler = (String, String) -> Unit

/** A tap on a promotion section's "more" tile: its link. */
typealias PromotionMoreClickHandler = (String) -> Unit
