/*
 * Copies the product id and legal message of an API response into a CreateBelteFenResult, one
 * field each, with no checks or defaults.
 */
package app.mapper

import app.convert.Mapper
import show.grip.data.api.responses.CreateBelteFenResponse
import show.grip.domain.model.CreateBelteFenResult

object CreateBelteFenResponseMapper : Mapper<CreateBelteFenResponse, CreateBelteFenResult> {
    override fun map(from: CreateBelteFenResponse): CreateBelteFenResult {
        return CreateBelteFenResult(
            productId = from.productId,
            legalMessage = from.legalMessage,
        )
    }
}
