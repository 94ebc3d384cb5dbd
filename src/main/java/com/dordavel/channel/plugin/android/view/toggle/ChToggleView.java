/*
 * A switch whose label comes from a translation key and is looked up again on every language
 * change while the view is attached. Every check change goes through one internal listener to a
 * single value listener slot, together with a flag saying whether the change counts as a user
 * action. setChecked with an explicit flag lowers that flag for one call. A platform
 * OnCheckedChangeListener is adapted into the same slot, so setting either kind of listener
 * replaces the other.
 */
package com.dordavel.channel.plugin.android.view.toggle;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.selector.SettingsSelector;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ResUtils;

import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.view.base.ChannelThemedView;

public final class ChToggleView extends SwitchCompat implements ChannelThemedView {

    /**
     * isInUserAction is false only for changes made through setChecked(isChecked, false).
     */
    public interface OnCheckedValueChangedListener {

        void onCheckValueChanged(
                ChToggleView chToggleView,
                boolean isChecked,
                boolean isInUserAction);
    }

    /**
     * Read only from the layout attribute; when it is null, the label is cleared each time the
     * language is applied.
     */
    @Nullable
    private String textKey;
    @Nullable
    private Binder binder;
    @Nullable
    private OnCheckedValueChangedListener listener;
    /**
     * Stays true except during setChecked(boolean, boolean) with a false flag.
     */
    private boolean isInUserAction = true;

    public ChToggleView(Context context) {
        super(context);
        init(null);
    }


    public ChToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ChToggleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Initializer
    private void init(@Nullable AttributeSet attrs) {
        // Without attrs, only the internal check listener is installed, and there is no key,
        // themed color or tint.
        if (attrs != null) {
            TypedArray attr = getContext().obtainStyledAttributes(attrs, R.styleable.ChToggleView);
            try {
                this.textKey = attr.getString(R.styleable.ChToggleView_ch_toggle_textKey);
            } finally {
                attr.recycle();
            }

            ColorStateList textColorList = getThemedStateColorList(this, attrs, android.R.attr.textColor);
            if (textColorList != null) {
                super.setTextColor(textColorList);
            }

            // theme attribute used for the track tint
            ColorStateList trackTintList = getThemedStateColorList(this, attrs, 2130970239);
            if (trackTintList != null) {
                super.setTrackTintList(trackTintList);
            }

            // The on/off labels are blanked only in editor preview.
            if (isInEditMode()) {
                super.setTextOn("");
                super.setTextOff("");
            }
        }

        // super is called because the overridden setter below only stores an adapted listener and
        // never reaches the platform.
        super.setOnCheckedChangeListener(this::dispatchValueChanged);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // In editor preview no binder is created, so the label stays empty.
        if (!isInEditMode()) {
            this.binder = SettingsSelector.bindLanguage(this::applyLanguage);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // binder is cleared after unbind, so a second detach does nothing.
        if (this.binder != null) {
            this.binder.unbind();
            this.binder = null;
        }
    }

    private void setTextKey(Language language, @Nullable String key) {
        // The key is looked up for the given language through ResUtils; a null key sets the text
        // to null.
        if (key != null) {
            super.setText(ResUtils.getString(getContext(), language, key));
        } else {
            super.setText(null);
        }
    }

    public void setBackgroundColor(ColorSpec colorSpec) {
        super.setBackgroundColor(getThemedColor(this, colorSpec));
    }

    public void setTextColor(ColorSpec colorSpec) {
        super.setTextColor(getThemedColor(this, colorSpec));
    }

    @Override
    @Deprecated
    public void setBackgroundColor(@ColorInt int color) {
        super.setBackgroundColor(color);
    }

    @Override
    @Deprecated
    public void setTextColor(@ColorInt int color) {
        super.setTextColor(color);
    }

    /**
     * The platform calls the check listener synchronously inside setChecked, so
     * dispatchValueChanged sees the lowered flag. For example, setChecked(true, false) on an
     * unchecked view reports (this, true, false). If the state does not change, nothing is
     * reported. In both cases the flag goes back to true.
     */
    public void setChecked(boolean isChecked, boolean isUserAction) {
        this.isInUserAction = isUserAction;
        setChecked(isChecked);
        this.isInUserAction = true;
    }

    @Override
    public final void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        if (listener == null) {
            this.listener = null;
        } else {
            this.listener = (chToggleView, isChecked, isInUserAction) -> listener.onCheckedChanged(chToggleView, isChecked);
        }
    }

    /**
     * This shares the slot with setOnCheckedChangeListener, so it replaces any adapted platform
     * listener.
     */
    public void setOnCheckedValueChangedListener(@Nullable OnCheckedValueChangedListener listener) {
        this.listener = listener;
    }

    private void applyLanguage(Language language) {
        setTextKey(language, textKey);
    }

    /**
     * Forwards every check change to the value listener, together with whether it counts as a user action.
     */
    private void dispatchValueChanged(CompoundButton compoundButton, boolean isChecked) {
        // Nothing is reported when the slot is empty; the compoundButton argument is ignored and
        // this view is passed instead.
        if (listener != null) {
            listener.onCheckValueChanged(
                    this,
                    isChecked,
                    isInUserAction
            );
        }
    }
}
