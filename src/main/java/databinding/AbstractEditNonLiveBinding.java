/*
 * Holds typed references to the views of the non-live edit screen as public final fields, which
 * the concrete data-binding subclass supplies through the protected constructor, plus a nullable
 * EditRenteNixContract view model slot. A caller gets an instance from inflate, where
 * DataBindingUtil and the registered mapper choose the concrete class, then passes the contract to
 * setViewModel. getViewModel reads back the protected field, which stays null until a subclass
 * writes it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.EditTextBinding2;
import co.dalleno.common.ui.widget.streamer.notice.view.NoticeInputContainerView;
import show.grip.R;
import show.grip.presentation.editnonlive.EditRenteNixContract;

/**
 * Binding type of the non-live edit screen (layout edit_non_live_view; the presentation
 * DataBinderMapperImpl builds app.ui.binding.EditInputBinding for it).
 */
public abstract class AbstractEditNonLiveBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final AppCompatButton sendButton;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final ImageView attachButton;
    @NonNull
    public final NoticeInputContainerView noticeContainer;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final SwitchCompat toggleSwitch;
    @NonNull
    public final TextView hintText;
    /**
     * A nested binding for an included layout, so that layout's own views are reached through this
     * field rather than directly on this class.
     */
    @NonNull
    public final EditTextBinding2 includedBinding;

    @Nullable
    protected EditRenteNixContract viewModel;

    protected AbstractEditNonLiveBinding(Object bindingComponent, View root, ImageButton closeButton,
            AppCompatButton sendButton, EditText inputField, ImageView attachButton,
            NoticeInputContainerView noticeContainer, AppCompatButton submitButton, SwitchCompat toggleSwitch,
            TextView hintText, EditTextBinding2 includedBinding) {
        // The third argument is ViewDataBinding's local field count, the number of observable
        // slots reserved for the concrete subclass to register listeners in.
        super(bindingComponent, root, 7);
        this.closeButton = closeButton;
        this.sendButton = sendButton;
        this.inputField = inputField;
        this.attachButton = attachButton;
        this.noticeContainer = noticeContainer;
        this.submitButton = submitButton;
        this.toggleSwitch = toggleSwitch;
        this.hintText = hintText;
        this.includedBinding = includedBinding;
    }

    /**
     * Left to the concrete subclass, which decides how the contract reaches the bound expressions;
     * the parameter may be null.
     */
    public abstract void setViewModel(@Nullable EditRenteNixContract viewModel);

    @Nullable
    public EditRenteNixContract getViewModel() {
        return viewModel;
    }

    /**
     * Delegates to DataBindingUtil with the edit_non_live_view layout; attachToRoot has the usual
     * LayoutInflater meaning and adds the inflated tree to root when true.
     */
    public static AbstractEditNonLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.edit_non_live_view, root, attachToRoot);
    }
}
