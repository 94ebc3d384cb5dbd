package app.inject.apppush;

import show.grip.presentation.inapppush.InAppPushDialogFragment;

public interface InAppPushDialogInjector {
    void inject(InAppPushDialogFragment inAppPushDialogFragment);
}
