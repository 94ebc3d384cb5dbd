/*
 * Wraps the response's single myFollowsLive value in a DiscoverAdditionalInfo model; no other
 * response field is read.
 */
package app.mapper2

import app.convert.Mapper
import app.model7.DiscoverAdditionalInfo
import show.grip.data.api.responses.DiscoverAdditionalInfoResponse

class DiscoverAdditionalInfoMapper :
    Mapper<DiscoverAdditionalInfoResponse, DiscoverAdditionalInfo> {
    override fun map(from: DiscoverAdditionalInfoResponse): DiscoverAdditionalInfo {
        return from.run {
            DiscoverAdditionalInfo(myFollowsLive)
        }
    }
}
