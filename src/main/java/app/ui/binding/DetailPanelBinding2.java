/*
 * Keeps a detail panel in step with an ItemViewModel. Six LiveData streams drive the title, the
 * description, the action button's text and enabled state, the close button's visibility and the
 * root layout's visible flag. Clicks and the end of the Lottie animation go back to the model as
 * dispatched events. Each change sets a bit in dirtyFlags and requests a rebind; executeBindings
 * then snapshots and clears the bits, re-reads only the affected streams and writes only the
 * affected views. setViewModel marks every stream for re-reading, and invalidateAll also
 * reinstalls the listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

import app.binding6.LottieBindings;
import app.binding6.ViewBindingAdapter;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.listeners.InvokeForwarder;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.contract.DetailMode;
import app.ui.contract.ItemViewModel;

public final class DetailPanelBinding2 extends LottieButtonBinding implements ClickAdapter.Callback, InvokeForwarder.InvokeCallback {

    // View ids mapped to their slots in the bindings array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout5;

    public final InvokeForwarder checkedChangeListener;

    public final ClickAdapter closeClickListener;

    public final ClickAdapter actionClickListener;


    /**
     * Bit layout: 0x1 to 0x20 mark a change in LiveData slots 0 to 5 (title, action enabled, icon
     * visible, description, mode, action text), 0x40 marks a new view model and 0x80 a full
     * invalidation; every access holds this object's monitor.
     */
    public long dirtyFlags;

    static {
        // Puts the views with these ids into slots 6 through 11 of the array filled by
        // mapBindings; slots 0 through 5 are filled without an entry here.
        sViewsWithIds.put(2131363470, 6);
        sViewsWithIds.put(2131365195, 7);
        sViewsWithIds.put(2131363584, 8);
        sViewsWithIds.put(2131362306, 9);
        sViewsWithIds.put(2131365147, 10);
        sViewsWithIds.put(2131362953, 11);
    }

    public DetailPanelBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout once into a 12-slot array, which the private constructor
        // then unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private DetailPanelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (LottieAnimationView) bindings[4], (ConstraintLayout) bindings[6], (AppCompatButton) bindings[3], (TextView) bindings[1], (AppCompatImageView) bindings[5]);
        // Starts with every bit set, but invalidateAll at the end of the constructor replaces this
        // with 0x80. Every mask in executeBindings includes 0x80, so the first pass binds
        // everything.
        this.dirtyFlags = -1L;
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.titleText.setTag(null);
        this.animationView.setTag(null);
        this.actionButton.setTag(null);
        this.descriptionText.setTag(null);
        this.rootLayout5 = (ConstraintLayout) bindings[0];
        this.rootLayout5.setTag(null);
        this.closeButton.setTag(null);
        setRootTag(root);
        // Source ids 1 and 3 tell onItemClick which button was pressed; 2 identifies the
        // animation-end forwarder.
        this.closeClickListener = new ClickAdapter(this, 3);
        this.actionClickListener = new ClickAdapter(this, 1);
        this.checkedChangeListener = new InvokeForwarder(this, 2);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        boolean closeButtonViewVisible = false;
        CharSequence titleTextViewText = null;
        boolean animationViewVisible = false;
        boolean mode = false;
        CharSequence descriptionTextViewText = null;
        boolean actionButtonViewVisible = false;
        String actionButtonViewText = null;
        long dirtyFlags;
        // Copying and clearing the bits under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ItemViewModel viewModel = this.viewModel;
        // 0xff covers all eight bits, so the stream reads run only when some bit is set. Each
        // inner mask combines one stream bit with 0x40 and 0x80. Example: a new title value sets
        // 0x1; 0x1 & 0xc1 is non-zero, so only the title is re-read and rewritten.
        if ((0xffL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<CharSequence> stream = null;
                if (viewModel != null) {
                    stream = viewModel.getTitle();
                }
                // Moves the slot 0 observer onto the current stream, or drops it when there is no
                // model; later emissions come back through onFieldChange with local id 0.
                updateLiveDataRegistration(0, stream);
                if (stream != null) {
                    titleTextViewText = stream.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<Boolean> stream = null;
                if (viewModel != null) {
                    stream = viewModel.getActionEnabled();
                }
                updateLiveDataRegistration(1, stream);
                if (stream != null) {
                    // safeUnbox turns a null value into false, so a missing model or an unset
                    // stream leaves the button disabled.
                    actionButtonViewVisible = ViewDataBinding.safeUnbox(stream.getValue());
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<Boolean> stream = null;
                if (viewModel != null) {
                    stream = viewModel.getIconVisible();
                }
                updateLiveDataRegistration(2, stream);
                if (stream != null) {
                    closeButtonViewVisible = ViewDataBinding.safeUnbox(stream.getValue());
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<CharSequence> stream = null;
                if (viewModel != null) {
                    stream = viewModel.getDescription();
                }
                updateLiveDataRegistration(3, stream);
                if (stream != null) {
                    descriptionTextViewText = stream.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<DetailMode> stream = null;
                if (viewModel != null) {
                    stream = viewModel.getMode();
                }
                updateLiveDataRegistration(4, stream);
                DetailMode modeValue = null;
                if (stream != null) {
                    modeValue = stream.getValue();
                }
                // Only SHOW_SIMPLE passes true to setVisibleFlag for the root layout; any other
                // mode, a null value or a missing model yields false.
                mode = modeValue == DetailMode.SHOW_SIMPLE;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<String> stream = null;
                if (viewModel != null) {
                    stream = viewModel.getActionText();
                }
                updateLiveDataRegistration(5, stream);
                if (stream != null) {
                    actionButtonViewText = stream.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextViewText);
        }
        // Listeners are installed only on a full invalidation. They read whichever model is
        // current when an event fires, so a model change needs no rewiring.
        if ((dirtyFlags & 0x80L) != 0) {
            LottieBindings.setLottieEndAction(this.animationView, this.checkedChangeListener);
            this.actionButton.setOnClickListener(this.actionClickListener);
            this.closeButton.setOnClickListener(this.closeClickListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ViewBindingAdapter.setViewEnabled(this.actionButton, actionButtonViewVisible);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, actionButtonViewText);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, descriptionTextViewText);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ViewBindingAdapter.setVisibleFlag(this.rootLayout5, mode);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ViewBindingAdapter.setVisibleFlag(this.closeButton, closeButtonViewVisible);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including the 0x80 that invalidateAll leaves
            // before the first pass.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x80 alone is in every refresh mask.
            this.dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps an emission from slot N to bit 1 << N. Only the whole-object notification BR._all
        // counts; other field ids and unknown slots return false and set no bit.
        switch (localFieldId) {
            default:
                return false;
            case 0:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Only variable id 7 is accepted, the same id this class reports through
        // notifyPropertyChanged.
        if (variableId != 7) {
            return false;
        }
        setViewModel((ItemViewModel) object);
        return true;
    }

    @Override
    public final void onInvoke() {
        // Reads the model when the event fires, so an event that arrives with no model set is
        // dropped.
        ItemViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            ActionDispatcher.dispatch(viewModel.getAnimationEndEvent());
        }
    }

    @Override
    public final void setViewModel( ItemViewModel  object) {
        this.viewModel =  object;
        synchronized (this) {
             // 0x40 is in every stream mask, so the next pass re-reads and re-registers all six
             // streams on the new model but leaves the listeners as they are.
             this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Source 1 is the action button and dispatches the action-click event; source 3 is the
        // close button and dispatches the icon-click event; any other id does nothing.
        if (sourceId != 1) {
            if (sourceId == 3) {
                ItemViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getIconClickEvent());
                }
            }
        } else {
            ItemViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                ActionDispatcher.dispatch(viewModel.getActionClickEvent());
            }
        }
    }
}
