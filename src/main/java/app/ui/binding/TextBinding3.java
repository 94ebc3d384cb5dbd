/*
 * Abstract data-binding holder with a single String text field and an abstract setter; the
 * subclass chooses the observable field count passed through the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding3 extends ViewDataBinding {
    public static final int dirtyFlagsStatic = 0;
    public String text;

    public abstract void setText(String str);

    public TextBinding3(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }
}
