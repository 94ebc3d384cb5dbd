/*
 * Authorizes or verifies a referral code against a caller-supplied URL. Each method wraps the code
 * in its own request DTO and converts the API response to a domain result. Both methods follow the
 * same request, response and map shape.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.service

import io.reactivex.Single
import com.zenvitec.booster.internal.feature.campaign.di.ReferralScope
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralAuthorizationResult
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralVerificationResult
import com.zenvitec.booster.internal.feature.campaign.domain.service.ReferralService
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.ReferralAuthorizationRequestDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.ReferralVerificationRequestDto
import com.zenvitec.booster.internal.library.network.WelveViaApi

@ReferralScope
internal class ReferralServiceImpl(
    private val welveViaApi: WelveViaApi,
) : ReferralService {
    override fun authorize(
        code: String,
        url: String,
        userId: String,
    ): Single<ReferralAuthorizationResult> =
        welveViaApi
                .authorizeReferral(
                    ReferralAuthorizationRequestDto(code),
                    url,
                )
            .map {
            // map fits here because toModel returns a plain value. Network errors from
            // authorizeReferral pass through to the subscriber without change.
            it.toModel()
        }

    /**
     * This mirrors authorize but uses the verification DTO and the verifyReferral endpoint, so
     * changes to one usually belong in both.
     */
    override fun verify(
        code: String,
        url: String,
        userId: String,
    ): Single<ReferralVerificationResult> =
        welveViaApi
                .verifyReferral(
                    ReferralVerificationRequestDto(code),
                    url,
                )
            .map {
            it.toModel()
        }
}
