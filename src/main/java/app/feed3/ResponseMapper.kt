/*
 * Does one of two mappings, chosen by kind. Kind 0 turns a coupon count response into an entity
 * keyed by streamId. Any other kind treats its input as a FirestoreRepository and returns a stream
 * of the stream's mapped state from the "state" document.
 */
package app.feed3

import app.firestore3.FirestoreRepository
import show.grip.data.api.responses.CouponCountInfoResponse
import show.grip.data.database.entities.CouponCountInfoEntity

class ResponseMapper(val streamId: String, val kind: Int): Function1<Any?, Any?> {
	override fun invoke(it: Any?): Any? = when (kind) {
		0 -> {
			val response = it as CouponCountInfoResponse
			CouponCountInfoEntity(streamId, response.applicable, response.total)
		}
		else -> {
			it as FirestoreRepository
			it.getPropertiesCollection(streamId).document("state")
				.rxSnapshot
				.filter {
					// Documents without a stream state are skipped.
					it.streamStateOrNull != null
				}
				.map {
					// The preceding filter ensures a state is present here.
					it.streamStateOrNull!!
				}.filter {
					// Signal states are dropped, so only the other states reach the mapping.
					!it.isSignal
				}
				.map {
					it.map()
				}
				// Resubscribes to the snapshot stream when it fails
				.retryWhen { errors ->
					errors
				}
		}
	}
}
