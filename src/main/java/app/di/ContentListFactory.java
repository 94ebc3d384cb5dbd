package app.di;


import androidx.lifecycle.LifecycleHandle;

import co.dalleno.common.grip.logger.model.PageLogReferrer;
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import java.util.List;

import kotlin.Unit;

import app.callback5.ContentsPlayViewModel;
import app.usecase.LoadMoreUseCase;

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
    public final ContentsPlayViewModel create(LoadMoreUseCase<Unit, ContentKeyWithCover> mediaDiscoverUseCase, CommonBrabeLiaViewModel commonBrabeLiaViewModel, LifecycleHandle lifecycleHandle, androidx.lifecycle.SavedStateHandle y_2, ContentKeyWithCover contentKeyWithCover, PageLogReferrer pageLogReferrer, String str, List<ContentKeyWithCover> list) {
        FragmentInjector.SwitchingProvider switchingProvider = this.switchingProvider;
        // The 0 literal fills a constructor slot that has no matching parameter in create, so
        // every view model built here starts with that value at zero. The list is passed on as it
        // is.
        return new ContentsPlayViewModel(switchingProvider.appComponent.applicationProvider.get(), switchingProvider.appComponent.throwableMessageMapperProvider.get(), switchingProvider.parentComponent.userNameUseCaseProvider.get(), switchingProvider.appComponent.loggerProvider.get(), mediaDiscoverUseCase, commonBrabeLiaViewModel, lifecycleHandle, y_2, contentKeyWithCover, pageLogReferrer, 0, str, list);
    }
}
