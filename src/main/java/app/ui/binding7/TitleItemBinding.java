/*
 * Holds a section view and its text. ExpandedSettingsBinding.bind builds one from the sound
 * section and the sound text inside it. It has no inflate or bind of its own.
 */
package app.ui.binding7;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TitleItemBinding implements ViewBinding {
    
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ConstraintLayout root;
    
    public TitleItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
