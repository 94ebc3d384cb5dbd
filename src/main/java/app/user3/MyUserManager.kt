package app.user3

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import model.FeedStory
import request.UpdateUserParams
import usecase.MyUserObserver
import usecase.PersonalInfoRepository
import usecase.UserDataSource
import usecase.UserUpdater

// 내 사용자 관리
class MyUserManager {

    /**
     * Field injection; every lateinit property must be injected before any method is called, or
     * access throws.
     */
    @Inject
    lateinit var updateMyUser: UserUpdater

    @Inject
    lateinit var observeMyUser: MyUserObserver

    @Inject
    lateinit var loadPersonalInfo: PersonalInfoRepository

    @Inject
    lateinit var userDataSource: UserDataSource

    /** 내 개인 정보 새로고침 */
    suspend fun refreshPersonalInfo() {
        // The repository is invoked as a function, so this runs its invoke operator.
        loadPersonalInfo()
    }

    fun getMyUser(): Flow<User?> {
        return observeMyUser()
    }

    /**
     * 내 사용자 저장
     * - nickname, profileImageUrl, introduction, userType, birthday, isPrivate
     *
     */
    suspend fun saveMyUser(user: FeedStory) {
        // Besides the six fields listed above, age, gender, marketing consent and birth year are
        // also sent.
        updateMyUser(
            UpdateUserParams(
                nickname = user.nickname,
                profileImageUrl = user.profileImageUrl,
                introduction = user.introduction,
                userType = user.userType,
                birthday = user.birthday,
                isPrivate = user.isPrivate,
                age = user.age,
                gender = user.gender,
                isMarketingAgreed = user.isMarketingAgreed,
                birthYear = user.birthYear,
            )
        )
    }
}
