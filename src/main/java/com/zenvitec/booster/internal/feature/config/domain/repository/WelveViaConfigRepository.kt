/*
 * Domain contract for getting the configuration as a single-value RxJava stream.
 */
package com.zenvitec.booster.internal.feature.config.domain.repository

import io.reactivex.Single
import com.zenvitec.booster.internal.feature.config.domain.model.WelveViaConfig

internal interface WelveViaConfigRepository {
    fun fetchWelveViaConfig(): Single<WelveViaConfig>
}
