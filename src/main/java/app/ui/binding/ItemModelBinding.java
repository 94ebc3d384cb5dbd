/*
 * Abstract binding carrying an EditModel variable; the subclass passes its own observable slot
 * count straight through to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import edit.EditModel;

public abstract class ItemModelBinding extends ViewDataBinding {
    public EditModel viewModel;

    public abstract void setViewModel(EditModel editModel);

    public ItemModelBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
