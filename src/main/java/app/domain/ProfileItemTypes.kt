package app.domain

/** Kinds of item a profile list shows; each item class carries its own fixed tag. */
enum class ProfileItemTypes {
    PRODUCT,
    LIVE,
    LIVE_RESERVATION,
    COUPON
}
