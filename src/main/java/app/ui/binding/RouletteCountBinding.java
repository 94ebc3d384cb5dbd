/*
 * Abstract binding for a roulette view with a title, a count button and a nested
 * ProfileCardBinding4 footer. It carries a ProfileState and a LanguageSettings variable, which
 * subclasses set through the two abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.LanguageSettings;
import app.ui.contract.ProfileState;

import show.grip.presentation.shared.view.roulette.RouletteView;
import show.grip.presentation.shared.widget.CountButton;

public abstract class RouletteCountBinding extends ViewDataBinding {
    public static final int variableId = 0;
    @NonNull
    public final CountButton countButton;
    @NonNull
    public final ProfileCardBinding4 footer;
    @NonNull
    public final RouletteView rouletteView;
    public ProfileState viewModel;
    public LanguageSettings uiModel;
    @NonNull
    public final TextView titleText;

    public abstract void setBannerModel(LanguageSettings languageSettings);

    public abstract void setRouletteModel(ProfileState profileState);

    /**
     * The footer is itself a binding held as a field; the 6 given to ViewDataBinding reserves six
     * slots for observed fields.
     */
    public RouletteCountBinding(Object obj, View view, TextView textView, ProfileCardBinding4 profileCardBinding4, CountButton countButton, RouletteView rouletteView) {
        super(obj, view, 6);
        this.titleText = textView;
        this.footer = profileCardBinding4;
        this.countButton = countButton;
        this.rouletteView = rouletteView;
    }
}
