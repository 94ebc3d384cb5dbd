/*
 * Groups twelve sign-in and sign-up operations as fields, with no constructor or methods, so every
 * field is null until assigned.
 */
package registry;

import app.sign.usecase.ConnectSnsByEmailUseCase;
import app.sign.usecase.SignDaoHolder;
import app.sign.usecase.SignInGuestUseCase;
import app.sign.usecase.SignInUseCase;
import app.sign.usecase.SignRepositoryHolderA;
import app.sign.usecase.SignRepositoryHolderB;
import app.sign.usecase.SignRepositoryHolderD;
import app.sign.usecase.SignRepositoryHolderE;
import app.sign.usecase.SignRepositoryHolderF;
import app.sign.usecase.SignRepositoryHolderM;
import app.sign.usecase.SignUpByEmailUseCase;
import app.sign.usecase.SignUpBySnsUseCase;

/**
 * Plain holder with public mutable fields, each named for the sign-in step its callers take
 * through it; the DI root sets them all.
 */
public final class FeatureRegistry {
  /**
   * Nothing here checks that a field is set; a caller reading one before assignment gets null.
   */
  public SignInUseCase signIn;

  public SignInGuestUseCase signInGuest;

  public ConnectSnsByEmailUseCase connectSnsByEmail;

  public SignRepositoryHolderA isAvailableEmail;

  public SignRepositoryHolderE getInvitationImageUrl;

  public SignRepositoryHolderD addSns;

  public SignUpBySnsUseCase signUpBySns;

  public SignUpByEmailUseCase signUpByEmail;

  public SignRepositoryHolderF requestAuthCode;

  public SignRepositoryHolderB saveSignInEmail;

  public SignRepositoryHolderM clearPendingEmail;

  /**
   * The only field typed with a DAO holder; the others are use cases or repository holders.
   */
  public SignDaoHolder isSignRequired;
}
