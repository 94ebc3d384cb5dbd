/*
 * Abstract data-binding base holding a TextClickState in media, with the local observable-field
 * count passed straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model4.TextClickState;

abstract public class MediaBinding extends ViewDataBinding {

    public static final int ROOT_INDEX = 0;

    // data
    public TextClickState media;

    public MediaBinding(Object bindingComponent, View root, int length) {
        super(bindingComponent, root, length);
    }
}
