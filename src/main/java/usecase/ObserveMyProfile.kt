package usecase

import app.model7.Profile2
import app.usecase.ProfileUseCase5
import io.reactivex.rxjava3.core.Flowable
import model.MyProfile

/**
 * The own profile, again on each change. Field for field as the edit screen's change check reads
 * [Profile2] (nickname = userName, user name = userTag, introduction = profileUrlExtra); missing
 * texts read as empty.
 */
fun observeMyProfile(getMyProfile: ProfileUseCase5): Flowable<MyProfile> =
    getMyProfile.execute(Unit)
        .cast(Profile2::class.java)
        .map { MyProfile(it.userName, it.userTag.orEmpty(), it.profileUrlExtra.orEmpty(), it.profileUrl.orEmpty(), it.influencer) }
