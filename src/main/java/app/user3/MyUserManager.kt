package app.user3

import co.dalleno.user.data.local.source.model.MyUserEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import usecase.MyUserObserver
import usecase.PersonalInfoRepository
import usecase.UserUpdater
import userdata.UserEntityWriter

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
    lateinit var userDataSource: UserEntityWriter

    /** 내 개인 정보 새로고침 */
    suspend fun refreshPersonalInfo() {
        // The repository is invoked as a function, so this runs its invoke operator.
        loadPersonalInfo()
    }

    /** The signed-in user, once there is one. */
    fun userFlow(): Flow<MyUserEntity> = getMyUser().filterNotNull()

    fun getMyUser(): Flow<MyUserEntity?> {
        return observeMyUser()
    }

    /**
     * 내 사용자 저장
     * - userId, tag, name, type, profileUrl, isActivated, birthYear, gender, isSmsAuthorized, apiLevel
     *
     */
    suspend fun saveMyUser(user: MyUserEntity) {
        // The stored user is replaced as a whole, so no field of the previous user is kept.
        updateMyUser(user)
    }
}
