/*
 * Pairs user-profile event value keys with their strings; only marketing opt-in is defined.
 */
package com.zenvitec.booster.internal.feature.user.domain

internal enum class SetUserProfileEventValuesKey(val key: String) {
    OPT_IN_MARKETING("opt_in_marketing"),
}
