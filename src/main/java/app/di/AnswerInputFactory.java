/*
 * Builds an AnswerInputViewModel on each create call by pairing the application object from the
 * injector's app component with the caller's shared view model, lifecycle handle and two strings.
 */
package app.di;

import android.app.Application;

import androidx.lifecycle.LifecycleHandle;

import show.grip.presentation.inputtext.inputanswer.AnswerInputSharedViewModel;
import show.grip.presentation.inputtext.inputanswer.AnswerInputViewModel;

public final class AnswerInputFactory implements AnswerInputViewModel.Factory {
    public final FragmentInjector.SwitchingProvider provider;

    public AnswerInputFactory(FragmentInjector.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public final AnswerInputViewModel create(AnswerInputSharedViewModel AnswerInputSharedViewModel, LifecycleHandle LifecycleHandle, String str, String str2) {
        // The result of get() is cast to Application, so this line throws ClassCastException if
        // the provider yields any other type. str and str2 are positional, so swapping them would
        // still compile.
        return new AnswerInputViewModel((Application) this.provider.appComponent.applicationProvider.get(), AnswerInputSharedViewModel, LifecycleHandle, str, str2);
    }
}
