/*
 * Backs the theme picker list. themeItems maps each ThemeEntry from getThemes into a ThemeItem
 * row. loadAllProfileThemes runs loadThemes(true) on the io scheduler, toggles loading while it
 * runs and shows a toast on error. A load starts at construction and again on each refreshEvents
 * from the shared view model. Picking a row closes the picker and pushes the entry into the shared
 * relay d.
 */
package show.grip.presentation.editprofle.background

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import adapter.BindingModelListAdapter
import app.events.CallbackSink
import app.ui.contract.MessageListState
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import error.message.ThrowableMessageMapper
import livedata.BindingLifecycle2
import profiletheme.ThemeItem
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import show.grip.domain.model.ThemeEntry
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

    /**
     * Starting as an already-disposed instance lets the first load dispose it without a null
     * check.
     */
    var disposable: Disposable = Disposable.disposed()

    /** Shown while the themes load (R8 ThemeSelectHideAction clears it). */
    val loading: BindingLifecycle2 = BindingLifecycle2()

    /**
     * Each theme from the use case is wrapped as a ThemeItem row (its image) for the list
     * adapter; the stored list is read off the main thread.
     */
    val themeItems: LiveData<List<BindingModelListAdapter.BindingModel<*>>> = (getThemes.executeUnitAsFlow().subscribeOn(Schedulers.io()).map { themes ->
        @Suppress("UNCHECKED_CAST")
        (themes as List<ThemeEntry>).map { ThemeItem(it, ::selectTheme) as BindingModelListAdapter.BindingModel<*> }
    }).toLiveData()

    private fun selectTheme(item: ThemeEntry) {
        navigator.close()
        // A PublishRelay delivers only to subscribers present when accept is called. A listener
        // must therefore subscribe before the pick or it misses the entry.
        profileThemeSharedViewModel.d.accept(item)
    }

    /** The list's end starts a fresh load of all themes; the title bar's button closes. */
    private val reload = { loadAllProfileThemes() }
    private val close = { navigator.close() }

    override fun getMessageFlow(): Any = reload
    override fun getSelectedMessage(): MutableLiveData<*> = loading
    override fun getMessagesLiveData() = themeItems
    override fun getMessageActions(): Any = reload
    override fun getTitleBarAction(): Any = close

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
     * Kotlin runs property initializers and init blocks in textual order. By this point disposable
     * and loading are set, and loadAllProfileThemes depends on both.
     */
    init {
        loadAllProfileThemes()
        // The edit-profile screen's refresh (after each save) loads them again.
        disposables.add(profileThemeSharedViewModel.refreshEvents.subscribe { loadAllProfileThemes() })
    }

    private fun loadAllProfileThemes() {
        // Disposing the old load runs its doFinally, which posts false, and the new subscription
        // then posts true. A refresh during a load therefore leaves loading true, with only one
        // load running.
        disposable.dispose()
        disposable = loadThemes(true)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { loading.postValue(true) }
            .doFinally { loading.postValue(false) }
            .subscribe({}, { commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(it)) })
        disposables.add(disposable)
    }
}
