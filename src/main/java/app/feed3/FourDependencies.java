/*
 * A factory that keeps four providers and builds one view model from them on demand. Both
 * constructors null-check the providers in order and store them in the same four fields; the
 * second constructor only narrows the parameter types of the first and third. create takes a fresh
 * instance from each provider on every call. It null-checks those instances and the shared view
 * model, then passes them with the caller's strings and index to the view model constructor.
 */
package app.feed3;

import javax.inject.Provider;

import app.di.ActivityComponent;
import app.di.FragmentInjector;
import app.util.ToStringHelper;
import app.analytics2.GripLogger;
import app.autoplay.AutoPlayOnData;
import app.neterror.ErrorMessageConverter;
import app.usecase.FollowedUsersUseCase;
import co.dalleno.feed.ui.recyclerview.viewholder.valnolio.viewmodel.ValnoLioSharedViewModel;
import valnolio.ValnoLioViewModel;

public final class FourDependencies {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    public FourDependencies(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        requireArgument(1, provider);
        this.firstProvider = provider;
        requireArgument(2, provider2);
        this.secondProvider = provider2;
        requireArgument(3, provider3);
        this.thirdProvider = provider3;
        requireArgument(4, provider4);
        this.fourthProvider = provider4;
    }

    /**
     * The first and third arguments must be the fragment and activity switching provider types
     * named here. The checks and the order of assignment are the same as in the other constructor.
     */
    public FourDependencies(FragmentInjector.SwitchingProvider switchingProvider, Provider provider, ActivityComponent.SwitchingProvider switchingProvider2, Provider provider2) {
        requireArgumentValue(1, switchingProvider);
        this.firstProvider = switchingProvider;
        requireArgumentValue(2, provider);
        this.secondProvider = provider;
        requireArgumentValue(3, switchingProvider2);
        this.thirdProvider = switchingProvider2;
        requireArgumentValue(4, provider2);
        this.fourthProvider = provider2;
    }

    /**
     * Builds the gripper card's view model from the four providers and the page's arguments.
     */
    public ValnoLioViewModel create(String userId, String userName, String videoUrl, String viewId, int index, ValnoLioSharedViewModel sharedViewModel) {
        // Each get runs once per create call, so every view model receives whatever instance its
        // provider returns at that moment. A provider that yields another type fails the cast with
        // ClassCastException.
        FollowedUsersUseCase followedUsersUseCase = (FollowedUsersUseCase) firstProvider.get();
        requireArgument(1, followedUsersUseCase);
        ErrorMessageConverter errorMessageConverter = (ErrorMessageConverter) secondProvider.get();
        requireArgument(2, errorMessageConverter);
        AutoPlayOnData autoPlayOnData = (AutoPlayOnData) thirdProvider.get();
        requireArgument(3, autoPlayOnData);
        GripLogger gripLogger = (GripLogger) fourthProvider.get();
        requireArgument(4, gripLogger);
        // The shared view model is reported as argument 10 if null. The four strings and the index
        // are passed on unchecked.
        requireArgument(10, sharedViewModel);
        return new ValnoLioViewModel(followedUsersUseCase, errorMessageConverter, autoPlayOnData, gripLogger, userId, userName, videoUrl, viewId, index, sharedViewModel);
    }

    public static void requireArgument(int index, Object argument) {
        if (argument == null) {
            throw new NullPointerException(ToStringHelper.concat(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }

    /**
     * Behaves exactly like requireArgument; only the second constructor calls it.
     */
    public static void requireArgumentValue(int index, Object argument) {
        if (argument == null) {
            throw new NullPointerException(ToStringHelper.concat(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
