/*
 * Bundles a screen's state and targets: typed LiveData for texts, image URLs, alpha and flags;
 * Relays that accept and emit password, e-mail, phone, tab, next, banner and back events; and
 * untyped Object click targets that callers must cast.
 */
package app.ui.contract;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

public interface ViewModelBundle {

    /**
     * menuAction, ratingAction and followAction are returned as click targets, not as observable
     * state.
     */
    @NotNull Object menuAction();

    @NotNull Object ratingAction();

    @NotNull Relay passwordTarget();

    @NotNull LiveData<Boolean> passwordEnabled();

    @NotNull LiveData<CharSequence> titleText();

    /**
     * The only MediatorLiveData-typed member in this bundle.
     */
    @NotNull MediatorLiveData<String> passwordText();

    @NotNull LiveData<String> bannerUrl();

    @NotNull LiveData<String> infoIconUrl();

    @NotNull LiveData<String> avatarUrl();

    @NotNull LiveData<Boolean> following();

    @NotNull LiveData<Float> titleAlpha();

    @NotNull LiveData<String> emailText();

    @NotNull LiveData<String> phoneText();

    @NotNull Relay emailTarget();

    @NotNull LiveData<String> closeIconUrl();

    @NotNull Relay phoneTextTarget();

    @NotNull Relay tabTarget();

    @NotNull Relay nextAction();

    @NotNull Object followAction();

    @NotNull Relay bannerAction();

    @NotNull LiveData<Boolean> actionEnabled();

    /**
     * backAction is a Relay, unlike the Object-typed actions, so subscribers can observe back
     * events as a stream.
     */
    @NotNull Relay backAction();

    @NotNull LiveData<Boolean> visible();

    @NotNull LiveData<String> subtitleText();

    /**
     * errorMessage is CharSequence like titleText, so both can hold styled text, while the other
     * texts are plain String.
     */
    @NotNull LiveData<CharSequence> errorMessage();
}
