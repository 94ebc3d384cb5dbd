/*
 * Creates a CommentInputDialogViewModel per call. The application object comes from the app
 * component, and every other value (the two shared view models, color scheme, input type, enabled
 * flag and initial text) is supplied by the caller.
 */
package app.di;

import android.app.Application;

import show.grip.presentation.comment.CommentTimeTagSharedViewModel;
import show.grip.presentation.inputtext.inputComment.CommentInputDialogViewModel;
import show.grip.presentation.inputtext.inputComment.CommentInputSharedViewModel;

import comment.list.CommentColorScheme;

public final class CommentInputDialogFactory implements CommentInputDialogViewModel.Factory {
    public final FragmentInjector.SwitchingProvider provider;

    public CommentInputDialogFactory(FragmentInjector.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public final CommentInputDialogViewModel create(CommentInputSharedViewModel CommentInputSharedViewModel, CommentTimeTagSharedViewModel CommentTimeTagSharedViewModel, CommentColorScheme CommentColorScheme, CommentInputDialogViewModel.InputType InputType, boolean enabled, CharSequence charSequence) {
        // The six caller arguments follow the application in the order they arrive. A boolean and
        // a CharSequence are easy to misplace, so the constructor's parameter order must be kept
        // in step with this list.
        return new CommentInputDialogViewModel(this.provider.appComponent.applicationProvider.get(), CommentInputSharedViewModel, CommentTimeTagSharedViewModel, CommentColorScheme, InputType, enabled, charSequence);
    }
}
