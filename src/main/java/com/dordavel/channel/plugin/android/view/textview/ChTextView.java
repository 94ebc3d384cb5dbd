/*
 * Holds the text and hint as TextSpec values, which are either plain text or translation keys, and
 * shows the text each one renders against the stored context. While the view is attached, it
 * listens for language changes through SettingsSelector and shows both specs again on every
 * change. Detaching ends that binding. Layout attributes can set a plain text, a text key and a
 * hint key. Themed text color, hint color and background come from the ChannelThemedView helpers.
 */
package com.dordavel.channel.plugin.android.view.textview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.selector.SettingsSelector;
import com.dordavel.channel.plugin.android.util.Initializer;

import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.model.text.TextSpec;
import io.channel.plugin.android.view.base.ChannelThemedView;

public class ChTextView extends AppCompatTextView implements ChannelThemedView {

    /**
     * Stored so that updateText can pass it to TextSpec.getText, and set in init before any spec
     * is applied.
     */
    private Context context;

    @Nullable
    private Binder binder;

    /**
     * When this is null, updateText leaves the shown hint as it is, so setting a null spec does
     * not clear the hint.
     */
    @Nullable
    private TextSpec hintTextSpec;

    /**
     * When this is null, the shown text is left untouched rather than cleared.
     */
    @Nullable
    private TextSpec textSpec;

    public ChTextView(Context context) {
        super(context);
        init(context, null);
    }

    public ChTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ChTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Wrapping the string in a Plain spec keeps it as the source that is shown again after a
     * language change.
     */
    public void setText(String text) {
        setTextSpec(new TextSpec.Plain(text));
    }

    public void setText(Spanned text) {
        setTextSpec(new TextSpec.Plain(text));
    }

    @Initializer
    private void init(Context context, @Nullable AttributeSet attrs) {
        this.context = context;
        if (attrs == null) {
            return;
        }

        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.ChTextView);
        try {
            String plainText = attr.getString(R.styleable.ChTextView_ch_tv_text);
            if (plainText != null) {
                setTextSpec(new TextSpec.Plain(plainText));
            }
            String translateText = attr.getString(R.styleable.ChTextView_ch_tv_textKey);
            if (translateText != null) {
                setTextSpec(new TextSpec.Translate(translateText));
            }
            String hintTranslateText = attr.getString(R.styleable.ChTextView_ch_tv_hintKey);
            if (hintTranslateText != null) {
                setHintTextSpec(new TextSpec.Translate(hintTranslateText));
            }
        } finally {
            attr.recycle();
        }

        // A null list means the attribute did not resolve, and the default text color stays.
        ColorStateList textColorList = getThemedStateColorList(this, attrs, android.R.attr.textColor);
        if (textColorList != null) {
            setTextColor(textColorList);
        }

        ColorStateList hintTextColorList = getThemedStateColorList(this, attrs, android.R.attr.textColorHint);
        if (hintTextColorList != null) {
            setHintTextColor(hintTextColorList);
        }

        overrideBackground(this, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            this.binder = SettingsSelector.bindLanguage(this::handleLanguageChanged);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (this.binder != null) {
            this.binder.unbind();
            this.binder = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * The language argument is not used; updateText renders both specs again from the context.
     */
    private void handleLanguageChanged(final Language language) {
        updateText();
    }

    /**
     * It calls super so that the rendered result does not go back through this class's setText
     * overloads, which would replace textSpec.
     */
    private void updateText() {
        if (textSpec != null) {
            super.setText(textSpec.getText(this.context));
        }
        if (hintTextSpec != null) {
            super.setHint(hintTextSpec.getText(this.context));
        }
    }

    /**
     * The ColorSpec is turned into a color by getThemedColor against this view.
     */
    public final void setTextColor(ColorSpec color) {
        super.setTextColor(getThemedColor(this, color));
    }

    public final void setHintTextColor(ColorSpec colorSpec) {
        super.setHintTextColor(getThemedColor(this, colorSpec));
    }

    public final void setLinkTextColor(ColorSpec colorSpec) {
        super.setLinkTextColor(getThemedColor(this, colorSpec));
    }

    @Override
    @Deprecated
    public final void setTextColor(int color) {
        super.setTextColor(color);
    }

    @Override
    @Deprecated
    public final void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

    /**
     * This stores a translation key instead of literal text, so the text follows language changes.
     */
    public void setTextKey(String textKey) {
        this.setTextSpec(new TextSpec.Translate(textKey));
    }

    /**
     * Setting either spec shows both the text and the hint again.
     */
    public void setHintTextSpec(@Nullable TextSpec hintTextSpec) {
        this.hintTextSpec = hintTextSpec;
        updateText();
    }

    public void setTextSpec(@Nullable TextSpec textSpec) {
        this.textSpec = textSpec;
        updateText();
    }
}
