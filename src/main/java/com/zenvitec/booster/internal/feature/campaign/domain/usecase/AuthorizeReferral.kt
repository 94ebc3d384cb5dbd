/*
 * Use case that forwards a referral authorization request to ReferralService and returns its
 * Single unchanged, adding no logic, and is bound to ReferralScope for injection.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.usecase

import io.reactivex.Single
import com.zenvitec.booster.internal.feature.campaign.di.ReferralScope
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralAuthorizationResult
import com.zenvitec.booster.internal.feature.campaign.domain.service.ReferralService

import javax.inject.Inject

@ReferralScope
internal class AuthorizeReferral @Inject constructor(
    private val referralService: ReferralService,
) {
    /**
     * Called as authorizeReferral(code, url, userId); the argument order matches
     * ReferralService.authorize, and service errors pass straight through.
     */
    operator fun invoke(
        code: String,
        url: String,
        userId: String,
    ): Single<ReferralAuthorizationResult> =
        referralService.authorize(code, url, userId)
}
