/*
 * Holds five injected providers, with each one required to be non-null. The constructor validates
 * the arguments in parameter order and stores each one right after its check, so the first null
 * aborts construction with a NullPointerException. The providers are only stored here and are
 * never resolved.
 */
package chat.factory;

import app.api.launch.GripLiveLaunchApi;
import app.launch.state.LaunchResultHolder;
import app.state3.AbstractItemBinding;
import app.auth.token.AuthTokenStore;
import app.auth.user.AuthUserPref;
import inject.InstanceProvider;
import util.Strings;

public final class ChatPresenterFactory {
    public final InstanceProvider<GripLiveLaunchApi> loaderPresenter;
    public final InstanceProvider<LaunchResultHolder> messagePresenter;
    public final InstanceProvider<AbstractItemBinding> storePresenter;
    public final InstanceProvider<AuthUserPref> actionPresenter;
    public final InstanceProvider<AuthTokenStore> translationPresenter;

    public ChatPresenterFactory(InstanceProvider<GripLiveLaunchApi> loaderPresenter,
                                InstanceProvider<LaunchResultHolder> messagePresenter,
                                InstanceProvider<AbstractItemBinding> storePresenter,
                                InstanceProvider<AuthUserPref> actionPresenter,
                                InstanceProvider<AuthTokenStore> translationPresenter) {
        // Indices are 1-based and follow parameter order. If arguments 2 and 4 are both null, only
        // index 2 is reported, because the check for 2 throws first.
        checkArgumentNotNull(1, loaderPresenter);
        this.loaderPresenter = loaderPresenter;
        checkArgumentNotNull(2, messagePresenter);
        this.messagePresenter = messagePresenter;
        checkArgumentNotNull(3, storePresenter);
        this.storePresenter = storePresenter;
        checkArgumentNotNull(4, actionPresenter);
        this.actionPresenter = actionPresenter;
        checkArgumentNotNull(5, translationPresenter);
        this.translationPresenter = translationPresenter;
    }

    public static void checkArgumentNotNull(int argumentIndex, Object argument) {
        if (argument != null) {
            return;
        }
        // The message joins the fixed text with the failing index through Strings.concat.
        throw new NullPointerException(Strings.concat(argumentIndex, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
    }
}
