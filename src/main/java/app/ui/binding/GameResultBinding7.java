/*
 * Mirrors ten LiveData values of a ResultViewModel onto a result layout: text and text color for
 * two labels, visibility for a title and for two pairs of icons, image resources for two icons,
 * and whether the count-down button runs. Each LiveData owns one bit of mDirtyFlags from 0x1 to
 * 0x200, the view model owns 0x400 and invalidateAll owns 0x800. executeBindings takes and clears
 * the bits under a lock and updates only the views behind the set bits. A click on the action
 * button, a click on the count-down button and the count-down's finish are each passed through
 * ActionDispatcher to a value taken from the view model, and are ignored while no view model is
 * set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding6.ImageViewBindings;
import app.binding6.ViewAdapters;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.listeners.CountDownAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.contract.ResultViewModel;
import show.grip.presentation.shared.view.GameResultCountDownButton;

/**
 * Acts as the callback for both of its click adapters and for its count-down adapter.
 */
public final class GameResultBinding7 extends GameResultBinding6 implements CountDownAdapter.Callback, ClickAdapter.Callback {

    /**
     * Maps view ids to slots 12–16 of the array that mapBindings fills. None of those slots is
     * read in this class.
     */
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131363162, 12);
        viewIndexMap.put(2131364508, 13);
        viewIndexMap.put(2131365351, 14);
        viewIndexMap.put(2131364148, 15);
        viewIndexMap.put(2131362233, 16);
    }
    /**
     * Pending bits, one per input: 0x1 getButtonEnabled, 0x2 getRightWins, 0x4 getRightIcon, 0x8
     * getLeftIcon, 0x10 isDraw, 0x20 getLeftWins, 0x40 getLeftScoreText, 0x80 getRightColor, 0x100
     * getRightScoreText, 0x200 getLeftColor, 0x400 view model, 0x800 full rebind. The -1 start
     * value is overwritten by invalidateAll in the constructor. It is only read or written inside
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText4;
    // listeners
    public final ClickAdapter closeClickListener;
    public final CountDownAdapter countdownListener;
    public final ClickAdapter retryClickListener;

    public GameResultBinding7(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots cover indices 0–16. Slots 0–11 are cast in the private constructor and
        // slots 12–16 come from viewIndexMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIndexMap));
    }
    private GameResultBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout. Slot 10 is the only AppCompatButton, slot 11 the
        // count-down button and slot 2 the AppCompatTextView. Slots 5, 1, 8 and 3 are the four
        // superclass ImageViews.
        super(bindingComponent, root
            , (AppCompatButton) bindings[10]
            , (GameResultCountDownButton) bindings[11]
            , (AppCompatTextView) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[8]
            , (ImageView) bindings[3]
            );
        // Clears the tags that mapBindings matched on for every bound view, including the root.
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // badgeIcon, countText, iconView and titleText4 are declared only in this class, so they
        // are read from slots 7, 9, 4 and 6 here rather than passed to the superclass.
        this.badgeIcon = (ImageView) bindings[7];
        this.badgeIcon.setTag(null);
        this.countDownButton.setTag(null);
        this.countText = (TextView) bindings[9];
        this.countText.setTag(null);
        this.iconFirst.setTag(null);
        this.iconFourth.setTag(null);
        this.iconSecond.setTag(null);
        this.iconThird.setTag(null);
        this.iconView = (ImageView) bindings[4];
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        this.titleText4 = (TextView) bindings[6];
        this.titleText4.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.countdownListener = new CountDownAdapter(this, 3);
        this.closeClickListener = new ClickAdapter(this, 1);
        this.retryClickListener = new ClickAdapter(this, 2);
        // Sets 0x800, so the first pass attaches every listener and reads all ten LiveData values.
        invalidateAll();
    }

    /**
     * Every variableId is taken as the view model. The value must be a ResultViewModel or null,
     * otherwise the cast throws ClassCastException. The method always returns true.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        setViewModel((ResultViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(ResultViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x400 is part of every LiveData mask from 0xc01 to 0xe00, so a new view model
            // re-reads all ten values. It leaves the listeners alone, because those need 0x800.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(7);
        // Asks for a later executeBindings pass instead of touching views inside this setter.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings, and slot n
        // sets bit 1 << n. For example, slot 6 (getLeftScoreText) sets 0x40 and slot 9
        // (getLeftColor) sets 0x200. Slots outside 0–9 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActionEnabled((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelBadgeVisible((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelIconThirdResource((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelIconFirstResource((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelTitleVisible((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelIconVisible((LiveData) object, fieldId);
            case 6 :
                return onChangeViewModelTitleText((LiveData) object, fieldId);
            case 7 :
                return onChangeViewModelCountTextColor((LiveData) object, fieldId);
            case 8 :
                return onChangeViewModelCountText((LiveData) object, fieldId);
            case 9 :
                return onChangeViewModelTitleTextColor((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) counts, and any other fieldId returns false. Each of the
     * ten handlers follows this pattern for its own bit.
     */
    private boolean onChangeViewModelActionEnabled(LiveData ViewModelActionEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBadgeVisible(LiveData ViewModelBadgeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconThirdResource(LiveData ViewModelIconThirdResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconFirstResource(LiveData ViewModelIconFirstResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleVisible(LiveData ViewModelTitleVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconVisible(LiveData ViewModelIconVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(LiveData ViewModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountTextColor(LiveData ViewModelCountTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountText(LiveData ViewModelCountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleTextColor(LiveData ViewModelTitleTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        LiveData viewModelActionEnabled = null;
        boolean viewModelActionEnabledValue = false;
        LiveData viewModelBadgeVisible = null;
        int badgeVisibility = 0;
        LiveData viewModelIconThirdResource = null;
        int viewModelIconThirdResourceValue = 0;
        LiveData viewModelIconFirstResource = null;
        int viewModelIconFirstResourceValue = 0;
        LiveData viewModelTitleVisible = null;
        int titleVisibility = 0;
        LiveData viewModelIconVisible = null;
        int iconVisibility = 0;
        CharSequence viewModelTitleTextGetValue = null;
        LiveData viewModelTitleText = null;
        LiveData viewModelCountTextColor = null;
        int viewModelCountTextColorValue = 0;
        CharSequence viewModelCountTextGetValue = null;
        LiveData viewModelCountText = null;
        LiveData viewModelTitleTextColor = null;
        int viewModelTitleTextColorValue = 0;

        // Taking a snapshot of the bits and clearing them under the lock means a change during
        // this pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            // Read from dirty flags.
            dirtyFlags = mDirtyFlags;
            // Clear dirty flags.
            mDirtyFlags = 0x0L;
        }
        // Read once, so every block in this pass sees the same view model even if setViewModel
        // runs meanwhile.
        ResultViewModel viewModel1 = this.viewModel;
        // 0xfff means any bit is set. Each inner mask is 0xc00 (view model plus full rebind) plus
        // one LiveData bit. Example: getRightScoreText changes, so onFieldChange slot 8 sets
        // 0x100, and only the 0xd00 block runs, which updates countText's text and nothing else.
        if ((dirtyFlags & (0xfffL)) != 0) {
            if ((dirtyFlags & 0xc01L) != 0) {
                if (viewModel1 != null) {
                    // read viewModel.actionEnabled
                    viewModelActionEnabled = viewModel1.getButtonEnabled();
                }
                // Slot 0 pairs with onFieldChange case 0. With no view model this registers null,
                // which drops any earlier observer. The value is then unboxed with null read as
                // false.
                updateLiveDataRegistration(0, viewModelActionEnabled);

                // read safeUnbox(viewModel.actionEnabled.getValue())
                viewModelActionEnabledValue = ViewDataBinding.safeUnbox(viewModelActionEnabled != null ? (Boolean) viewModelActionEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                if (viewModel1 != null) {
                    // read viewModel.badgeVisible
                    viewModelBadgeVisible = viewModel1.getRightWins();
                }
                // Slot 1. A null or false getRightWins gives GONE, which both badgeIcon and
                // iconFourth receive below.
                updateLiveDataRegistration(1, viewModelBadgeVisible);

                // read safeUnbox(viewModel.badgeVisible.getValue())
                boolean viewModelBadgeVisibleValue = ViewDataBinding.safeUnbox(viewModelBadgeVisible != null ? (Boolean) viewModelBadgeVisible.getValue() : null);
                if((dirtyFlags & 0xc02L) != 0) {
                    dirtyFlags |= viewModelBadgeVisibleValue ? 0x20000L : 0x10000L;
                }
                badgeVisibility = viewModelBadgeVisibleValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                if (viewModel1 != null) {
                    // read viewModel.iconThirdResource
                    viewModelIconThirdResource = viewModel1.getRightIcon();
                }
                // Slot 2. A null icon resource unboxes to 0, and that 0 is what
                // setImageResourceOrClear receives for iconThird.
                updateLiveDataRegistration(2, viewModelIconThirdResource);

                // read safeUnbox(viewModel.iconThirdResource.getValue())
                viewModelIconThirdResourceValue = ViewDataBinding.safeUnbox(viewModelIconThirdResource != null ? (Integer) viewModelIconThirdResource.getValue() : null);
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                if (viewModel1 != null) {
                    // read viewModel.iconFirstResource
                    viewModelIconFirstResource = viewModel1.getLeftIcon();
                }
                // Slot 3, for getLeftIcon, which drives iconFirst. A missing value also arrives as
                // 0.
                updateLiveDataRegistration(3, viewModelIconFirstResource);

                // read safeUnbox(viewModel.iconFirstResource.getValue())
                viewModelIconFirstResourceValue = ViewDataBinding.safeUnbox(viewModelIconFirstResource != null ? (Integer) viewModelIconFirstResource.getValue() : null);
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                if (viewModel1 != null) {
                    // read viewModel.titleVisible
                    viewModelTitleVisible = viewModel1.isDraw();
                }
                // Slot 4 holds isDraw. titleText becomes VISIBLE only when that value is true, and
                // is GONE otherwise.
                updateLiveDataRegistration(4, viewModelTitleVisible);

                // read safeUnbox(viewModel.titleVisible.getValue())
                boolean viewModelTitleVisibleValue = ViewDataBinding.safeUnbox(viewModelTitleVisible != null ? (Boolean) viewModelTitleVisible.getValue() : null);
                if((dirtyFlags & 0xc10L) != 0) {
                    dirtyFlags |= viewModelTitleVisibleValue ? 0x8000L : 0x4000L;
                }
                titleVisibility = viewModelTitleVisibleValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                if (viewModel1 != null) {
                    // read viewModel.iconVisible
                    viewModelIconVisible = viewModel1.getLeftWins();
                }
                // Slot 5. getLeftWins drives two views at once, iconView and iconSecond.
                updateLiveDataRegistration(5, viewModelIconVisible);

                // read safeUnbox(viewModel.iconVisible.getValue())
                boolean viewModelIconVisibleValue = ViewDataBinding.safeUnbox(viewModelIconVisible != null ? (Boolean) viewModelIconVisible.getValue() : null);
                if((dirtyFlags & 0xc20L) != 0) {
                    dirtyFlags |= viewModelIconVisibleValue ? 0x2000L : 0x1000L;
                }
                iconVisibility = viewModelIconVisibleValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                if (viewModel1 != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel1.getLeftScoreText();
                }
                // Slot 6. The text stays null when the view model or value is missing, and
                // TextViewBindingAdapter.setText receives that null.
                updateLiveDataRegistration(6, viewModelTitleText);

                if (viewModelTitleText != null) {
                    // read viewModel.titleText.getValue()
                    viewModelTitleTextGetValue = (CharSequence) viewModelTitleText.getValue();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                if (viewModel1 != null) {
                    // read viewModel.countTextColor
                    viewModelCountTextColor = viewModel1.getRightColor();
                }
                // Slot 7. A null color unboxes to 0, the fully transparent ARGB value, and is
                // passed to setTextColor as it is.
                updateLiveDataRegistration(7, viewModelCountTextColor);

                // read safeUnbox(viewModel.countTextColor.getValue())
                viewModelCountTextColorValue = ViewDataBinding.safeUnbox(viewModelCountTextColor != null ? (Integer) viewModelCountTextColor.getValue() : null);
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                if (viewModel1 != null) {
                    // read viewModel.countText
                    viewModelCountText = viewModel1.getRightScoreText();
                }
                // Slot 8, for getRightScoreText. Its mask 0xd00 is 0x800, 0x400 and 0x100
                // combined.
                updateLiveDataRegistration(8, viewModelCountText);

                if (viewModelCountText != null) {
                    // read viewModel.countText.getValue()
                    viewModelCountTextGetValue = (CharSequence) viewModelCountText.getValue();
                }
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                if (viewModel1 != null) {
                    // read viewModel.titleTextColor
                    viewModelTitleTextColor = viewModel1.getLeftColor();
                }
                // Slot 9, for getLeftColor. Its mask 0xe00 is 0x800, 0x400 and 0x200 combined. A
                // null color becomes 0 here as well.
                updateLiveDataRegistration(9, viewModelTitleTextColor);

                // read safeUnbox(viewModel.titleTextColor.getValue())
                viewModelTitleTextColorValue = ViewDataBinding.safeUnbox(viewModelTitleTextColor != null ? (Integer) viewModelTitleTextColor.getValue() : null);
            }
        }

        // Listeners are attached only on a full rebind. actionButton gets id 1 (getClickSubject),
        // and countDownButton gets id 2 (getRetrySubject) plus the count-down listener that ends
        // in onCountDownFinished.
        if ((dirtyFlags & 0x800L) != 0) {
            this.actionButton.setOnClickListener(this.closeClickListener);
            this.countDownButton.setOnClickListener(this.retryClickListener);
            ViewAdapters.bindOnCountDownListener(this.countDownButton, this.countdownListener);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // Receives false whenever getButtonEnabled is missing or holds null.
            ViewAdapters.bindCountDownRunning(this.countDownButton, viewModelActionEnabledValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // Runs only for isDraw, view-model or full-rebind changes.
            this.titleText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // iconView and iconSecond always share one visibility, because both take the value
            // derived from getLeftWins.
            this.iconView.setVisibility(iconVisibility);
            this.iconSecond.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // titleText4 shows getLeftScoreText here and takes getLeftColor in the next block.
            // countText pairs getRightScoreText with getRightColor in the same way.
            TextViewBindingAdapter.setText(this.titleText4, viewModelTitleTextGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            this.titleText4.setTextColor(viewModelTitleTextColorValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // badgeIcon and iconFourth always share one visibility, derived from getRightWins.
            this.badgeIcon.setVisibility(badgeVisibility);
            this.iconFourth.setVisibility(badgeVisibility);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            TextViewBindingAdapter.setText(this.countText, viewModelCountTextGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.countText.setTextColor(viewModelCountTextColorValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // iconFirst follows getLeftIcon and iconThird follows getRightIcon. A missing resource
            // arrives as 0.
            ImageViewBindings.setImageResourceOrClear(this.iconFirst, viewModelIconFirstResourceValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            ImageViewBindings.setImageResourceOrClear(this.iconThird, viewModelIconThirdResourceValue);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 start value before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the bits rather than ORing them in. 0x800 is part of every mask in
            // executeBindings, so on its own it reruns every block.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void onCountDownFinished() {
        // Reads the view model once and passes its navigator to ActionDispatcher. A finish that
        // arrives before setViewModel does nothing.
        ResultViewModel viewModelVar = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ResultViewModel viewModel1 = null;

        viewModelJavaLangObjectNull = (viewModelVar) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel1 = viewModelVar;
        }
        if (viewModelJavaLangObjectNull) {
            ActionDispatcher.dispatch(viewModel1.getNavigator());
        }
    }
    @Override
    public final void onItemClick(int position, View view) {
        // Case 1 (actionButton) dispatches getClickSubject and case 2 (countDownButton) dispatches
        // getRetrySubject. Any other id, or a null view model, does nothing.
        switch(position) {
            case 1: {
                ResultViewModel viewModelVar = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ResultViewModel viewModel1 = null;

                viewModelJavaLangObjectNull = (viewModelVar) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel1 = viewModelVar;
                }
                if (viewModelJavaLangObjectNull) {
                    ActionDispatcher.dispatch(viewModel1.getClickSubject());
                }
                break;
            }
            case 2: {
                ResultViewModel viewModelVar = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ResultViewModel viewModel1 = null;

                viewModelJavaLangObjectNull = (viewModelVar) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel1 = viewModelVar;
                }
                if (viewModelJavaLangObjectNull) {
                    ActionDispatcher.dispatch(viewModel1.getRetrySubject());
                }
                break;
            }
        }
    }

}
