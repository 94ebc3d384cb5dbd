/*
 * Copies a seller tip response's sellerTipType and sellerTipIconUrl into a SellerTip, and
 * GalnoToPrepareMapper applies it to each tip in its list.
 */
package app.mapper

import app.convert.Mapper
import show.grip.data.api.responses.SellerTipResponse
import show.grip.domain.model.SellerTip

class SellerTipMapper : Mapper<SellerTipResponse, SellerTip> {

    override fun map(model: SellerTipResponse): SellerTip {
        val sellerTipType = model.sellerTipType
        val sellerTipIconUrl = model.sellerTipIconUrl
        return SellerTip(sellerTipType, sellerTipIconUrl)
    }
}
