package app.mapper

import app.convert.Mapper
import app.model7.GalnoToPrepare
import show.grip.data.api.responses.GalnoToPrepareResponse

class GalnoToPrepareMapper(
    private val sellerTipMapper: SellerTipMapper
) : Mapper<GalnoToPrepareResponse, GalnoToPrepare> {

    override fun map(model: GalnoToPrepareResponse): GalnoToPrepare {
        // Each tip is mapped in list order; an empty list gives a GalnoToPrepare with no tips.
        val sellerTipList = model.sellerTipList.map { sellerTipMapper.map(it) }
        return GalnoToPrepare(sellerTipList)
    }
}
