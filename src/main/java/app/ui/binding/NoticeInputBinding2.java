/*
 * Abstract data-binding holder for a notice input screen. It keeps nine view references, one of
 * them the child EditTextBinding2 of an included layout, and a TextInputContract view model. It
 * reserves seven local observable slots for a subclass to use. Subclasses implement setViewModel
 * and do the binding itself; this class only stores what its constructor receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import co.dalleno.common.ui.widget.streamer.notice.view.NoticeInputContainerView;
import app.ui.contract.TextInputContract;

public abstract class NoticeInputBinding2 extends ViewDataBinding {

    public static final int defaultIndex = 0;

    // ---------------------------------------------------------------------
    // Views
    // ---------------------------------------------------------------------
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
     * Unlike the other fields, this is a whole child binding, so the included layout's views are
     * reached through it rather than directly.
     */
    @NonNull
    public final EditTextBinding2 includedBinding;

    // ---------------------------------------------------------------------
    // VM
    // ---------------------------------------------------------------------
    public TextInputContract viewModel;

    // ---------------------------------------------------------------------
    // Конструктор
    // ---------------------------------------------------------------------
    public NoticeInputBinding2(
            Object component,
            View root,
            ImageButton closeButton,
            AppCompatButton sendButton,
            EditText inputField,
            ImageView attachButton,
            NoticeInputContainerView noticeContainer,
            AppCompatButton submitButton,
            SwitchCompat toggleSwitch,
            TextView hintText,
            EditTextBinding2 includedBinding
    ) {
        // The 7 is the local field count given to ViewDataBinding, so a subclass that registers
        // observables uses slot indices 0 to 6. Each view is stored exactly as it is passed in,
        // with no checks.
        super(component, root, 7);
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

    // ---------------------------------------------------------------------
    // Установка VM
    // ---------------------------------------------------------------------
    public abstract void setViewModel(TextInputContract vm);
}
