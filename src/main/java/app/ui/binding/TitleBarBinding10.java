/*
 * Binds a layout holding a TitleBar and a FragmentContainerView to a ToolbarHeader. The header's
 * title LiveData is observed in local slot 0. The title is pushed to the bar whenever that
 * LiveData, the view model or the initial bind is dirty. The bar's left click is wired once, on
 * the initial pass, and at click time sends the header's model to ActionDispatcher.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import app.lifecycle3.ActionDispatcher;
import app.binding6.TitleBarBindings;
import app.ui.contract.ToolbarHeader;
import app.listeners.ClickAdapter;
import show.grip.presentation.shared.view.TitleBar;

public final class TitleBarBinding10 extends TitleBarBinding9 implements ClickAdapter.Callback {

    public static final SparseIntArray viewIdMap;

    public final ClickAdapter clickCallback;
    // 0x1: title LiveData, 0x2: view model, 0x4: initial bind
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        // Puts one layout id that carries no binding tag into slot 2, where the
        // FragmentContainerView is read.
        viewIdMap.put(2131362997, 2);
    }

    public TitleBarBinding10(DataBindingComponent component, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the TitleBar and 2 the container found through
        // viewIdMap.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIdMap));
    }

    private TitleBarBinding10(DataBindingComponent component, @NonNull View root, Object[] views) {
        super(component, root, (TitleBar) views[1]);
        FragmentContainerView container = (FragmentContainerView) views[2];

        ConstraintLayout layout = (ConstraintLayout) views[0];

        layout.setTag(null);
        titleBar.setTag(null);

        setRootTag(root);
        clickCallback = new ClickAdapter(this, 1);
        // Sets only the initial-bind bit 4, so the first pass wires the click and sets the title.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        ToolbarHeader header = viewModel;
        CharSequence title = null;

        // Mask 7 covers the title LiveData, the view model and the initial bind, so any one of
        // them re-reads the title.
        if ((flags & 7L) != 0) {
            LiveData<CharSequence> liveTitle = null;
            if (header != null) {
                liveTitle = header.getTitle();
            }
            // With a null header, liveTitle stays null, which drops the slot-0 observer, and title
            // is passed on as null.
            updateLiveDataRegistration(0, liveTitle);
            if (liveTitle != null) {
                title = liveTitle.getValue();
            }
        }

        if ((flags & 4L) != 0) {
            // Wired only on the initial pass; the adapter itself reads the current view model when
            // a click happens.
            TitleBarBindings.setTitleBarLeftClick(titleBar, clickCallback);
        }
        if ((flags & 7L) != 0) {
            // The title is pushed even when it is null, so the adapter decides what an absent
            // title shows.
            TitleBarBindings.setTitleBarTitle(titleBar, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        // Only slot 0 is registered. Only BR._all notifications, which LiveData changes deliver,
        // set bit 1 and return true, so the base class schedules a rebind.
        if (localFieldId != 0) return false;
        LiveData liveData = (LiveData) value;
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // The variable id is not checked, so every call is handled as setting the view model.
        setViewModel((ToolbarHeader) value);
        return true;
    }

    @Override
    public final void setViewModel(ToolbarHeader viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 is inside mask 7, so the next pass re-reads the title from the new header and
            // moves the observer to it.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void onItemClick(int viewId, View target) {
        // viewId is not consulted because there is a single click adapter; a null header makes the
        // click a no-op, and getHeaderModel is read at click time.
        ToolbarHeader header = viewModel;
        if (header != null) {
            ActionDispatcher.dispatch(header.getHeaderModel());
        }
    }
}
