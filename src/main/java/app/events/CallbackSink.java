package app.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import toast.TopSecondaryToastController;

/**
 * Shows the common toasts (top primary, top secondary, middle); each call shows one toast. The Int
 * versions take a string resource id, the String versions the text itself.
 */
public interface CallbackSink {
    void showTopSecondaryToast(int messageRes);

    void showTopPrimaryToast(@NotNull String message);

    void showMiddleToast(@NotNull String message);

    /**
     * The block is run on a new TopSecondaryToastController before that toast is shown.
     */
    void showTopSecondaryToast(@NotNull Function1<? super TopSecondaryToastController, Unit> builderBlock);

    void showTopSecondaryToast(@NotNull String message);

    void showTopPrimaryToast(int messageRes);
}
