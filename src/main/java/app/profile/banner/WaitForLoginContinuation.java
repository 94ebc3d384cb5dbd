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
        l = {166, 169},
        m = "waitForLogin"
)
public final class WaitForLoginContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ProfileFloatingBannerViewModel viewModel;
    public final ProfileFloatingBannerViewModel model;
    public WaitForLoginContinuation(ProfileFloatingBannerViewModel model, Continuation<? super WaitForLoginContinuation> completion) {
        super((Continuation) completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        // Saves the resumed value and sets the top bit of label. It then re-enters ensureLoggedIn
        // with this object as its continuation and returns whatever that call returns.
        this.result = result;
        this.label |= 0x80000000;
        return ProfileFloatingBannerViewModel.ensureLoggedIn(model, this);
    }
}
