package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding6.ViewBindingAdapter;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.model4.ContentEditModel;
import app.model4.ContentTagModel;
import show.grip.R;

/**
 * Shows a ContentTagModel's title, caption and close-button visibility, and passes a
 * ContentEditModel to an included capture view binding. setModeViewModel, setResultViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings applies only the
 * parts those bits cover and then flushes the include. The close button dispatches the mode
 * model's button action.
 */
public final class ReviewBarBinding extends CaptureInfoBinding implements ClickAdapter.Callback {

    /**
     * Slot 0, the root, contains the included review feed layout, and that layout's binding is
     * stored at slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    static {
        sIncludes.setIncludes(0, new String[]{"review_feed_view"}, new int[]{4}, new int[]{R.layout.review_feed_view});
    }
    /**
     * Bit 0x1 is an include change, 0x2 a new result model, 0x4 a new mode model and 0x8 a full
     * invalidate. All access is under the lock on this.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageButton closeButton;
    // listeners
    public final ClickAdapter onButtonClick;

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner, so any LiveData it observes follows this
        // binding's lifecycle.
        this.includedCaptureView.setLifecycleOwner(lifecycleOwner);
    }

    public ReviewBarBinding(DataBindingComponent root, @NonNull View view) {
        this(root, view, mapBindings(root, view, 5, sIncludes, null));
    }
    private ReviewBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the title, slot 4 the include's binding and slot 2 the caption. The close
        // button is taken from slot 3 below.
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (IncludedCaptureViewBinding) bindings[4]
            , (TextView) bindings[2]
            );
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.closeButton = (ImageButton) bindings[3];
        this.closeButton.setTag(null);
        // Registers the include as child field 0, so its changes reach onFieldChange and its
        // pending state reaches hasPendingBindings.
        setContainedBinding(this.includedCaptureView);
        this.captionView.setTag(null);
        setRootTag(root);
        // listeners
        onButtonClick = new ClickAdapter(this, 1);
        // Invalidate through binding engine.
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedCaptureView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the include, is observed. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedCaptureView((IncludedCaptureViewBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole object
    private boolean onChangeIncludedCaptureView(IncludedCaptureViewBinding IncludedCaptureView, int fieldId) {
        // Bit 0x1 matches none of the masks in executeBindings. An include change only leads to
        // the executeBindingsOn call at the end.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modeViewModelTitle = null;
        boolean modeViewModelHasChevron = false;
        ContentEditModel resultViewModel = mResultViewModel;
        String modeViewModelCaption = null;
        ContentTagModel modeViewModel = mModeViewModel;

        // 0xc covers a new mode model (0x4) and a full invalidate (0x8). With a null mode model,
        // both texts become null and hasChevron stays false.
        if ((dirtyFlags & 0xcL) != 0) {

                if (modeViewModel != null) {
                    // read modeViewModel.title
                    modeViewModelTitle = modeViewModel.getTitle();
                    // read modeViewModel.caption
                    modeViewModelCaption = modeViewModel.getCaption();
                    // read modeViewModel.hasChevron
                    modeViewModelHasChevron = modeViewModel.hasChevron();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, modeViewModelTitle);
            // The close button is shown only when the mode model reports a chevron.
            ViewBindingAdapter.setVisibleFlag(this.closeButton, modeViewModelHasChevron);
            TextViewBindingAdapter.setText(this.captionView, modeViewModelCaption);
        }
        // The click listener is attached only on a full invalidate, because onButtonClick never
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.closeButton.setOnClickListener(this.onButtonClick);
        }
        // 0xa covers a new result model (0x2) and a full invalidate (0x8). The include then binds
        // the model itself during executeBindingsOn.
        if ((dirtyFlags & 0xaL) != 0) {
            this.includedCaptureView.setViewModel(resultViewModel);
        }
        executeBindingsOn(this.includedCaptureView);
    }
    // callback impls
    @Override
    public final void onItemClick(int mask, View callbackArg_0) {
        // localize variables for thread safety
        // modeViewModel != null
        boolean modeViewModelJavaLangObjectNull = false;
        // modeViewModel
        ContentTagModel modeViewModel = mModeViewModel;

        // The mask is ignored because this binding has only one listener. The button action of
        // whichever mode model is current at click time is dispatched, and nothing happens when it
        // is null.
        modeViewModelJavaLangObjectNull = (modeViewModel) != (null);
        if (modeViewModelJavaLangObjectNull) {
            ActionDispatcher.dispatch(modeViewModel.getButtonAction());
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment to 0x8 is enough, because 0x8 lies in every mask used by
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        includedCaptureView.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 7 goes to the mode model and id 60 to the result model. Any other id is rejected by
        // returning false.
        if (7 == variableId) {
            setModeViewModel((ContentTagModel) variable);
        } else if (60 == variableId) {
            setResultViewModel((ContentEditModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setModeViewModel(ContentTagModel ModeViewModel) {
        this.mModeViewModel = ModeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 7 and 60 are the property ids for the two variables. setVariable sets either model by its id.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setResultViewModel(ContentEditModel ResultViewModel) {
        // Setting the result model marks only bit 0x2. The title, caption and button keep their
        // values until the mode model or a full invalidate changes them.
        this.mResultViewModel = ResultViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        requestRebind();
    }
}
