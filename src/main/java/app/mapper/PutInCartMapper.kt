/*
 * Converts a Firestore put-in-cart entity into the domain PutInCart, copying fields and turning
 * the stored game type code into GameType via fromCode.
 */
package app.mapper

import app.convert.Mapper
import co.dalleno.common.type.GameType
import show.grip.data.firestore.entity.PutInCartFirestoreEntity
import show.grip.domain.model.PutInCart

class PutInCartMapper : Mapper<PutInCartFirestoreEntity, PutInCart?> {
    /**
     * The return type narrows to non-null, so this mapper never returns null.
     */
    override fun map(from: PutInCartFirestoreEntity): PutInCart {
        return PutInCart(
            productId = from.productId,
            name = from.name,
            price = from.price,
            gameType = GameType.fromCode(from.gameType),
            endAtType = from.endAtType,
            imageUrl = from.imageUrl,
        )
    }
}
