/*
 * Loads a user's profile, works out whether it belongs to the signed-in user, and supplies the
 * toolbar title and back action. Construction sets up titleState first. It then starts the profile
 * load and an ownership check, and the check's result arrives on the main thread as either events
 * or userIds. Subscriptions are added to disposables, and TitleState's action hands back
 * navigation to the injected Navigator.
 */
package show.grip.presentation.contents

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import app.viewmodel2.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import livedata.SingleLiveEvent as ObservableValue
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
    /**
     * Constructor properties are set before this initializer runs, so TitleState can read
     * getUserProfile, userId and navigator.
     */
    val titleState = TitleState()

    /**
     * Example: an auth id of u1 with userId u1 compares true and sends events; userId u2 compares
     * false and sets userIds to u2.
     */
    init {
        // The result is not read; the subscription only starts the load.
        loadUserProfile.execute(userId)
            .subscribe()
            .addToDisposables(disposables)

        // Exactly one of two outcomes follows: own profile sends the event (its own contents list
        // opens), any other user publishes its id.
        getAuthUserId.executeUnitAsFlow()
            .map { authUserId -> authUserId == userId }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isAuthUser ->
                if (isAuthUser) events.sendEvent() else userIds.value = userId
            }
            .addToDisposables(disposables)
    }

    /**
     * Takes the concrete ContentsNavigatorViewModel, which implements Navigator, and that object
     * becomes navigator.
     */
    interface Factory {
        fun create(navigator: ContentsNavigatorViewModel, userId: String): UserProfileViewModel
    }

    interface Navigator {
        fun goBack()
    }

    /**
     * An inner class, so it reads the outer instance's navigator, loader and userId.
     */
    inner class TitleState : ToolbarHeader {
        private val action: () -> Unit = { navigator.goBack() }
        private val title: LiveData<String>

        override fun getHeaderModel(): Any = action
        override fun getTitle(): LiveData<String> = title

        /**
         * toLiveData subscribes to the loader only while the title has an active observer, such as
         * the bound toolbar.
         */
        init {
            // Keeps the loaded profile's user name as the title; the cast makes it a String before
            // conversion to LiveData.
            title = getUserProfile.execute(userId)
                .map { it.userName }
                .cast(String::class.java)
                .toLiveData()
        }
    }
}
