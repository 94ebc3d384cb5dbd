/*
 * Abstract data-binding base for one title text view, holding a ContentClickModel that subclasses
 * set in setModel. No observable slots are reserved, so no value is watched from here.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model4.ContentClickModel;

public abstract class TitleBindingBase extends ViewDataBinding
{

    @NonNull
    public final AppCompatTextView titleView;

    public TitleBindingBase(final Object o, final View view, final AppCompatTextView titleView) {
        super(o, view, 0);
        this.titleView = titleView;
    }

    public ContentClickModel model;

    public static final int defaultTag = 0;

    public abstract void setModel(final ContentClickModel contentClickModel);
}
