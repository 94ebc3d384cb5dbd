package app.notification

/**
 * The common notification settings stored one flag a key (the key is the constant's name), in the
 * order of NotificationCommonData's fields.
 */
enum class CommonSettingKey {
    LIVE_PUSH,
    MARKETING_PUSH,
    NOTICE_PUSH,
    POST_PUSH,
    STORY_PUSH,
    SHOPPING_PUSH,
    NIGHT_RECOMMEND_PUSH,
    KEYWORD_PUSH,
    WISH_PUSH,
    CART_PUSH,
}
