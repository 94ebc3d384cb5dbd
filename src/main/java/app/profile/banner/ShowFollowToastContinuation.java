/*
 * Holds the suspension state for a ProfileFloatingBannerViewModel suspend call: the view model it
 * was created for, the last resumed result and a label value.
 */
package app.profile.banner;

import co.dalleno.profile.ui.profile.widget.viewModel.ProfileFloatingBannerViewModel;

import org.jetbrains.annotations.NotNull;

import coroutines.Continuation;
import continuations.ContinuationImpl;
import continuations.DebugMetadata;

@DebugMetadata(
        c = "co.dalleno.profile.ui.profile.widget.viewModel.ProfileFloatingBannerViewModel",
        f = "ProfileFloatingBannerViewModel.kt",
        l = {177},
        m = "showFollowToast"
)
public final class ShowFollowToastContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ProfileFloatingBannerViewModel viewModel;
    public final ProfileFloatingBannerViewModel model;
    public ShowFollowToastContinuation(ProfileFloatingBannerViewModel model, Continuation<? super ShowFollowToastContinuation> completion) {
        super((Continuation) completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        // Saves the resumed value and sets the top bit of label. It then re-enters
        // showUserNameMessage with this object as its continuation and returns whatever that call
        // returns.
        this.result = result;
        this.label |= 0x80000000;
        return ProfileFloatingBannerViewModel.showUserNameMessage(model, this);
    }
}
