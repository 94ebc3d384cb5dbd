package app.notification

/**
 * The influencer notification settings stored one flag a key (the key is the constant's name), in
 * the order of NotificationInfluencerData's fields.
 */
enum class DeviceKey {
    CONTENT_COMMENT_PUSH,
    LIKE_PUSH,
    FOLLOW_PUSH,
    INQUIRY_PUSH,
    REVIEW_PUSH,
    SPONSORSHIP,
}
