package registry;

import usecase.AnalyticsGateway;
import usecase.AuthGateway;
import usecase.BillingGateway;
import usecase.CacheGateway;
import app.sign.usecase.ConnectSnsByEmailUseCase;
import usecase.ReportingGateway;
import app.sign.usecase.SignDaoHolder;
import app.sign.usecase.SignInGuestUseCase;
import app.sign.usecase.SignInUseCase;
import app.sign.usecase.SignUpByEmailUseCase;
import app.sign.usecase.SignUpBySnsUseCase;
import usecase.SyncGateway;

/**
 * Plain holder with public mutable fields; field names do not match their types, so go by the
 * declared type when wiring.
 */
public final class FeatureRegistry {
  public SignInUseCase signIn;

  public SignInGuestUseCase signInGuest;

  public ConnectSnsByEmailUseCase connectSnsByEmail;

  public AuthGateway authGateway;

  public CacheGateway cacheGateway;

  public AnalyticsGateway analyticsGateway;

  public SignUpBySnsUseCase signUpBySns;

  public SignUpByEmailUseCase signUpByEmail;

  public ReportingGateway reportingGateway;

  public BillingGateway billingGateway;

  public SyncGateway syncGateway;

  public SignDaoHolder routingGateway;
}
