package app.di;

import android.app.Application;

import androidx.lifecycle.LifecycleHandle;

import co.dalleno.common.grip.logger.model.PageLogReferrer;
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import java.util.List;

import app.callback5.ContentsPlayViewModel;
import app.usecase.MediaDiscoverUseCase;
import app.usecase.UserNameUseCase;

import show.grip.domain.model.ContentKeyWithCover;

/**
 * Builds the list-playback view model. The caller supplies the discover use case, the lifecycle
 * objects, the starting content and the content list.
 */
public final class ContentListFactory implements ContentsPlayViewModel.ContentsPlayViewModelFactory {
    public final FragmentInjector.SwitchingProvider switchingProvider;

    public ContentListFactory(FragmentInjector.SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }

    @Override
    public final ContentsPlayViewModel create(MediaDiscoverUseCase mediaDiscoverUseCase, CommonBrabeLiaViewModel commonBrabeLiaViewModel, LifecycleHandle lifecycleHandle, androidx.lifecycle.Y_2 y_2, ContentKeyWithCover contentKeyWithCover, PageLogReferrer pageLogReferrer, String str, List list) {
        FragmentInjector.SwitchingProvider switchingProvider = this.switchingProvider;
        // The 0 literal fills a constructor slot that has no matching parameter in create, so
        // every view model built here starts with that value at zero. The raw List is passed on as
        // it is, so its element type is not checked here.
        return new ContentsPlayViewModel((Application) switchingProvider.appComponent.applicationProvider.get(), switchingProvider.appComponent.throwableMessageMapperProvider.get(), (UserNameUseCase) switchingProvider.parentComponent.userNameUseCaseProvider.get(), switchingProvider.appComponent.loggerProvider.get(), mediaDiscoverUseCase, commonBrabeLiaViewModel, lifecycleHandle, y_2, contentKeyWithCover, pageLogReferrer, 0, str, list);
    }
}
