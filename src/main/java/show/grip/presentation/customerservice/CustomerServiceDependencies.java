/*
 * Holds nine providers and builds a CustomerServiceViewModel on demand from them plus two values
 * given per call. The constructor and create both reject null through requireNonNullArgument. It
 * numbers the providers 1 to 9 and the two create arguments 10 and 11. Each create call asks every
 * provider for a value afresh, so whether instances are shared depends on how each Provider is
 * bound.
 */
package show.grip.presentation.customerservice;

import app.util.ToStringHelper;

import android.app.Application;

import javax.inject.Provider;
import app.usecase.UserInfoFlowUseCase;
import app.usecase.GetCustomerService;
import app.usecase.LoginStatusUseCase;
import app.usecase.ScreenStateUseCase;
import app.usecase.CustomerServiceUseCase;
import app.usecase.CustomerServiceUseCase2;
import app.usecase.WebUrlUseCase;

import error.message.ThrowableMessageMapper;
import app.events.CallbackSink;


public final class CustomerServiceDependencies {

    public final Provider<Application> applicationProvider;
    public final Provider<UserInfoFlowUseCase> userInfoFlowUseCaseProvider;
    public final Provider<WebUrlUseCase> webUrlUseCase2Provider;
    public final Provider<ThrowableMessageMapper> throwableMessageMapperProvider;
    /**
     * Holds the CustomerServiceUseCase2 provider. Its value is passed fifth to the view model.
     */
    public final Provider<CustomerServiceUseCase2> customerServiceUseCaseProvider;
    /**
     * Holds the CustomerServiceUseCase provider. Its value is passed sixth to the view model.
     */
    public final Provider<CustomerServiceUseCase> customerServiceUtilProvider;
    public final Provider<ScreenStateUseCase> screenStateUseCaseProvider;
    public final Provider<GetCustomerService> getCustomerServiceProvider;
    public final Provider<LoginStatusUseCase> loginStatusUseCaseProvider;

    public CustomerServiceDependencies(
            Provider applicationProvider,
            Provider userInfoFlowUseCaseProvider,
            Provider webUrlUseCase2Provider,
            Provider throwableMessageMapperProvider,
            Provider customerServiceUseCaseProvider,
            Provider customerServiceUtilProvider,
            Provider screenStateUseCaseProvider,
            Provider getCustomerServiceProvider,
            Provider loginStatusUseCaseProvider) {
        // Each check runs before its assignment, so construction stops at the first null. Example:
        // a null webUrlUseCase2Provider throws with index 3, and providers 4 to 9 are never
        // checked.
        requireNonNullArgument(1, applicationProvider);
        this.applicationProvider = applicationProvider;
        requireNonNullArgument(2, userInfoFlowUseCaseProvider);
        this.userInfoFlowUseCaseProvider = userInfoFlowUseCaseProvider;
        requireNonNullArgument(3, webUrlUseCase2Provider);
        this.webUrlUseCase2Provider = webUrlUseCase2Provider;
        requireNonNullArgument(4, throwableMessageMapperProvider);
        this.throwableMessageMapperProvider = throwableMessageMapperProvider;
        requireNonNullArgument(5, customerServiceUseCaseProvider);
        this.customerServiceUseCaseProvider = customerServiceUseCaseProvider;
        requireNonNullArgument(6, customerServiceUtilProvider);
        this.customerServiceUtilProvider = customerServiceUtilProvider;
        requireNonNullArgument(7, screenStateUseCaseProvider);
        this.screenStateUseCaseProvider = screenStateUseCaseProvider;
        requireNonNullArgument(8, getCustomerServiceProvider);
        this.getCustomerServiceProvider = getCustomerServiceProvider;
        requireNonNullArgument(9, loginStatusUseCaseProvider);
        this.loginStatusUseCaseProvider = loginStatusUseCaseProvider;
    }

    /**
     * Shared by the constructor and create. It returns normally for any non-null argument and does
     * nothing else.
     */
    public static void requireNonNullArgument(int index, Object argument) {
        if (argument == null) {
            // The message is built from the index and a fixed text, so the number identifies which
            // argument was null.
            throw new NullPointerException(ToStringHelper.concat(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }

    /** The customer service screen's view model, telling the screen's toast sink and navigator. */
    public CustomerServiceViewModel create(CallbackSink commonBrabeLia, CustomerServiceViewModel.CustomerServiceNavigator navigator) {
        // These checks come before any provider is queried. A null navigator therefore reports
        // index 11 and no get call is made.
        requireNonNullArgument(10, commonBrabeLia);
        requireNonNullArgument(11, navigator);
        // Provider values go in field order, followed by the two per-call values. If any get
        // throws, creation stops and no view model is returned.
        return new CustomerServiceViewModel(applicationProvider.get(), userInfoFlowUseCaseProvider.get(), webUrlUseCase2Provider.get(),
                throwableMessageMapperProvider.get(), customerServiceUseCaseProvider.get(), customerServiceUtilProvider.get(),
                screenStateUseCaseProvider.get(), getCustomerServiceProvider.get(), loginStatusUseCaseProvider.get(), commonBrabeLia, navigator);
    }
}
