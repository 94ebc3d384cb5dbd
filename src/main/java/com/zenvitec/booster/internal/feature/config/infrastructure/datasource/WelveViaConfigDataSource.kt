/*
 * Shared contract for the local preference-backed and the remote API-backed config sources.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.datasource

import io.reactivex.Single
import com.zenvitec.booster.internal.feature.config.domain.model.WelveViaConfig

internal interface WelveViaConfigDataSource {
    fun fetchWelveViaConfig(): Single<WelveViaConfig>
}
