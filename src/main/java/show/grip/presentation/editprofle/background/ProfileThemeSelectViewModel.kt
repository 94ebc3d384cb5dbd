package show.grip.presentation.editprofle.background

import android.app.Application
import androidx.lifecycle.toLiveData
import app.events.CallbackSink
import app.model4.ContentSourceInfoModel
import app.ui.contract.MessageListState
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import error.message.ThrowableMessageMapper
import livedata.BindingLifecycle2
import profiletheme.MultiCallback
import profiletheme.SwitchCallback
import io.reactivex.rxjava3.disposables.Disposable
import reactiveinternal.BaseInjector
import app.convert.disposeAndRun
import show.grip.presentation.editprofle.ProfileThemeSharedViewModel
import app.usecase.ProfileFunction
import app.usecase.ProfileUseCase4
import app.usecase.executeUnitAsFlow
class ProfileThemeSelectViewModel constructor(
    application: Application,
    val loadThemes: ProfileFunction,
    getThemes: ProfileUseCase4,
    val errorMessageConverter: ThrowableMessageMapper,
    val commonBrabeLia: CallbackSink,
    val navigator: ProfileThemeSelectNavigator,
    val profileThemeSharedViewModel: ProfileThemeSharedViewModel,
) : BaseViewModel(application), MessageListState {

    var disposable: Disposable = BaseInjector.INSTANCE
    override val events: BindingLifecycle2 = BindingLifecycle2()
    /**
     * Each theme from the use case is wrapped as a ContentSourceInfoModel row for the list
     * adapter.
     */
    override val themeItems = (getThemes.executeUnitAsFlow().map {
        it.map {
            ContentSourceInfoModel(it)
        }
    }).toLiveData()
    /**
     * The picker closes first, and then the chosen theme is passed on through the shared view
     * model.
     */
    override val themeClickHandler = SwitchCallback { item ->
        navigator.close()
        profileThemeSharedViewModel.d.accept(item)
    }

    /**
     * A dismiss on the list starts a fresh load of all themes.
     */
    override val themeDismissHandler = MultiCallback(this::loadAllProfileThemes)

    interface ProfileThemeSelectViewModelFactory {
        fun create(
            commonBrabeLia: CommonBrabeLiaViewModel,
            navigator: ProfileThemeSelectNavigatorViewModel,
            profileThemeSharedViewModel: ProfileThemeSharedViewModel,
        ): ProfileThemeSelectViewModel
    }

    interface ProfileThemeSelectNavigator {
        fun close()
    }

    /**
     * Loading starts as soon as the view model is created, so the list fills without a separate
     * trigger.
     */
    init {
        loadAllProfileThemes()
    }

    private fun loadAllProfileThemes() {
        // Any earlier load is disposed before this one runs, so repeated reloads never leave two
        // loads active at once.
        disposable.disposeAndRun {
            onSuccess(commonBrabeLia::showSuccessMessage)
            onError(commonBrabeLia::showErrorMessage)
        }
    }
}
