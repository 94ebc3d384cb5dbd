/*
 * Renders the profile edit screen as a composable body. A composition that is not skipped reads
 * the edit view model as state and takes the holder from lazyLauncher. It bundles eleven callbacks
 * into ProfileEditActions and passes both to ProfileEditScreen. Nothing is kept between calls, so
 * every such composition builds fresh callback objects.
 */
package co.dalleno.profile.ui.profile.edit.view;

import kotlin.jvm.functions.Function2;
import app.auth.sign.DispatchLambda;

import app.dispatch11.LeaveAndProfileFunction;

import app.discover.handlers.ViewModelCallbackRef;

import app.profile.compose.ProfileEditComponents;

import app.profile.edit.ProfileEditActions;

import app.streaming.ui.ActionReference;
import app.streaming.ui.SubscriptionReference;

import app.ui.callbacks.ReceiverFunctionAdapter;

import app.ui.compose.ClickListener;

import profileedit.ConfirmActionReference;
import profileedit.LocationTypeHandler;
import profileedit.PermissionLauncherHolder;
import profileedit.ProfileActionReference;
import profileedit.ProfileImageActionReference;

import co.dalleno.profile.ui.profile.edit.viewmodel.ProfileEditViewModel;

import kotlin.Unit;
import w0.k_2;

public final class ProfileEditContentLambda implements Function2 {
    public final ProfileEditFragment fragment;

    public ProfileEditContentLambda(ProfileEditFragment profileEditFragment) {
        this.fragment = profileEditFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        // Compose only when the change flags or the composer do not allow skipping.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.i()) {
            ProfileEditViewModel viewModel = this.fragment.getViewModel();
            // The callbacks are bound to the view model inside this holder, not to the one read
            // above through getViewModel(). The code here does not check that both are the same
            // object.
            PermissionLauncherHolder launcherHolder = (PermissionLauncherHolder) this.fragment.lazyLauncher.getValue();
            ProfileEditViewModel editViewModel = launcherHolder.viewModel;
            // ProfileEditActions takes its eleven callbacks by position. Nine are bound to
            // editViewModel, and two, DispatchLambda and LeaveAndProfileFunction, to
            // launcherHolder itself. LocationTypeHandler names onStoreLocationTypeChanged by its
            // JVM descriptor: one LocationType parameter and a void (V) return, which matches its
            // leading 1. Those name and descriptor strings are plain text and do not follow a
            // rename.
            ProfileEditActions actions = new ProfileEditActions(new ActionReference(editViewModel, 1),
                    new ProfileImageActionReference(editViewModel, 0), new ReceiverFunctionAdapter(editViewModel, 3),
                    new ClickListener(editViewModel, 1), new DispatchLambda(launcherHolder, 14),
                    new LocationTypeHandler(1, editViewModel, ProfileEditViewModel.class, "onStoreLocationTypeChanged",
                            "onStoreLocationTypeChanged(Lco/dalleno/profile/ui/profile/edit/model/ProfileEditUiState$Content$LocationType;)V",
                            0),
                    new LeaveAndProfileFunction(launcherHolder, 5), new ViewModelCallbackRef(editViewModel, 3),
                    new SubscriptionReference(editViewModel, 1), new ConfirmActionReference(editViewModel, 0),
                    new ProfileActionReference(editViewModel, 0));
            // The trailing 0 is passed as it stands.
            ProfileEditComponents.ProfileEditScreen(viewModel, actions, composer, 0);
        } else {
            composer.D();
        }
        return Unit.INSTANCE;
    }
}
