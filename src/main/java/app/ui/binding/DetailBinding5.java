/*
 * Binds a DetailViewModel's sixteen LiveData values to the detail layout's text views, icons,
 * buttons, animation and two containers, and turns clicks into actions sent through
 * ActionDispatcher. setViewModel or a LiveData change sets bits in dirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits under a lock, re-reads and re-registers
 * only the LiveData whose bits are set, and pushes the values into the matching views. Listeners
 * are attached only on a full rebind. Click and animation callbacks read the view model when they
 * fire and do nothing while it is null.
 */
package app.ui.binding;

import show.grip.R;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding6.LottieBindings;
import app.binding6.ViewBindingAdapter;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.listeners.InvokeForwarder;
import app.ui.contract.DetailViewModel;

/**
 * Each listener is built with this binding and a number; the numbers 1, 2 and 4 match the cases in
 * onItemClick, and 3 is used only by checkListener.
 */
public final class DetailBinding5 extends LottieStatusBinding implements InvokeForwarder.InvokeCallback, ClickAdapter.Callback {

    /**
     * UI element references for dynamic content and user interactions.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Taken from mapped slot 9; executeBindings shows it or sets it GONE from getBottomVisible.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * Event listener instances for user interaction handling.
     */
    public final ClickAdapter firstClickListener;
    /**
     * Number 4; attached to infoIcon on a full rebind, and case 4 of onItemClick dispatches
     * getInfoAction.
     */
    public final ClickAdapter clickListener;
    public final ClickAdapter secondClickListener;
    /**
     * Number 3; set as the animation view's end action through LottieBindings on a full rebind,
     * and onInvoke is the InvokeCallback method this class provides.
     */
    public final InvokeForwarder checkListener;

    /**
     * View identifiers for layout components.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports pending work before the first pass. Bits 0 to 15
     * each mark one LiveData, in the order of the cases in onFieldChange. Bit 16 (65536) marks a new view
     * model, and bit 17 (131072) marks a full rebind.
     */
    public long dirtyFlags = -1L;

    /**
     * Maps view ids to their binding indices.
     */
    static {
        // These three views are found by id and fill slots 13 to 15 of the sixteen-slot array the
        // constructor reads, after slots 0 to 12.
        sViewsWithIds.put(R.id.middle_container, 13);
        sViewsWithIds.put(R.id.content_view, 14);
        sViewsWithIds.put(R.id.bottom_container, 15);
    }

