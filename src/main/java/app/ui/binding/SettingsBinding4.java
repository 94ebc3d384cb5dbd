/*
 * Binds a settings screen to a SettingsModel. Five Boolean LiveData drive the checked state of
 * four switch items and the visibility of a container. Six click adapters forward clicks on the
 * switches, a label and the title bar's left action to model methods. setSettings and LiveData
 * changes set bits in mDirtyFlags and request a rebind, and executeBindings applies only the
 * groups whose bits are set. The LiveData slot numbers, the onModel... handlers and the masks must
 * stay in step.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding6.SettingsSwitchBindings;
import app.binding6.TitleBarBindings;
import app.listeners.ClickAdapter;
import settings.SettingsModel;
import show.grip.presentation.shared.view.TitleBar;
import show.grip.presentation.shared.view.settings.SettingsSwitchItemView;

public final class SettingsBinding4 extends SettingsBinding3 implements ClickAdapter.Callback {

    /**
     * Three id-only views fill slots 8 to 10 of the 11-slot array; slots 0 to 7 come from layout
     * tags.
     */
    public static final SparseIntArray VIEW_ID_TO_INDEX;

    static {
        VIEW_ID_TO_INDEX = new SparseIntArray();

        VIEW_ID_TO_INDEX.put(R.id.contentContainer, 8);
        VIEW_ID_TO_INDEX.put(R.id.subtitleText, 9);
        VIEW_ID_TO_INDEX.put(R.id.titleText, 10);

    }

    /**
     * Bits 0x1 to 0x10 mark LiveData slots 0 to 4, 0x20 a new settings model and 0x40 a full
     * invalidate; every mask in executeBindings is 0x60 plus one slot bit.
     */
    public long mDirtyFlags = -1L;

    /**
     * The id given to each adapter selects the onItemClick case, following the wiring in
     * executeBindings: 1 title bar, 2 firstSwitch, 3 secondSwitch, 4 fourthSwitch, 5 thirdSwitch,
     * 6 label.
     */
    public final ClickAdapter backClickCallback;
    public final ClickAdapter themeClickCallback;
    public final ClickAdapter soundClickCallback;
    public final ClickAdapter vibrateClickCallback;
    public final ClickAdapter notifyClickCallback;
    public final ClickAdapter titleClickCallback;

    public SettingsBinding4(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, VIEW_ID_TO_INDEX));
    }

    private SettingsBinding4(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Hands the base class the tagged views that executeBindings reaches through inherited
        // fields.
        super(bindingComponent, view, (SettingsSwitchItemView) bindings[2]
                , (TextView) bindings[7]
                , (SettingsSwitchItemView) bindings[3]
                , (ConstraintLayout) bindings[6]
                , (SettingsSwitchItemView) bindings[5]
                , (SettingsSwitchItemView) bindings[4]
                , (TitleBar) bindings[1]
        );

        SettingsSwitchItemView backSwitch = (SettingsSwitchItemView) bindings[2];
        TextView privacyPolicyButton = (TextView) bindings[7];
        SettingsSwitchItemView notificationsSwitch = (SettingsSwitchItemView) bindings[3];
        ConstraintLayout rootContainer = (ConstraintLayout) bindings[6];
        SettingsSwitchItemView soundSwitch = (SettingsSwitchItemView) bindings[5];
        NestedScrollView contentScroll = (NestedScrollView) bindings[8];
        SettingsSwitchItemView themeSwitch = (SettingsSwitchItemView) bindings[4];
        TextView titleText = (TextView) bindings[10];
        TextView subtitleText = (TextView) bindings[9];
        this.firstSwitch.setTag(null);
        this.label.setTag(null);
        this.secondSwitch.setTag(null);
        this.container.setTag(null);
        this.thirdSwitch.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.fourthSwitch.setTag(null);
        this.titleBar.setTag(null);
        // setRootTag ties the root view to this binding so the binding can be looked up from the
        // view later.
        setRootTag(view);

        backClickCallback = new ClickAdapter(this, 4);
        themeClickCallback = new ClickAdapter(this, 6);
        soundClickCallback = new ClickAdapter(this, 2);
        vibrateClickCallback = new ClickAdapter(this, 3);
        notifyClickCallback = new ClickAdapter(this, 5);
        titleClickCallback = new ClickAdapter(this, 1);

        // Sets 0x40, so the first pass attaches all six listeners and applies every state, which
        // shows false and INVISIBLE while no settings model is set.
        invalidateAll();
    }

    /**
     * Each onModel... handler sets its slot bit only for a whole-value change (BR._all) and
     * returns true so a rebind is scheduled; other field ids return false.
     */
    private boolean onModelVisible(LiveData<Boolean> settings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onModelSoundState(LiveData<Boolean> settings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    private boolean onModelThemeState(LiveData<Boolean> settings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onModelBackSwitchState(LiveData<Boolean> settings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    private boolean onModelNotificationsState(LiveData<Boolean> settings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // These defaults reach a view only through the mask that also computed them, so a group
        // that did not run never overwrites its view.
        int rootVisibility = 0;
        boolean notificationsChecked = false;
        boolean flag;
        boolean flag1 = false;
        boolean flag2 = false;
        boolean flag3 = false;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        SettingsModel settings = this.settings;
        // For example, a soundState change sets 0x2, so only the 0x62 groups run and just
        // thirdSwitch is re-checked.
        if ((dirtyFlags & 0x7f) != 0) {
            if ((dirtyFlags & 0x61) != 0) {
                LiveData visible = settings != null ? settings.isVisible() : null;
                // Slot numbers must match the cases in onFieldChange.
                updateLiveDataRegistration(0, visible);
                flag = safeUnbox(visible != null ? (Boolean) visible.getValue() : null);
                if (flag) {
                    dirtyFlags |= 0x100;
                } else {
                    dirtyFlags |= 0x80;
                }

                // INVISIBLE rather than GONE, so the hidden container keeps its space in the
                // layout; a missing model or value also hides it.
                rootVisibility = flag ? View.VISIBLE : View.INVISIBLE;
            }

            if ((dirtyFlags & 0x62) != 0) {
                // A null model gives a null LiveData here, which clears the observer on this slot
                // and reads as false.
                LiveData soundState = settings != null ? settings.getSoundState() : null;
                updateLiveDataRegistration(1, soundState);
                flag1 = safeUnbox(soundState != null ? (Boolean) soundState.getValue() : null);
            }

            if ((dirtyFlags & 0x64) != 0) {
                LiveData themeState = settings != null ? settings.getThemeState() : null;
                updateLiveDataRegistration(2, themeState);
                flag2 = safeUnbox(themeState != null ? (Boolean) themeState.getValue() : null);
            }

            if ((dirtyFlags & 0x68) != 0) {
                LiveData backSwitchState = settings != null ? settings.getBackSwitchState() : null;
                updateLiveDataRegistration(3, backSwitchState);
                flag3 = safeUnbox(backSwitchState != null ? (Boolean) backSwitchState.getValue() : null);
            }

            if ((dirtyFlags & 0x70) != 0) {
                LiveData notificationsState = settings != null ? settings.getNotificationsState() : null;
                updateLiveDataRegistration(4, notificationsState);
                notificationsChecked = safeUnbox(notificationsState != null ? (Boolean) notificationsState.getValue() : null);
            }
        }

        // Listeners are attached only on a full invalidate. A new settings model keeps them,
        // because onItemClick reads this.settings when a click arrives.
        if ((dirtyFlags & 0x40) != 0) {
            this.firstSwitch.setOnClickListener(soundClickCallback);
            this.label.setOnClickListener(themeClickCallback);
            this.secondSwitch.setOnClickListener(vibrateClickCallback);
            this.thirdSwitch.setOnClickListener(notifyClickCallback);
            this.fourthSwitch.setOnClickListener(backClickCallback);
            TitleBarBindings.setTitleBarLeftClick(titleBar, titleClickCallback);
        }
        // Each switch is paired with one LiveData: firstSwitch with backSwitchState, secondSwitch
        // with notificationsState, thirdSwitch with soundState, fourthSwitch with themeState.
        if ((dirtyFlags & 0x68) != 0) {
            SettingsSwitchBindings.setSettingsChecked(this.firstSwitch, flag3);
        }
        if ((dirtyFlags & 0x70) != 0) {
            SettingsSwitchBindings.setSettingsChecked(this.secondSwitch, notificationsChecked);
        }
        if ((dirtyFlags & 0x61) != 0) {
            this.container.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x62) != 0) {
            SettingsSwitchBindings.setSettingsChecked(this.thirdSwitch, flag1);
        }
        if ((dirtyFlags & 0x64) != 0) {
            SettingsSwitchBindings.setSettingsChecked(this.fourthSwitch, flag2);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Pending slot bits are overwritten, but 0x40 is in every mask, so every group is
            // applied anyway.
            mDirtyFlags = 0x40;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 are isVisible, soundState, themeState, backSwitchState and
        // notificationsState; unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onModelVisible((LiveData<Boolean>) object, fieldId);
            case 1:
                return onModelSoundState((LiveData<Boolean>) object, fieldId);
            case 2:
                return onModelThemeState((LiveData<Boolean>) object, fieldId);
            case 3:
                return onModelBackSwitchState((LiveData<Boolean>) object, fieldId);
            case 4:
                return onModelNotificationsState((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variableId is accepted; an object that is not a SettingsModel makes the cast throw
        // ClassCastException.
        setSettings((SettingsModel) variable);
        return true;
    }

    @Override
    public final void setSettings(@Nullable SettingsModel settings) {
        this.settings = settings;
        synchronized (this) {
            // Bit 0x20 is in all five LiveData masks but not in 0x40, so a new model re-reads
            // every state without re-attaching listeners.
            mDirtyFlags |= 0x20;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View target) {
        // Each case calls the model method paired with its adapter id and does nothing when no
        // model is set; unknown ids fall to the empty default.
        switch (sourceId) {
            case 1: {
                SettingsModel settingsModel = this.settings;
                if (settingsModel != null) {
                    settingsModel.onTitleBarClick();
                }
                break;
            }
            case 2: {
                SettingsModel settingsModel = this.settings;
                if (settingsModel != null) {
                    settingsModel.onBackSwitchClick();
                }
                break;
            }
            case 3: {
                SettingsModel settingsModel = this.settings;
                if (settingsModel != null) {
                    settingsModel.onNotificationsClick();
                }
                break;
            }
            case 4: {
                SettingsModel settingsModel = this.settings;
                if (settingsModel != null) {
                    settingsModel.onThemeClick();
                }
                break;
            }
            case 5: {
                SettingsModel settingsModel = this.settings;
                if (settingsModel != null) {
                    settingsModel.onSoundClick();
                }
                break;
            }
            case 6: {
                SettingsModel settingsModel = this.settings;
                if (settingsModel != null) {
                    settingsModel.onPrivacyPolicyClick();
                }
                break;
            }
            default: {
                break;
            }
        }
    }
}
