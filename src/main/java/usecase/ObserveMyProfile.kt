package usecase

import app.model7.Profile2
import app.usecase.ProfileUseCase5
import io.reactivex.rxjava3.core.Flowable
import model.MyProfile

/**
 * The signed-in user's stored profile, again after each change: the user tag is the nickname, the
 * bio the introduction.
 */
fun observeMyProfile(getMyProfile: ProfileUseCase5): Flowable<MyProfile> =
    getMyProfile.execute(Unit).map { it as Profile2 }.map { profile ->
        MyProfile(
            nickname = profile.userTag.orEmpty(),
            userName = profile.userName,
            introduction = profile.profileUrlExtra.orEmpty(),
            profileImageUrl = profile.profileUrl.orEmpty(),
            isInfluencer = profile.influencer,
        )
    }
