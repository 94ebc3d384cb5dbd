package show.grip.presentation.contents

import Vy.j_2
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import app.viewmodel2.BaseViewModel
import androidx.lifecycle.MediatorLiveData as ObservableValue
import extensions.call as sendEvent
import app.convert.addToDisposables
import app.ui.contract.ToolbarHeader
import app.usecase.UpdateProfileUseCase2
import app.usecase.UserNameUseCase
import app.usecase.UserProfileLoader
import app.usecase.executeUnitAsFlow
class UserProfileViewModel(
    application: Application,
    getAuthUserId: UserNameUseCase,
    loadUserProfile: UpdateProfileUseCase2,
    private val getUserProfile: UserProfileLoader,
    private val navigator: Navigator,
    private val userId: String
) : BaseViewModel(application) {

    val userIds = ObservableValue<String>()
    val events = ObservableValue<Any>()
    val titleState = TitleState()

    init {
        // Fire-and-forget refresh; its result is ignored, and the subscription is disposed
        // together with this view model.
        loadUserProfile.updateProfile(userId)
            .subscribe()
            .addToDisposables(disposables)

        // Exactly one of two outcomes follows: own profile sends a back event, any other user
        // publishes its id.
        j_2(getAuthUserId.executeUnitAsFlow())
            .map { authUserId -> authUserId == userId }
            .subscribe { isAuthUser ->
                if (isAuthUser) events.sendEvent() else userIds.value = userId
            }
            .addToDisposables(disposables)
    }

    interface Factory {
        fun create(navigator: ContentsNavigatorViewModel, userId: String): UserProfileViewModel
    }

    interface Navigator {
        fun goBack()
    }

    inner class TitleState : ToolbarHeader {
        /**
         * The toolbar back action bypasses events and calls the navigator directly.
         */
        override val action: () -> Unit = { navigator.goBack() }
        override val title: LiveData<String>

        init {
            // Keeps only the first component of the loaded profile as the title; the cast makes it
            // a String before conversion to LiveData.
            title = getUserProfile.loadUserProfile(userId)
                .map { (name) -> name }
                .cast(String::class.java)
                .toLiveData()
        }
    }
}
