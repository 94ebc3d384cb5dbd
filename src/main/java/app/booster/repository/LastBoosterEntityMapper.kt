/*
 * Turns a locally stored last-booster entity into banner data through a function reference whose
 * receiver must be the BoosterBannerData companion.
 */
package app.booster.repository

import co.dalleno.booster.data.model.BoosterBannerData
import co.dalleno.booster.data.model.BoosterTypeData
import co.dalleno.booster.data.source.local.model.LastBoosterEntity
import kotlin.jvm.internal.FunctionReferenceImpl

/** Maps LastBoosterEntity to BoosterBannerData. */
internal class LastBoosterEntityMapper(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    sig: String,
    flags: Int,
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    sig,
    flags,
), (Any?) -> Any? {

    override fun invoke(entity: Any?): Any? {
        val booster = entity as LastBoosterEntity
        // The companion is only cast here, not used, but the cast still throws if the reference
        // was bound to another receiver.
        return (receiver as BoosterBannerData.Companion).let {
            // The stored booster type is reduced to its code and resolved again through
            // BoosterTypeData.fromCode. sponsorshipSeq is stored in the seq field.
            BoosterBannerData(
                nickname = booster.nickname,
                price = booster.price,
                message = booster.message,
                productName = booster.productName,
                boosterType = BoosterTypeData.fromCode(booster.boosterType.code),
                seq = booster.sponsorshipSeq,
            )
        }
    }
}
