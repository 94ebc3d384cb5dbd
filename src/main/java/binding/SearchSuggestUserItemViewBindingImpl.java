/*
 * Binds one user suggestion row. On a full rebind the root gets the click listener, and whenever
 * the model or the first pass is dirty, the model's text, description and icon go into the name
 * view, the profile image and the grade icon. Setters only set a flag bit under the lock and
 * request a rebind, and executeBindings takes and clears the bits before it updates views. Clicks
 * are sent back to the current model's onClick.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding6.ImageViewBindings;
import app.listeners.ClickAdapter;
import co.dalleno.common.ui.widget.GlideImageView;
import show.grip.presentation.databinding.SearchSuggestUserItemViewBinding;
import show.grip.presentation.shared.viewcontract.viewholder.SearchSuggestItemViewContract;

/**
 * Binding of layout search_suggest_user_item_view: profile image (the row's description, a profile url), name and seller grade icon; a click on the row calls the row's onClick.
 */
public class SearchSuggestUserItemViewBindingImpl extends SearchSuggestUserItemViewBinding implements ClickAdapter.Callback {

    /** Bit 0x1 is a new model, 0x2 the full rebind (attaches the click listener). */
    public long mDirtyFlags = -1L;

    private final ClickAdapter mCallback = new ClickAdapter(this, 1);

    public SearchSuggestUserItemViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root is at 0, then the profile image, the name text and the grade icon
        // at 1 to 3, in the order the superclass constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private SearchSuggestUserItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (GlideImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        profileImage.setTag(null);
        text.setTag(null);
        gradeIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id sets the model, and the call always returns true.
        setModel((SearchSuggestItemViewContract.BindingModel) variable);
        return true;
    }

    @Override
    public void setModel(@Nullable SearchSuggestItemViewContract.BindingModel model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchSuggestItemViewContract.BindingModel model = mModel;
        if ((dirtyFlags & 0x2L) != 0) {
            getRoot().setOnClickListener(mCallback);
        }
        // Bit 0x1 or 0x2 refreshes all three views together. A null model sets the text and the
        // image url to null and removes the grade icon drawable.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(text, model != null ? model.getText() : null);
            ImageViewBindings.setImageUrl(profileImage, model != null ? model.getDescription() : null);
            gradeIcon.setImageDrawable(model != null ? model.getIcon() : null);
        }
    }

    @Override
    public void onItemClick(int sourceId, View view) {
        // The model is read at click time, so the listener attached once keeps following later
        // setModel calls. With no model, nothing happens.
        SearchSuggestItemViewContract.BindingModel model = mModel;
        if (model != null) {
            model.onClick();
        }
    }
}
