package com.zenvitec.booster.internal.library.rxbus

/** Published when the host app turns the opt-in marketing campaign's move button on or off. */
internal data class OptInMarketingMoveButtonEnabledEvent(val isEnabled: Boolean)
