/*
 * Creates a ContentPlayViewModel per call by putting five graph values ahead of the eleven
 * arguments the caller supplies. The Application, error message mapper and logger come from the
 * app component. The user name use case comes from the activity component and the content state
 * holder from the fragment component.
 */
package app.di;

import android.app.Application;

import androidx.lifecycle.LifecycleHandle;

import co.dalleno.common.grip.logger.model.PageLogReferrer;
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.content.ContentStateHolder;
import app.domain.entry.Category;
import app.domain.entry.ResourceIds2;
import app.feed.usecase.FeedContentsPagingUseCase;
import app.functional2.ContentPlayViewModel;
import app.usecase.UserNameUseCase;

import show.grip.domain.model.ContentKeyWithCover;

public final class ContentPlayFactory implements ContentPlayViewModel.Factory {
    public final FragmentInjector.SwitchingProvider switchingProvider;

    public ContentPlayFactory(FragmentInjector.SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }

    @Override
    public final ContentPlayViewModel create(FeedContentsPagingUseCase feedContentsPagingUseCase, CommonBrabeLiaViewModel commonBrabeLiaViewModel, LifecycleHandle lifecycleHandle, androidx.lifecycle.SavedStateHandle y_2, ContentKeyWithCover contentKeyWithCover, PageLogReferrer pageLogReferrer, long j, Category category, int i, ResourceIds2 resourceIds2, String str) {
        FragmentInjector.SwitchingProvider switchingProvider = this.switchingProvider;
        // The Application, UserNameUseCase and ContentStateHolder casts are checked when create
        // runs, so a provider bound to another type fails here with a ClassCastException rather
        // than at compile time.
        return new ContentPlayViewModel((Application) switchingProvider.appComponent.applicationProvider.get(), switchingProvider.appComponent.throwableMessageMapperProvider.get(), (UserNameUseCase) switchingProvider.parentComponent.userNameUseCaseProvider.get(), switchingProvider.appComponent.loggerProvider.get(), (ContentStateHolder) switchingProvider.component.contentStateHolderProvider.get(), feedContentsPagingUseCase, commonBrabeLiaViewModel, lifecycleHandle, y_2, contentKeyWithCover, pageLogReferrer, j, category, i, resourceIds2, str);
    }
}
