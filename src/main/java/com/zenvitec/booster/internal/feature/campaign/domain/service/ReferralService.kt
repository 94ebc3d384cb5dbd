/*
 * Declares the two referral operations; authorize and verify take the same code, URL and user id
 * and each emits its own typed result as a Single.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.service

import io.reactivex.Single
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralAuthorizationResult
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralVerificationResult

internal interface ReferralService {
    fun authorize(code: String, url: String, userId: String): Single<ReferralAuthorizationResult>
    fun verify(code: String, url: String, userId: String): Single<ReferralVerificationResult>
}
