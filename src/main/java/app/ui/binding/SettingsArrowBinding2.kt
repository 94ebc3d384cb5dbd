/*
 * Binds a SettingsViewModel to a screen of four SettingsArrowItemView rows and a TitleBar, and
 * tracks pending work in a bitmask of dirty flags. Change callbacks, setViewModel and
 * invalidateAll OR bits in under a lock. executeBindings takes and clears those bits, re-registers
 * and reads only the seven LiveData fields they cover, and updates only the rows that show those
 * fields. Five ClickAdapter objects, each with its own id, send clicks back through onItemClick to
 * the view model.
 */
package app.ui.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.binding6.SettingsArrowBindings
import app.binding6.TitleBarBindings
import app.listeners.ClickAdapter
import app.ui.contract.SettingsViewModel
import show.grip.presentation.shared.view.TitleBar
import show.grip.presentation.shared.view.settings.SettingsArrowItemView

class SettingsArrowBinding2 private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : SettingsArrowBinding(component, root, bindings[5] as SettingsArrowItemView, bindings[3] as SettingsArrowItemView, bindings[2] as SettingsArrowItemView, bindings[1] as TitleBar),
    ClickAdapter.Callback {

    /**
     * mapBindings fills six slots: 0 is the root layout and 1 the title bar. Rows 2, 3 and 5 go to
     * the superclass, and row 4 is kept in localizedSettings21.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 6, null, null)
    )

    // Dirty bits: 0x1..0x40 the view model's LiveData fields, 0x80 the view model, 0x100 one-time listener setup
    private var localizedSettings: Long = -1L

    // The rows and title bar of personal_info_view by slot: 5 email, 3 phone, 2 address, 1 title bar.
    private val localizedSettings2: SettingsArrowItemView get() = thirdArrow
    private val localizedSettings3: SettingsArrowItemView get() = secondArrow
    private val localizedSettings5: SettingsArrowItemView get() = firstArrow
    private val localizedSettings6: TitleBar get() = titleBar
    private val localizedSettings21: SettingsArrowItemView
    private val localizedSettings22: ClickAdapter
    private val localizedSettings23: ClickAdapter
    private val localizedSettings24: ClickAdapter
    private val localizedSettings25: ClickAdapter
    private val localizedSettings26: ClickAdapter

    /**
     * invalidateAll at the end replaces the initial -1 with 0x100. Every mask in executeBindings
     * contains 0x100, so the first pass reads every field and attaches all listeners.
     */
    init {
        val rootLayout = bindings[0]

        localizedSettings2.tag = null
        localizedSettings3.tag = null
        (rootLayout as ConstraintLayout).tag = null
        localizedSettings21 = bindings[4] as SettingsArrowItemView
        localizedSettings21.tag = null
        localizedSettings5.tag = null
        localizedSettings6.tag = null
        setRootTag(root)

        // The second argument is the callback id handled in onItemClick
        localizedSettings22 = ClickAdapter(this, 2)
        localizedSettings23 = ClickAdapter(this, 4)
        localizedSettings24 = ClickAdapter(this, 1)
        localizedSettings25 = ClickAdapter(this, 3)
        localizedSettings26 = ClickAdapter(this, 5)
        invalidateAll()
    }

    override fun executeBindings() {
        // The flags are copied and cleared under the lock the change handlers use. A change that
        // arrives mid-pass therefore leaves fresh bits for another pass instead of being wiped
        // unseen.
        val flags = synchronized(this) {
            val held = localizedSettings
            localizedSettings = 0
            held
        }
        val model = viewModel
        var buttonStateB: CharSequence? = null
        var messageStateB: CharSequence? = null
        var commentStateB: CharSequence? = null
        var descStateB: CharSequence? = null
        var titleStateB: CharSequence? = null
        var widthStateB = 0
        var heightStateB = 0

        if (flags and 0x1FF != 0L) {
            // The takeIf check is a nonzero test. Each mask is one field bit plus 0x80 and 0x100,
            // so a field is reread when it changes, when the model changes or after invalidateAll.
            // For example, a messageStateB change sets 0x2: only the 0x182 read runs, and only
            // localizedSettings5's description is updated below.
            if ((flags and 0x181).takeIf { it != 0L } != null) {
                val observable = model?.buttonStateB
                // Registration slot n matches variableId n in onFieldChange and bit 1 shl n. For example slot
                // 5 sets 0x20.
                updateLiveDataRegistration(0, observable)
                buttonStateB = observable?.getValue()
            }

            if ((flags and 0x182).takeIf { it != 0L } != null) {
                val observable = model?.messageStateB
                updateLiveDataRegistration(1, observable)
                messageStateB = observable?.getValue()
            }

            if ((flags and 0x184).takeIf { it != 0L } != null) {
                // progressFlow is read into commentStateB, which becomes the description of
                // localizedSettings2 further down.
                val observable = model?.progressFlow
                updateLiveDataRegistration(2, observable)
                commentStateB = observable?.getValue()
            }

            if ((flags and 0x188).takeIf { it != 0L } != null) {
                val observable = model?.f2StateB
                updateLiveDataRegistration(3, observable)
                descStateB = observable?.getValue()
            }

            // localizedSettings11 is read into titleStateB, which becomes the comment text of
            // localizedSettings2. That row therefore shows two model values.
            if ((flags and 0x190).takeIf { it != 0L } != null) {
                val observable = model?.localizedSettings11
                updateLiveDataRegistration(4, observable)
                titleStateB = observable?.getValue()
            }

            // safeUnbox gives 0 for a missing model or a null value, and the status icon then
            // receives 0.
            if ((flags and 0x1A0).takeIf { it != 0L } != null) {
                val observable = model?.localizedSettings12
                updateLiveDataRegistration(5, observable)
                widthStateB = ViewDataBinding.safeUnbox(observable?.getValue())
            }

            if ((flags and 0x1C0).takeIf { it != 0L } != null) {
                val observable = model?.localizedSettings13
                updateLiveDataRegistration(6, observable)
                heightStateB = ViewDataBinding.safeUnbox(observable?.getValue())
            }
        }

        // Traced through onItemClick: thirdArrow gets id 5 (onResetPasswordClicked), secondArrow
        // id 3 (onSignUpClicked), the slot-4 row id 4 (onButtonItemClicked) and firstArrow id 2
        // (onMessageItemClicked). The title bar's left click gets id 1 (onLoginClicked).
        if (flags and 0x100 != 0L) {
            localizedSettings2.setOnClickListener(localizedSettings26)
            localizedSettings3.setOnClickListener(localizedSettings25)
            localizedSettings21.setOnClickListener(localizedSettings23)
            localizedSettings5.setOnClickListener(localizedSettings22)
            TitleBarBindings.setTitleBarLeftClick(localizedSettings6, localizedSettings24)
        }

        // Each update block below uses the same mask as its read above. A view is touched only
        // when its value was actually reread in this pass.
        if (flags and 0x190 != 0L) {
            localizedSettings2.setCommentText(titleStateB)
        }

        if (flags and 0x184 != 0L) {
            SettingsArrowBindings.setSettingsDesc(localizedSettings2, commentStateB)
        }

        if (flags and 0x188 != 0L) {
            SettingsArrowBindings.setSettingsDesc(localizedSettings3, descStateB)
        }

        if (flags and 0x1A0 != 0L) {
            localizedSettings3.setStatusIcon(widthStateB)
        }

        if (flags and 0x181 != 0L) {
            SettingsArrowBindings.setSettingsDesc(localizedSettings21, buttonStateB)
        }

        if (flags and 0x182 != 0L) {
            SettingsArrowBindings.setSettingsDesc(localizedSettings5, messageStateB)
        }

        if (flags and 0x1C0 != 0L) {
            localizedSettings5.setStatusIcon(heightStateB)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return localizedSettings != 0L
        }
    }

    /**
     * Assigning instead of OR-ing loses nothing, because 0x100 is in every mask and so forces
     * every block to run.
     */
    override fun invalidateAll() {
        synchronized(this) { localizedSettings = 256 }
        requestRebind()
    }

    /**
     * Ids 0 to 6 are the registration slots used in executeBindings. Each handler sets bit 1 shl
     * id only for BR._all changes and returns true so the framework schedules a rebind. Any other
     * id returns false.
     */
    override fun onFieldChange(variableId: Int, dataEvent: Any?, bindingProperty: Int): Boolean {
        when (variableId) {
            0 -> return onChangeButtonStateB(dataEvent as LiveData<*>?, bindingProperty)
            1 -> return onChangeMessageStateB(dataEvent as LiveData<*>?, bindingProperty)
            2 -> return onChangeProgressFlow(dataEvent as LiveData<*>?, bindingProperty)
            3 -> return onChangeF2StateB(dataEvent as LiveData<*>?, bindingProperty)
            4 -> return onChangeLocalizedSettings11(dataEvent as LiveData<*>?, bindingProperty)
            5 -> return onChangeLocalizedSettings12(dataEvent as LiveData<*>?, bindingProperty)
            6 -> return onChangeLocalizedSettings13(dataEvent as LiveData<*>?, bindingProperty)
        }
        return false
    }

    private fun onChangeButtonStateB(liveData: LiveData<*>?, bindingProperty: Int): Boolean {
        if (bindingProperty == BR._all) {
            synchronized(this) { localizedSettings = localizedSettings or 1 }
            return true
        }
        return false
    }

    private fun onChangeMessageStateB(liveData: LiveData<*>?, bindingProperty: Int): Boolean {
        if (bindingProperty == BR._all) {
            synchronized(this) { localizedSettings = localizedSettings or 2 }
            return true
        }
        return false
    }

    private fun onChangeProgressFlow(liveData: LiveData<*>?, bindingProperty: Int): Boolean {
        if (bindingProperty == BR._all) {
            synchronized(this) { localizedSettings = localizedSettings or 4 }
            return true
        }
        return false
    }

    private fun onChangeF2StateB(liveData: LiveData<*>?, bindingProperty: Int): Boolean {
        if (bindingProperty == BR._all) {
            synchronized(this) { localizedSettings = localizedSettings or 8 }
            return true
        }
        return false
    }

    private fun onChangeLocalizedSettings11(liveData: LiveData<*>?, bindingProperty: Int): Boolean {
        if (bindingProperty == BR._all) {
            synchronized(this) { localizedSettings = localizedSettings or 16 }
            return true
        }
        return false
    }

    private fun onChangeLocalizedSettings12(liveData: LiveData<*>?, bindingProperty: Int): Boolean {
        if (bindingProperty == BR._all) {
            synchronized(this) { localizedSettings = localizedSettings or 32 }
            return true
        }
        return false
    }

    /**
     * Slot 6 sets 0x40, which is read under mask 0x1C0 and changes only localizedSettings5's
     * status icon.
     */
    private fun onChangeLocalizedSettings13(liveData: LiveData<*>?, bindingProperty: Int): Boolean {
        if (bindingProperty == BR._all) {
            synchronized(this) { localizedSettings = localizedSettings or 64 }
            return true
        }
        return false
    }

    // The view model is the only variable of this binding, so the value is always taken as it
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Any variable id is accepted, and a value of another type fails the cast with
        // ClassCastException.
        setViewModel(value as SettingsViewModel?)
        return true
    }

    /**
     * Bit 0x80 is in every field mask, so a new or null model makes the next pass re-register all
     * seven LiveData slots against it. With null, every text becomes null and both status icons
     * get 0.
     */
    override fun setViewModel(viewModel: SettingsViewModel?) {
        this.viewModel = viewModel
        synchronized(this) { localizedSettings = localizedSettings or 128 }
        notifyPropertyChanged(7)
        requestRebind()
    }

    /**
     * view is unused. Ids 1 to 5 come from the ClickAdapter instances, and any other id or a
     * missing model does nothing.
     */
    override fun onItemClick(id: Int, view: View) {
        val model = viewModel
        when (id) {
            1 -> model?.onLoginClicked()
            2 -> model?.onMessageItemClicked()
            3 -> model?.onSignUpClicked()
            4 -> model?.onButtonItemClicked()
            5 -> model?.onResetPasswordClicked()
        }
    }
}
