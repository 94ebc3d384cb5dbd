/*
 * Abstract data-binding class for a countdown capture panel: timer, title and subtitle text, back
 * and close buttons, a countdown view, a preview image, a divider and a ViewPager switcher.
 * CaptureLayoutBinding holds it as its tab layout. In executeBindings it passes its pager adapter
 * to setResultState and its ToolSource model to setViewModel. The public resultState and viewModel
 * fields match those two inputs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;
import app.ui.contract.ToolSource;

import show.grip.presentation.shared.view.LiveCountDownView;

public abstract class CountdownCaptureBinding extends ViewDataBinding {

    @NonNull
    public final TextView timerText;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LiveCountDownView countdownView;

    @NonNull
    public final RoundedConstraintLayout panel;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final View dividerView;

    public androidx.viewpager.widget.PagerAdapter resultState;

    public ToolSource viewModel;

    @NonNull
    public final ViewPager switcher;

    public CountdownCaptureBinding(Object bindingComponent, View root, TextView timerText, ImageButton backButton, ImageButton closeButton, TextView titleText, TextView subtitleText, LiveCountDownView countdownView, RoundedConstraintLayout panel, ImageView previewImage, View dividerView, ViewPager switcher) {
        // Reserves nine observable local field slots for the concrete binding.
        super(bindingComponent, root, 9);
        this.timerText = timerText;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countdownView = countdownView;
        this.panel = panel;
        this.previewImage = previewImage;
        this.dividerView = dividerView;
        this.switcher = switcher;
    }

    public abstract void setViewModel(ToolSource viewModel);

    /**
     * CaptureLayoutBinding calls this when its pager bit (0x20) or a full rebind (0x40) is
     * pending.
     */
    public abstract void setResultState(androidx.viewpager.widget.PagerAdapter resultState);
}
