/*
 * Holds the views of the auction_result_view layout as final fields, including three fields typed
 * as other bindings (contentView, leftItem, rightItem), plus two view-model fields. Instances come
 * from inflate, which lets DataBindingUtil build the concrete subclass. That subclass supplies the
 * abstract setters, while the getters here only read the public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.ButtonViewModel;
import app.ui.contract.ToolbarStateSource;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;

import show.grip.presentation.shared.view.GameResultCountDownButton;

public abstract class CountDownResultBinding2 extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final GameResultCountDownButton countDownButton;

    @NonNull
    public final View divider;

    @NonNull
    public final ButtonBinding3 contentView;

    @NonNull
    public final RoundedConstraintLayout roundedLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ItemSelectorBinding leftItem;

    @NonNull
    public final ItemSelectorBinding rightItem;

    public ToolbarStateSource mainViewModel;

    public ButtonViewModel resultViewModel;

    public CountDownResultBinding2(Object _bindingComponent, View _root, LinearLayoutCompat container, AppCompatButton button, GameResultCountDownButton countDownButton, View divider, ButtonBinding3 contentView, RoundedConstraintLayout roundedLayout, ImageView imageView, ItemSelectorBinding leftItem, ItemSelectorBinding rightItem) {
        // The 16 passed to ViewDataBinding is the number of local observable-field slots reserved
        // for the concrete subclass to register observables in.
        super(_bindingComponent, _root, 16);
        this.container = container;
        this.button = button;
        this.countDownButton = countDownButton;
        this.divider = divider;
        this.contentView = contentView;
        this.roundedLayout = roundedLayout;
        this.imageView = imageView;
        this.leftItem = leftItem;
        this.rightItem = rightItem;
    }

    public static final int DEFAULT_ID = 0;

    public abstract void setFirstViewModel(ToolbarStateSource ViewModel);

    public abstract void setSecondViewModel(ButtonViewModel ViewModel);

    /**
     * Reads mainViewModel directly, so it returns null until a subclass setter or a direct
     * assignment fills the field.
     */
    public ToolbarStateSource getFirstViewModel() {
        return mainViewModel;
    }

    /**
     * Returns resultViewModel as stored, which is null until something sets it.
     */
    public ButtonViewModel getSecondViewModel() {
        return resultViewModel;
    }

    @NonNull
    public static CountDownResultBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the concrete binding class registered for this layout, and the
        // result is cast to this type. With attachToRoot false and a non-null root, the root only
        // supplies layout parameters.
        return DataBindingUtil.inflate(inflater, show.grip.R.layout.auction_result_view, root, attachToRoot);
    }
}
