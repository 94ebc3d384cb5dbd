/*
 * Internal enum of six component kinds, one of them UNKNOWN, with no data attached.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal enum class Component {
    INFORMATION,

    STAMP,

    MAIN_IMAGE,

    SUB_IMAGE,

    NOTICE,

    UNKNOWN,
}
