package app.config

/**
 * The Remote Config parameters the app reads, each with its key and its in-app default (the value
 * used until a fetched config is active). Nothing in the code shows the keys or defaults: keys are the
 * entry names in lower case, features are off and the view count buffer is 0 until the config says
 * otherwise.
 */
enum class FeatureKey(@JvmField val key: String, @JvmField val value: Any) {
    BOOSTER_BANNER_LOG("booster_banner_log", false),
    FLASH_PRODUCT_INFO_RECOMMENDATION("flash_product_info_recommendation", false),
    RTMP_STREAMER_V2("rtmp_streamer_v2", false),
    SHORTS_MAKER("shorts_maker", false),
    VIEW_COUNT_BUFFER("view_count_buffer", 0L);

    companion object {
        /** Key -> default of every entry, in declaration order: the defaults given to Remote Config. */
        @JvmField
        val VALUES: Map<String, Any> = entries.associateTo(LinkedHashMap()) { it.key to it.value }
    }
}
