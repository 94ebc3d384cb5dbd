/*
 * Renders the cover-template screen as a composable body. Each composition that is not skipped
 * reads the screen view model and a holder from the fragment, wraps the holder's view model in two
 * callbacks, and passes the state and callbacks to CoverTemplateScreen.
 */
package co.dalleno.profile.ui.profile.covertemplate.view;

import kotlin.jvm.functions.Function2;
import app.live.ref.CallbackDispatchAdapter;

import compose.CoverTemplateKt;

import coverui.CoverTemplateCallback;
import coverui.LazyViewModelHolder;
import coverui.ViewModelFunction;

import co.dalleno.profile.ui.profile.covertemplate.viewmodel.ProfileCoverTemplateViewModel;

import kotlin.Unit;
import w0.k_2;

public final class ProfileCoverTemplateContentLambda implements Function2 {
    public final ProfileCoverTemplateFragment fragment;

    public ProfileCoverTemplateContentLambda(ProfileCoverTemplateFragment profileCoverTemplateFragment) {
        this.fragment = profileCoverTemplateFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is the change-flag int, unboxed through Number. With flags 2, 2 & 3
        // = 2, so composer.i() decides. With flags 1, 1 & 3 = 1, and the screen is composed.
        k_2 composer = (k_2) obj;
        // Compose only when the change flags or the composer do not allow skipping.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.i()) {
            ProfileCoverTemplateViewModel profileCoverTemplateViewModel = (ProfileCoverTemplateViewModel) this.fragment.coverTemplateViewModel.getValue();
            LazyViewModelHolder holder = (LazyViewModelHolder) this.fragment.coverLazy.getValue();
            ProfileCoverTemplateViewModel viewModel = holder.viewModel;
            // Both callbacks target the view model held by coverLazy, while the state comes from
            // coverTemplateViewModel. Fresh callback objects are built on each composition.
            CoverTemplateCallback callback = new CoverTemplateCallback(new ViewModelFunction(viewModel, 0), new CallbackDispatchAdapter(viewModel, 3));
            CoverTemplateKt.CoverTemplateScreen(profileCoverTemplateViewModel, callback, composer, 0);
        } else {
            composer.D();
        }
        return Unit.INSTANCE;
    }
}
