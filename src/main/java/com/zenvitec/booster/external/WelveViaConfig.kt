package com.zenvitec.booster.external

/**
 * Configurations for the booster.
 * This is a data class that contains the necessary configurations for the booster.
 * @property appKey The application key for the booster.
 * @property unitId The unit ID for the booster. This is optional and can be null.
 */
data class WelveViaConfig(
    val appKey: String,
    val unitId: String? = null,
)