    /**
     * Creates the binding for the given root view.
     */
    public DetailBinding5(DataBindingComponent bindingComponent, @NonNull View rootView) {
        // mapBindings walks the view tree into an array of 16 slots; the null means no included
        // layouts, and sViewsWithIds supplies the id-based slots.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 16, null,
                sViewsWithIds));
    }

    /**
     * Private constructor that sets up all components and listeners.
     */
    private DetailBinding5(DataBindingComponent bindingComponent, View rootView, Object[] components) {
        // Slots 1 to 8 and 10 to 12 become the parent's views, slots 0 and 9 become the two
        // containers kept here, and slots 13 to 15 are only read into locals.
        super(bindingComponent, rootView, (TextView) components[5],
                (LottieAnimationView) components[8], (AppCompatButton) components[6],
                (ImageView) components[2], (TextView) components[4],
                (AppCompatButton) components[7], (TextView) components[11],
                (TextView) components[10], (AppCompatTextView) components[3],
                (ImageView) components[1], (AppCompatImageView) components[12]);

        // Initialize UI components
        ConstraintLayout contentSheet = (ConstraintLayout) components[14];
        LinearLayoutCompat layoutCompat = (LinearLayoutCompat) components[15];
        ConstraintLayout constraintLayout = (ConstraintLayout) components[13];
        // Each captured view's tag is reset to null here; the root is tagged separately by
        // setRootTag below.
        this.titleView.setTag(null);
        this.animationView.setTag(null);
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        // Slot 0 becomes contentLayout, shown or hidden from getContentVisible; slot 9 becomes
        // bottomLayout.
        this.contentLayout = (ConstraintLayout) components[0];
        this.contentLayout.setTag(null);
        this.bottomLayout = (ConstraintLayout) components[9];
        this.bottomLayout.setTag(null);
        this.secondaryButton.setTag(null);
        this.priceView.setTag(null);
        this.detailView.setTag(null);
        this.badgeView.setTag(null);
        this.closeIcon.setTag(null);
        this.infoIcon.setTag(null);

        // Stores this binding on the root view, which is how DataBindingUtil.getBinding finds it
        // later.
        setRootTag(rootView);

        // Initialize event listeners
        this.checkListener = new InvokeForwarder(this, 3);
        this.clickListener = new ClickAdapter(this, 4);
        this.firstClickListener = new ClickAdapter(this, 1);
        this.secondClickListener = new ClickAdapter(this, 2);

        // Runs last, after every final field is set: it replaces the initial all-ones value with
        // bit 17 alone, so the first pass reads every LiveData and attaches the listeners built
        // above.
        invalidateAll();
    }

    /**
     * Executes all UI bindings and updates the display based on current ViewModel state.
     */
    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the same lock that onFieldChange and setViewModel
        // use, so a change arriving during this pass sets fresh bits and is picked up by a later
        // pass instead of being lost.
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Read once so the whole pass uses one view model; when it is null every getter is
        // skipped, each LiveData slot is unregistered, and views get null text, null drawables and
        // false or hidden states.
        DetailViewModel viewModel = this.mViewModel;

        // Text properties
        CharSequence detail = null;
        CharSequence title = null;
        CharSequence price = null;
        CharSequence subtitle = null;

        // String properties
        String badgeText = null;
        String buttonText = null;

        // Visibility flags
        boolean actionEnabled = false, actionVisible = false;
        boolean contentVisible = false;
        boolean infoEnabled = false, secondaryEnabled = false;
        // 0 equals View.VISIBLE, but each of these is applied only when its own block computed it,
        // since the apply step checks the same mask.
        int contentVisibility = 0, bottomVisibilityValue = 0, subtitleVisibilityValue = 0;

        // Drawable resources
        Drawable icon = null, closeIconDrawable = null, subtitleDrawable = null;

        // Update data binding values if any changes occurred
        if ((flags & 262143L) != 0L) {
            // Each block's mask is its own LiveData bit plus bits 16 and 17; for example 196609 is
            // 1 + 65536 + 131072, so the detail text is re-read when its LiveData fired, when the
            // view model changed, or on a full rebind.
            if ((flags & 196609L) != 0L) {
                LiveData<CharSequence> detailSource = viewModel != null ? viewModel.getDetail() : null;
                // Swaps the LiveData watched in slot 0 for the current one, or drops it when null,
                // so a later change of that LiveData reaches onFieldChange with index 0 and sets
                // bit 0.
                updateLiveDataRegistration(0, detailSource);
                detail = detailSource != null ? detailSource.getValue() : null;
            }

            // Handle bottom visibility
            if ((flags & 196610L) != 0L) {
                LiveData<Boolean> source = viewModel != null ? viewModel.getBottomVisible() : null;
                updateLiveDataRegistration(1, source);
                // The value goes through safeUnbox before use, so a LiveData that is null or has no value
                // is never unboxed directly here.
                boolean val = ViewDataBinding.safeUnbox(source != null ? source.getValue() : null);
                if ((flags & 196610L) != 0L) {
                    flags |= val ? 8388608L : 4194304L;
                }
                // GONE also frees the container's space; for example, a getBottomVisible that
                // holds false or holds no value yet gives GONE.
                bottomVisibilityValue = val ? View.VISIBLE : View.GONE;
            }

            // Badge text
            if ((flags & 196612L) != 0L) {
                LiveData<String> source = viewModel != null ? viewModel.getBadgeText() : null;
                updateLiveDataRegistration(2, source);
                badgeText = source != null ? source.getValue() : null;
            }

            // Action visible, applied to both buttons
            if ((flags & 196616L) != 0L) {
                LiveData<Boolean> source = viewModel != null ? viewModel.getActionVisible() : null;
                updateLiveDataRegistration(3, source);
                // A null Boolean unboxes to false, so both buttons stay hidden until this LiveData
                // holds true.
                actionVisible = ViewDataBinding.safeUnbox(source != null ? source.getValue() : null);
            }

            // Price
            if ((flags & 196624L) != 0L) {
                LiveData<CharSequence> source = viewModel != null ? viewModel.getPrice() : null;
                updateLiveDataRegistration(4, source);
                price = source != null ? source.getValue() : null;
            }

            // Info enabled
            if ((flags & 196640L) != 0L) {
                LiveData<Boolean> source = viewModel != null ? viewModel.getInfoEnabled() : null;
                updateLiveDataRegistration(5, source);
                infoEnabled = ViewDataBinding.safeUnbox(source != null ? source.getValue() : null);
            }

            // Action text
            if ((flags & 196672L) != 0L) {
                LiveData<String> source = viewModel != null ? viewModel.getButtonText() : null;
                updateLiveDataRegistration(6, source);
                buttonText = source != null ? source.getValue() : null;
            }

            // Close icon
            if ((flags & 196736L) != 0L) {
                LiveData<Drawable> source = viewModel != null ? viewModel.getCloseIconDrawable() : null;
                updateLiveDataRegistration(7, source);
                closeIconDrawable = source != null ? source.getValue() : null;
            }

            // Subtitle visibility
            if ((flags & 196864L) != 0L) {
                LiveData<Boolean> source = viewModel != null ? viewModel.getSubtitleVisible() : null;
                updateLiveDataRegistration(8, source);
                boolean val = ViewDataBinding.safeUnbox(source != null ? source.getValue() : null);
                if ((flags & 196864L) != 0L) {
                    flags |= val ? 2097152L : 1048576L;
                }
                // Unlike the two containers, a hidden subtitle is INVISIBLE and keeps its space;
                // false or no value gives INVISIBLE.
                subtitleVisibilityValue = val ? View.VISIBLE : View.INVISIBLE;
            }

            // Subtitle background drawable
            if ((flags & 197120L) != 0L) {
                LiveData<Drawable> source = viewModel != null ? viewModel.getSubtitleDrawable() : null;
                updateLiveDataRegistration(9, source);
                subtitleDrawable = source != null ? source.getValue() : null;
            }

            // Icon drawable
            if ((flags & 197632L) != 0L) {
                LiveData<Drawable> source = viewModel != null ? viewModel.getIcon() : null;
                updateLiveDataRegistration(10, source);
                icon = source != null ? source.getValue() : null;
            }

            // Action enabled
            if ((flags & 198656L) != 0L) {
                LiveData<Boolean> source = viewModel != null ? viewModel.getActionEnabled() : null;
                updateLiveDataRegistration(11, source);
                actionEnabled = ViewDataBinding.safeUnbox(source != null ? source.getValue() : null);
            }

            // Secondary enabled
            if ((flags & 200704L) != 0L) {
                LiveData<Boolean> source = viewModel != null ? viewModel.getSecondaryEnabled() : null;
                updateLiveDataRegistration(12, source);
                secondaryEnabled = ViewDataBinding.safeUnbox(source != null ? source.getValue() : null);
            }

            // Title
            if ((flags & 204800L) != 0L) {
                LiveData<CharSequence> source = viewModel != null ? viewModel.getTitle() : null;
                updateLiveDataRegistration(13, source);
                title = source != null ? source.getValue() : null;
            }

            // Content visibility
            if ((flags & 212992L) != 0L) {
                LiveData<Boolean> source = viewModel != null ? viewModel.getContentVisible() : null;
                updateLiveDataRegistration(14, source);
                contentVisible = ViewDataBinding.safeUnbox(source != null ? source.getValue() : null);
                if ((flags & 212992L) != 0L) {
                    flags |= contentVisible ? 524288L : 262144L;
                }
                // contentLayout follows this value: true gives VISIBLE, while false or no value
                // gives GONE.
                contentVisibility = contentVisible ? View.VISIBLE : View.GONE;
            }

            // Subtitle text
            if ((flags & 229376L) != 0L) {
                LiveData<CharSequence> source = viewModel != null ? viewModel.getSubtitle() : null;
                updateLiveDataRegistration(15, source);
                subtitle = source != null ? source.getValue() : null;
            }
        }

        // Apply data bindings
        if ((flags & 204800L) != 0L) {
            // Each apply check uses the same mask as the block that read its value; if the two
            // masks drifted apart, a pass could push a null or false default into a view whose
            // data did not change.
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // Bit 17 alone: listeners are attached only on a full rebind from invalidateAll, not when
        // just the view model or a LiveData changed, which is why the callbacks read mViewModel at
        // click time.
        if ((flags & 131072L) != 0L) {
            LottieBindings.setLottieEndAction(this.animationView, checkListener);
            this.actionButton.setOnClickListener(this.firstClickListener);
            this.secondaryButton.setOnClickListener(this.secondClickListener);
            this.infoIcon.setOnClickListener(this.clickListener);
        }
        if ((flags & 196616L) != 0L) {
            ViewBindingAdapter.setVisibleFlag(this.actionButton, actionVisible);
            ViewBindingAdapter.setVisibleFlag(this.secondaryButton, actionVisible);
        }
        if ((flags & 196672L) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
            TextViewBindingAdapter.setText(this.secondaryButton, buttonText);
        }
        // Only actionButton follows actionEnabled; secondaryButton gets its enabled state from
        // secondaryEnabled further down, while both buttons share visibility and text.
        if ((flags & 198656L) != 0L) {
            ViewBindingAdapter.setViewEnabled(this.actionButton, actionEnabled);
        }
        if ((flags & 197632L) != 0L) {
            this.iconView.setImageDrawable(icon);
        }
        // The subtitle's background, text and visibility come from three separate LiveData, so
        // each can change without touching the others.
        if ((flags & 197120L) != 0L) {
            this.subtitleView.setBackground(subtitleDrawable);
        }
        if ((flags & 229376L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((flags & 196864L) != 0L) {
            this.subtitleView.setVisibility(subtitleVisibilityValue);
        }
        if ((flags & 212992L) != 0L) {
            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((flags & 196610L) != 0L) {
            this.bottomLayout.setVisibility(bottomVisibilityValue);
        }
        if ((flags & 200704L) != 0L) {
            ViewBindingAdapter.setViewEnabled(this.secondaryButton, secondaryEnabled);
        }
        if ((flags & 196624L) != 0L) {
            TextViewBindingAdapter.setText(this.priceView, price);
        }
        if ((flags & 196609L) != 0L) {
            TextViewBindingAdapter.setText(this.detailView, detail);
        }
        if ((flags & 196612L) != 0L) {
            TextViewBindingAdapter.setText(this.badgeView, badgeText);
        }
        if ((flags & 196736L) != 0L) {
            // The close drawable is set as the view's background, whereas iconView receives its
            // drawable as the image.
            this.closeIcon.setBackground(closeIconDrawable);
        }
        if ((flags & 196640L) != 0L) {
            ViewBindingAdapter.setViewEnabled(this.infoIcon, infoEnabled);
        }
    }

    /**
     * Checks if this binding has pending data binding operations.
     */
    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero value, including the initial -1, means a pass is due.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; dropping any pending bits loses nothing, because bit 17
            // alone passes every mask in executeBindings.
            this.dirtyFlags = 131072L;
        }
        // requestRebind schedules executeBindings rather than running it in this call.
        requestRebind();
    }

    /**
     * Handles field changes for different LiveData properties to trigger appropriate updates.
     */
    @Override
    public final boolean onFieldChange(int fieldIndex, Object value, int fieldId) {
        // Each case turns LiveData slot n into bit 2 to the power n: slot 4, the price, sets 16,
        // and executeBindings then runs only blocks whose mask holds 16, reading the price and
        // updating priceView.
        switch (fieldIndex) {
            case 0:
                LiveData<CharSequence> detailData = (LiveData<CharSequence>) value;
                // Only BR._all sets the bit; returning true asks the framework for a rebind, while
                // any other field id leaves the flags untouched and returns false.
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;

            case 1:
                LiveData<Boolean> bottomVisibleData = (LiveData<Boolean>) value;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;

            case 2:
                LiveData<String> badgeTextData = (LiveData<String>) value;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;

            case 3:
                LiveData<Boolean> actionVisibleData = (LiveData<Boolean>) value;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;

            case 4:
                LiveData<CharSequence> priceData = (LiveData<CharSequence>) value;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 16L;
                    }
                    return true;
                }
                return false;

            case 5:
                LiveData<Boolean> infoEnabledData = (LiveData<Boolean>) value;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 32L;
                    }
                    return true;
                }
                return false;

            case 6:
                LiveData<String> buttonTextData = (LiveData<String>) value;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 64L;
                    }
                    return true;
                }
                return false;

            case 7:
                LiveData<Drawable> closeIconData = (LiveData<Drawable>) value;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 128L;
                    }
                    return true;
                }
                return false;

            case 8:
                LiveData<Boolean> subtitleVisibleData = (LiveData<Boolean>) value;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 256L;
                    }
                    return true;
                }
                return false;
            case 9:
                LiveData<Drawable> subtitleDrawableData = (LiveData<Drawable>) value;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 512L;
                    }
                    return true;
                }
                return false;

            case 10:
                LiveData<Drawable> iconData = (LiveData<Drawable>) value;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 1024L;
                    }
                    return true;
                }
                return false;

            case 11:
                LiveData<Boolean> actionEnabledData = (LiveData<Boolean>) value;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 2048L;
                    }
                    return true;
                }
                return false;

            case 12:
                LiveData<Boolean> secondaryEnabledData = (LiveData<Boolean>) value;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 4096L;
                    }
                    return true;
                }
                return false;

            case 13:
                LiveData<CharSequence> titleData = (LiveData<CharSequence>) value;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 8192L;
                    }
                    return true;
                }
                return false;

            case 14:
                LiveData<Boolean> contentVisibleData = (LiveData<Boolean>) value;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 16384L;
                    }
                    return true;
                }
                return false;

            case 15:
                LiveData<CharSequence> subtitleData = (LiveData<CharSequence>) value;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 32768L;
                    }
                    return true;
                }
                return false;
            // No LiveData is registered at an index outside 0 to 15, so any other index is
            // ignored.
            default:
                return false;
        }
    }

    /**
     * Sets the variable value for data binding framework.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 7, the view model, is accepted; for any other id the value is ignored
        // and false tells the caller nothing was set.
        if (variableId != 7) {
            return false;
        }
        // The cast throws ClassCastException if id 7 carries a value that is not a
        // DetailViewModel.
        setViewModel((DetailViewModel) value);
        return true;
    }

    /**
     * Called back through the listener attached to the animation view.
     */
    @Override
    public final void onInvoke() {
        // Reads the current view model at call time, so after setViewModel the callback already
        // targets the new one; with no view model the call does nothing.
        DetailViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            ActionDispatcher.dispatch(viewModel.getAnimationAction());
        }
    }

    /**
     * Sets the ViewModel for this binding.
     */
    @Override
    public final void setViewModel(DetailViewModel viewModel) {
        // Passing null detaches the view model: the next pass unregisters all sixteen LiveData
        // slots and clears the views.
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 16 is in every read mask, so the next pass re-reads and re-registers all sixteen
            // LiveData, yet skips the listener step that needs bit 17.
            this.dirtyFlags |= 65536L;
        }
        // Notifies observers of this binding that property 7 changed, the same id setVariable
        // accepts.
        notifyPropertyChanged(7);
        requestRebind();
    }

    /**
     * Handles click events from connected views through the click interface.
     */
    @Override
    public final void onItemClick(int buttonId, View view) {
        DetailViewModel viewModel;
        // Cases 1 and 2 are the numbers of the listeners on actionButton and secondaryButton and
        // both dispatch getButtonAction, so the two buttons send the same action; case 4, on
        // infoIcon, dispatches getInfoAction.
        switch (buttonId) {
            case 1:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getButtonAction());
                }
                break;
            case 2:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getButtonAction());
                }
                break;
            case 4:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getInfoAction());
                }
                break;
            // Number 3 is not used by any click listener; it and any unknown number do nothing
            // here.
            default:
                break;
        }
    }
}
