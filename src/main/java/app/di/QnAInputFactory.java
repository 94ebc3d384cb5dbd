/*
 * Builds a QnAInputViewModel for a given QnAInputType. It receives two content Q&A use cases built
 * new over the content repository, the scheduler set from the app component, and the caller's
 * shared and activity view models.
 */
package app.di;

import android.app.Application;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.usecase.ContentQnAUseCase;
import app.usecase.ContentQnaUseCase2;

import show.grip.presentation.inputtext.inputqna.QnAInputSharedViewModel;
import show.grip.presentation.inputtext.inputqna.QnAInputType;
import show.grip.presentation.inputtext.inputqna.QnAInputViewModel;

public final class QnAInputFactory implements QnAInputViewModel.QnAInputViewModelFactory {
    public final FragmentInjector.SwitchingProvider provider;

    public QnAInputFactory(FragmentInjector.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public final QnAInputViewModel create(QnAInputType QnAInputType, QnAInputSharedViewModel QnAInputSharedViewModel, CommonBrabeLiaViewModel CommonBrabeLiaViewModel) {
        // contentRepositoryProvider.get() runs twice, once per use case. ContentQnaUseCase2 goes
        // before ContentQnAUseCase to match the constructor, and their names differ only in letter
        // case and suffix, so check which is which when editing.
        return new QnAInputViewModel((Application) this.provider.appComponent.applicationProvider.get(), new ContentQnaUseCase2(this.provider.component.appComponent.contentRepositoryProvider.get()), new ContentQnAUseCase(this.provider.component.appComponent.contentRepositoryProvider.get()), this.provider.appComponent.schedulersProvider.get(), QnAInputType, QnAInputSharedViewModel, CommonBrabeLiaViewModel);
    }
}
