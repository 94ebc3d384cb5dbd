/*
 * Binds an ItemViewModel whose nine values are LiveData to a detail panel: title, subtitle,
 * description and footer text, action button text and enabled state, caption and icon visibility,
 * and whether the root is shown. Each LiveData is registered as a numbered local field, so a
 * change comes back through onFieldChange, sets that field's bit, and the next executeBindings
 * re-reads only the affected values. Button and icon clicks reach onItemClick and the animation
 * end reaches onInvoke; each turns the current view model's event into an ActionDispatcher call.
 */
package app.ui.binding;

import show.grip.R;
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

import app.lifecycle3.ActionDispatcher;
import app.binding6.LottieBindings;
import app.binding6.ViewBindingAdapter;
import app.ui.contract.DetailMode;
import app.ui.contract.ItemViewModel;
import app.listeners.ClickAdapter;
import app.listeners.InvokeForwarder;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements both callback interfaces itself so the three listener objects can route back here by
 * source id.
 */
public final class DetailBinding4 extends LottieStateBinding implements InvokeForwarder.InvokeCallback, ClickAdapter.Callback {

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Source id 1: action button clicks.
     */
    public final ClickAdapter callback1;
    /**
     * Source id 2: the end of the Lottie animation.
     */
    public final InvokeForwarder callback2;
    /**
     * Source id 3: icon clicks.
     */
    public final ClickAdapter callback3;
    /**
     * Bits 0 to 8 mark the nine LiveData fields (set in onFieldChange), bit 9 (512) a new view
     * model and bit 10 (1024) a full rebind. Starting at -1 sets every bit until the constructor's
     * invalidateAll replaces it with 1024.
     */
    public long dirtyFlags = -1L;
    /**
     * Views in slots 9 to 14 are found by id only so mapBindings places them; slot 9 is handed to
     * the parent, but no value is bound to any of them here.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.loop_view, 9);
        viewIndexes.put(R.id.lottieView, 10);
        viewIndexes.put(R.id.clearView, 11);
        viewIndexes.put(R.id.downloadButton, 12);
        viewIndexes.put(R.id.iconView, 13);
        viewIndexes.put(R.id.shareView, 14);
    }

    public DetailBinding4(DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills a 15-slot array: slot 0 is the root, slots 1 to 8 are the tagged views
        // bound here, and slots 9 to 14 come from viewIndexes.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, null, viewIndexes));
    }

    private DetailBinding4(DataBindingComponent bindingComponent, @NonNull View view, Object[] views) {
        super(bindingComponent, view, (TextView) views[3], (AppCompatButton) views[6], (TextView) views[5], (LottieAnimationView) views[7], (ConstraintLayout) views[9], (TextView) views[4], (TextView) views[2], (TextView) views[1], (AppCompatImageView) views[8]);
        // The tags were needed only to locate the views during mapping and are cleared once each
        // view is held in a field.
        this.captionText.setTag(null);
        this.actionButton.setTag(null);
        this.detailText.setTag(null);
        this.animationView.setTag(null);
        this.footerText.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(view);
        // Listeners are built once with fixed source ids; executeBindings attaches them only on a
        // full rebind.
        this.callback2 = new InvokeForwarder(this, 2);
        this.callback3 = new ClickAdapter(this, 3);
        this.callback1 = new ClickAdapter(this, 1);
        // Schedules the first full bind; until it runs the views show only what the layout itself
        // declares.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        LiveData<?> titleData;
        LiveData<?> actionEnabledData;
        LiveData<?> subtitleData;
        LiveData<?> iconVisibleData;
        LiveData<?> modeData;
        LiveData<?> actionTextData;
        LiveData<?> captionVisibleData;
        LiveData<?> descriptionData;
        LiveData<?> messageData;
        CharSequence title;
        CharSequence subtitle;
        CharSequence description;
        CharSequence message;
        boolean actionEnabled;
        boolean iconVisible;
        boolean showDetail;
        int captionVisibility;
        String actionText;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemViewModel itemViewModel = this.viewModel;
        // 2047 covers bits 0 to 10; if none is set, every value keeps its default and every setter
        // below is skipped by the same masks.
        if ((2047 & flags) != 0) {
            // Each mask is 1536 (full rebind or new view model) plus one field bit; 1537 = 1024 +
            // 512 + 1 selects the title.
            if ((flags & 1537) != 0) {
                if (itemViewModel != null) {
                    titleData = itemViewModel.getTitle();
                } else {
                    titleData = null;
                }
                // Registering slot 0 again moves the observer to the current LiveData, or drops it
                // for null, so later title changes report as local field 0.
                updateLiveDataRegistration(0, titleData);
                if (titleData != null) {
                    title = (CharSequence) titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((flags & 1538) != 0) {
                if (itemViewModel != null) {
                    actionEnabledData = itemViewModel.getActionEnabled();
                } else {
                    actionEnabledData = null;
                }
                updateLiveDataRegistration(1, actionEnabledData);
                // safeUnbox turns a null Boolean into false, so with no view model or no value the
                // button is disabled.
                actionEnabled = ViewDataBinding.safeUnbox(actionEnabledData != null ? (Boolean) actionEnabledData.getValue() : null);
            } else {
                actionEnabled = false;
            }
            if ((flags & 1540) != 0) {
                if (itemViewModel != null) {
                    subtitleData = itemViewModel.getSubtitle();
                } else {
                    subtitleData = null;
                }
                updateLiveDataRegistration(2, subtitleData);
                if (subtitleData != null) {
                    subtitle = (CharSequence) subtitleData.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            if ((flags & 1544) != 0) {
                if (itemViewModel != null) {
                    iconVisibleData = itemViewModel.getIconVisible();
                } else {
                    iconVisibleData = null;
                }
                updateLiveDataRegistration(3, iconVisibleData);
                iconVisible = ViewDataBinding.safeUnbox(iconVisibleData != null ? (Boolean) iconVisibleData.getValue() : null);
            } else {
                iconVisible = false;
            }
            if ((flags & 1552) != 0) {
                if (itemViewModel != null) {
                    modeData = itemViewModel.getMode();
                } else {
                    modeData = null;
                }
                updateLiveDataRegistration(4, modeData);
                // The root is shown only when the mode value is exactly SHOW_DETAIL; a null model,
                // null LiveData or null value hides it.
                if ((modeData != null ? (DetailMode) modeData.getValue() : null) == DetailMode.SHOW_DETAIL) {
                    showDetail = true;
                } else {
                    showDetail = false;
                }
            } else {
                showDetail = false;
            }
            if ((flags & 1568) != 0) {
                if (itemViewModel != null) {
                    actionTextData = itemViewModel.getActionText();
                } else {
                    actionTextData = null;
                }
                updateLiveDataRegistration(5, actionTextData);
                if (actionTextData != null) {
                    actionText = (String) actionTextData.getValue();
                } else {
                    actionText = null;
                }
            } else {
                actionText = null;
            }
            if ((flags & 1600) != 0) {
                if (itemViewModel != null) {
                    captionVisibleData = itemViewModel.getCaptionVisible();
                } else {
                    captionVisibleData = null;
                }
                updateLiveDataRegistration(6, captionVisibleData);
                boolean captionVisible = ViewDataBinding.safeUnbox(captionVisibleData != null ? (Boolean) captionVisibleData.getValue() : null);
                if ((flags & 1600) != 0) {
                    if (captionVisible) {
                        flags |= 4096;
                    } else {
                        flags |= 2048;
                    }
                }
                // GONE rather than INVISIBLE, so a hidden caption takes no space.
                captionVisibility = captionVisible ? View.VISIBLE : View.GONE;
            } else {
                // captionText is written only under the same 1600 mask, so this default is never
                // applied.
                captionVisibility = 0;
            }
            if ((flags & 1664) != 0) {
                if (itemViewModel != null) {
                    descriptionData = itemViewModel.getDescription();
                } else {
                    descriptionData = null;
                }
                updateLiveDataRegistration(7, descriptionData);
                description = descriptionData != null ? (CharSequence) descriptionData.getValue() : null;
            } else {
                description = null;
            }
            if ((flags & 1792) != 0) {
                if (itemViewModel != null) {
                    messageData = itemViewModel.getMessage();
                } else {
                    messageData = null;
                }
                updateLiveDataRegistration(8, messageData);
                if (messageData != null) {
                    message = (CharSequence) messageData.getValue();
                } else {
                    message = null;
                }
            } else {
                message = null;
            }
        } else {
            // Nothing is dirty, so none of these defaults reaches a view.
            captionVisibility = 0;
            subtitle = null;
            showDetail = false;
            actionEnabled = false;
            iconVisible = false;
            message = null;
            description = null;
            actionText = null;
            title = null;
        }
        if ((flags & 1600) != 0) {
            this.captionText.setVisibility(captionVisibility);
        }
        if ((flags & 1538) != 0) {
            ViewBindingAdapter.setViewEnabled(this.actionButton, actionEnabled);
        }
        // The callback objects never change, so they are attached once per full rebind and not
        // when only data changes.
        if ((1024 & flags) != 0) {
            this.actionButton.setOnClickListener(this.callback1);
            // callback2 forwards the animation's end to onInvoke.
            LottieBindings.setLottieEndAction(this.animationView, this.callback2);
            this.iconView.setOnClickListener(this.callback3);
        }
        if ((1568 & flags) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, actionText);
        }
        if ((flags & 1664) != 0) {
            TextViewBindingAdapter.setText(this.detailText, description);
        }
        if ((flags & 1792) != 0) {
            TextViewBindingAdapter.setText(this.footerText, message);
        }
        if ((flags & 1552) != 0) {
            ViewBindingAdapter.setVisibleFlag(this.rootLayout, showDetail);
        }
        if ((flags & 1540) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((flags & 1537) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((flags & 1544) != 0) {
            ViewBindingAdapter.setVisibleFlag(this.iconView, iconVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit; because every mask includes 1024, this alone re-reads
            // all nine values and reattaches the listeners.
            this.dirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, and the bit set is
        // 1 shifted left by it: slot 4 (mode) sets 16, which the 1552 mask picks up.
        switch (localFieldId) {
            case 0: {
                LiveData<?> titleData = (LiveData<?>) object;
                // Only a whole-value change (BR._all) marks the field dirty; any other field id
                // returns false and causes no rebind.
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                LiveData<?> actionEnabledData = (LiveData<?>) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                LiveData<?> subtitleData = (LiveData<?>) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                LiveData<?> iconVisibleData = (LiveData<?>) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                LiveData<?> modeData = (LiveData<?>) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                LiveData<?> actionTextData = (LiveData<?>) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                LiveData<?> captionVisibleData = (LiveData<?>) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                    }
                    return true;
                }
                return false;
            }
            case 7: {
                LiveData<?> descriptionData = (LiveData<?>) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 128;
                    }
                    return true;
                }
                return false;
            }
            case 8: {
                LiveData<?> messageData = (LiveData<?>) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 256;
                    }
                    return true;
                }
                return false;
            }
            // Ids outside 0 to 8 are never registered by this binding.
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // The variable id is not checked; a non-null object that isn't an ItemViewModel throws
        // ClassCastException.
        setViewModel((ItemViewModel) object);
        return true;
    }

    @Override
    public final void onInvoke() {
        // The view model is read when the animation ends, so a model replaced meanwhile dispatches
        // the new model's event; with none set nothing happens.
        ItemViewModel itemViewModel = this.viewModel;
        if (itemViewModel != null) {
            ActionDispatcher.dispatch(itemViewModel.getAnimationEndEvent());
        }
    }

    @Override
    public final void setViewModel(ItemViewModel itemViewModel) {
        this.viewModel = itemViewModel;
        synchronized (this) {
            // Bit 9 alone is enough: every field mask includes 512, so all nine LiveData are
            // fetched from the new model and registered again.
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Source 1 is the action button and 3 the icon, matching the ids given in the constructor;
        // any other id does nothing, as does a click with no view model.
        if (sourceId != 1) {
            if (sourceId == 3) {
                ItemViewModel itemViewModel = this.viewModel;
                if (itemViewModel != null) {
                    ActionDispatcher.dispatch(itemViewModel.getIconClickEvent());
                }
            }
        } else {
            ItemViewModel itemViewModel = this.viewModel;
            if (itemViewModel != null) {
                ActionDispatcher.dispatch(itemViewModel.getActionClickEvent());
            }
        }
    }
}
