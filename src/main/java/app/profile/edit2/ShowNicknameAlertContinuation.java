/*
 * Holds the resumption state for the suspending showNicknameAlertDialogOrUpdateProfile function in
 * ProfileEditViewModel. When the suspended call resumes, invokeSuspend stores the result and sets
 * the sign bit on label. It then calls the function again with this object, which reads result and
 * label to continue from where it stopped.
 */
package app.profile.edit2;

import co.dalleno.profile.ui.profile.edit.viewmodel.ProfileEditViewModel;

import org.jetbrains.annotations.NotNull;

import app.coroutines.Continuation;

import app.coroutines.internal.ContinuationImpl;
import app.coroutines.internal.DebugMetadata;

@DebugMetadata(c = "co.dalleno.profile.ui.profile.edit.viewmodel.ProfileEditViewModel",
               f = "ProfileEditViewModel.kt",
               l = {238, 243},
               m = "showNicknameAlertDialogOrUpdateProfile")
public final class ShowNicknameAlertContinuation extends ContinuationImpl {
    public ProfileEditViewModel viewModel;
    public final ProfileEditViewModel model;
    public Object result;
    public int label;

    public ShowNicknameAlertContinuation(ProfileEditViewModel model, Continuation<? super ShowNicknameAlertContinuation> completion) {
        super(completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        int mask = this.label;
        // OR keeps the low state bits while flagging a resume; for example, label 1 becomes
        // 0x80000001.
        this.label = mask | Integer.MIN_VALUE;
        return ProfileEditViewModel.showNicknameAlertDialogOrUpdateProfile(this.model, this);
    }
}
