/*
 * Declares an abstract data-binding holder for a bar with title, subtitle, hint and badge texts,
 * an icon, a close image, three buttons and an actions container, plus an InputScreenState view
 * model that subclasses apply through setViewModel. Subclasses hand the views to the constructor
 * by position, and it stores each in a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.InputScreenState;

public abstract class ActionBarBinding
extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat actionsContainer;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final AppCompatTextView badgeText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCompatButton tertiaryButton;
    public InputScreenState viewModel;
    @NonNull
    public final TextView titleText;

    /**
     * Same-typed arguments are told apart only by position: the three TextViews become title,
     * subtitle and hint, and the two ImageViews become close button and icon. A subclass that
     * swaps two of them still compiles but binds the wrong views.
     */
    public ActionBarBinding(Object object, View view, LinearLayoutCompat linearLayoutCompat, TextView textView, TextView textView2, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatButton appCompatButton3, ImageView imageView, TextView textView3, ImageView imageView2, AppCompatTextView appCompatTextView) {
        // The third argument is the number of observable local fields ViewDataBinding can track
        // for this binding, here 11.
        super(object, view, 11);
        this.actionsContainer = linearLayoutCompat;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.primaryButton = appCompatButton;
        this.secondaryButton = appCompatButton2;
        this.tertiaryButton = appCompatButton3;
        this.closeButton = imageView;
        this.hintText = textView3;
        this.iconImage = imageView2;
        this.badgeText = appCompatTextView;
    }

    public abstract void setViewModel(InputScreenState viewModel);
}
