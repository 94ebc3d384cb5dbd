package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.MutableLiveData;

/**
 * E-mail form contract: the e-mail and password fields with their state, the labels and buttons,
 * and the commands.
 */
public interface TextFieldContract {

    @NotNull LiveData<String> getEmail();

    @NotNull LiveData isSubmitEnabled();

    /**
     * E-mail and password changes come through separate calls, and the e-mail error is exposed on
     * its own holder.
     */
    void onEmailChanged(@NotNull CharSequence text);

    void onPasswordChanged(@NotNull CharSequence text);

    /**
     * submit, back and login are separate commands.
     */
    void onSubmitClick();

    @NotNull LiveData getEmailError();

    @NotNull LiveData isProgressVisible();

    @NotNull LiveData isForgotPasswordVisible();

    @NotNull LiveData getFooterText();

    @NotNull LiveData getForgotPasswordText();

    @NotNull MutableLiveData isLoginEnabled();

    @NotNull MutableLiveData isFormEnabled();

    @NotNull MutableLiveData isPasswordEnabled();

    @NotNull MutableLiveData isEmailLabelVisible();

    @NotNull MutableLiveData getPassword();

    void onBackClick();

    void onLoginClick();
}
