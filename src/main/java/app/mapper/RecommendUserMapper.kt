/*
 * Maps a recommend-user entry view to RecommendUserModel; the view path splits the view into its
 * entry and entity and delegates to the two-argument converter, so both paths yield the same
 * model.
 */
package app.mapper

import app.convert.BiConverter
import app.convert.Mapper
import app.model7.RecommendUserModel
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.RecommendUserEntryEntity
import show.grip.data.database.views.RecommendUserEntryView

class RecommendUserMapper : Mapper<RecommendUserEntryView, RecommendUserModel>,
    BiConverter<Entry, RecommendUserEntryEntity, RecommendUserModel> {

    /**
     * Callers holding the pieces separately can call convert directly; map only unpacks entry and
     * recommendUserEntryEntity from the view.
     */
    override fun map(from: RecommendUserEntryView): RecommendUserModel {
        return convert(from.entry, from.recommendUserEntryEntity)
    }

    /**
     * The Entry argument is never read; every field comes from the recommend-user entity.
     */
    override fun convert(first: Entry, second: RecommendUserEntryEntity): RecommendUserModel {
        return RecommendUserModel(
            userId = second.userId,
            userTag = second.userTag,
            userName = second.userName,
            profileUrl = second.profileUrl,
            displayType = second.displayType,
            scheme = second.scheme,
        )
    }
}
