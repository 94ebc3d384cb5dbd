package app.di;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.scheme.viewmodel.SchemeViewModel;
import usecase.ClassificationUseCase;
import usecase.GetClassificationUseCase;
import app.usecase.GetShoppingCountUseCase;

import show.grip.presentation.contenttag.ContentTagFragment;
import show.grip.presentation.contenttag.ContentTagNavigatorViewModel;

/**
 * Builds ContentTagFragment directly, not a view model.
 */
public final class ContentTagFactory implements ContentTagFragment.Factory {
    public final FragmentInjector.SwitchingProvider component;

    public ContentTagFactory(FragmentInjector.SwitchingProvider switchingProvider) {
        this.component = switchingProvider;
    }

    /**
     * The long argument is passed last, after the saved-state handle.
     */
    @Override
    public final ContentTagFragment create(SchemeViewModel schemeViewModel, CommonBrabeLiaViewModel commonBrabeLiaViewModel, ContentTagNavigatorViewModel contentTagNavigatorViewModel, SavedStateHandle savedStateHandle, long j) {
        FragmentInjector.SwitchingProvider switchingProvider = this.component;
        // Both classification use cases are created new on each call, each with its own get() on
        // the comment prefs provider.
        return new ContentTagFragment((Application) switchingProvider.appComponent.applicationProvider.get(), new GetClassificationUseCase(switchingProvider.component.appComponent.commentPrefsProvider.get()), new ClassificationUseCase(switchingProvider.component.appComponent.commentPrefsProvider.get()), (GetShoppingCountUseCase) switchingProvider.component.getShoppingCountUseCaseProvider.get(), switchingProvider.appComponent.schedulerProvider.get(), switchingProvider.appComponent.loggerProvider.get(), schemeViewModel, commonBrabeLiaViewModel, contentTagNavigatorViewModel, savedStateHandle, j);
    }
}
