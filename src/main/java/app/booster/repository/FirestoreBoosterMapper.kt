/*
 * Behaves the same as FirestoreBoosterConverter: a function reference bound to the
 * BoosterBannerData companion turns a Firestore booster entity into banner data through
 * fromFirestoreEntity.
 */
package app.booster.repository

import co.dalleno.booster.data.model.BoosterBannerData
import kotlin.jvm.internal.FunctionReferenceImpl
import show.grip.data.firestore.entity.BoosterFirestoreEntity

/** Maps Firestore booster entity to BoosterBannerData. */
internal class FirestoreBoosterMapper(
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

    override fun invoke(p1: Any?): Any? {
        val entity = p1 as BoosterFirestoreEntity
        // The receiver cast throws if the reference was built with any receiver other than that
        // companion.
        return (receiver as BoosterBannerData.Companion).let { companion ->
            companion.fromFirestoreEntity(entity)
        }
    }
}
