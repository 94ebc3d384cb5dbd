package app.mapper

import app.convert.Mapper
import app.model7.LimitQuantity
import show.grip.data.firestore.entity.LimitQuantityFirestoreEntity

class LimitQuantityMapper : Mapper<LimitQuantityFirestoreEntity, LimitQuantity> {

    /**
     * The stock count and the description line are carried over.
     */
    override fun map(from: LimitQuantityFirestoreEntity): LimitQuantity {
        val stockCount = from.stockCount
        return LimitQuantity(stockCount, from.description)
    }
}
