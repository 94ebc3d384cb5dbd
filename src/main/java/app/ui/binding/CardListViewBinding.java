/*
 * Switches a screen between a NestedScrollView card list and an included child binding, the
 * superclass field toolbar, so that exactly one of them is shown. An ActionHolder supplies the
 * action LiveData. A ScreenStateActions supplies listVisible() and also becomes the child's view
 * model. In dirtyFlags, bits 1, 2 and 4 come from onFieldChange, 8 from setSecondModel, 16 from
 * setFirstModel and 32 from invalidateAll. The child also shares this binding's execution,
 * invalidation, pending state and lifecycle owner.
 */
package app.ui.binding;

import show.grip.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.contract.ActionHolder;
import app.ui.contract.ScreenStateActions;

public final class CardListViewBinding extends BaseCardListBinding {

	/**
	 * Declares one included layout inside the root (slot 0). Its child binding is stored in slot 2
	 * and passed to the superclass.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes;

	public long dirtyFlags;

	@NonNull
	public final NestedScrollView cardList;

	static {
		ViewDataBinding.IncludedLayouts res = new ViewDataBinding.IncludedLayouts(3);
		res.setIncludes(0,
				new String[]{"card_list_view"},
				new int[]{2},
				new int[]{R.layout.card_list_view});
		sIncludes = res;
	}

	public CardListViewBinding(DataBindingComponent bindingComponent, @NonNull View target) {
		this(bindingComponent, target, ViewDataBinding.mapBindings(bindingComponent, target, 3, sIncludes, null));
	}

	private CardListViewBinding(DataBindingComponent bindingComponent, View target, Object[] bindings) {
		super(bindingComponent, target, (SwipeListBinding2) bindings[2]);

		this.dirtyFlags = -1L;

		// Registers the included binding as contained in this one, so its rebind requests go
		// through this binding.
		ViewDataBinding toolbar$bindings = this.toolbar;
		if (toolbar$bindings != null) {
			setContainedBinding(toolbar$bindings);
		}
		((ConstraintLayout) bindings[0]).setTag(null);
		this.cardList = (NestedScrollView) bindings[1];
		this.cardList.setTag(null);

		setRootTag(target);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirty;
		synchronized (this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		int toolbarVisibility = 0;
		int cardListVisibility = 0;
		boolean hideList = false;

		ScreenStateActions model = this.secondModel;
		ActionHolder actionHolder = this.firstModel;

		// 0x3d is every bit except 2. A change reported only under bit 2 skips the visibility work
		// and reaches the child through executeBindingsOn alone.
		if ((dirty & 0x3dL) != 0L) {
			LiveData action = (actionHolder != null) ? actionHolder.getAction() : null;
			updateLiveDataRegistration(2, action);

			Boolean actionModel = (action != null) ? (Boolean) action.getValue() : null;
			// A null holder or an unset value counts as false, so the list is hidden without
			// consulting listVisible().
			hideList = !ViewDataBinding.safeUnbox(actionModel);

			if ((dirty & 0x3dL) != 0L) {
				// Bits 0x400 and above exist only in the local copy and steer the rest of this
				// pass. 0x400 means listVisible() must be read.
				if (hideList) dirty |= 0x800L;
				else dirty |= 0x400L;
			}
		}

		boolean modelHidden = false;

		// Registration 0 is refreshed only on this path. When the action is false, the earlier
		// listVisible() subscription is left as it was.
		if ((dirty & 0x400L) != 0L) {
			LiveData hidden = (model != null) ? model.listVisible() : null;
			updateLiveDataRegistration(0, hidden);

			Boolean hiddenValue = (hidden != null) ? (Boolean) hidden.getValue() : null;
			modelHidden = ViewDataBinding.safeUnbox(hiddenValue);
		}

		if ((dirty & 0x3dL) != 0L) {
			// Worked case: action true with listVisible() true gives hide = true, so the list is
			// GONE and the child root is VISIBLE. Action true with listVisible() false shows the
			// list and hides the child.
			boolean hide = hideList || modelHidden;

			if ((dirty & 0x3dL) != 0L) {
				dirty |= hide ? 0x280L : 0x140L;
			}

			// The list and the included toolbar are shown alternately
			cardListVisibility = hide ? View.GONE : View.VISIBLE;
			toolbarVisibility = hide ? View.VISIBLE : View.GONE;
		}

		if ((dirty & 0x3dL) != 0L) {
			this.toolbar.getRoot().setVisibility(toolbarVisibility);
			this.cardList.setVisibility(cardListVisibility);
		}

		// 0x28 is bits 8 and 32, so the child's view model is reset only when the second model
		// changes or everything is invalidated.
		if ((dirty & 0x28L) != 0L) {
			this.toolbar.setViewModel(model);
		}

		ViewDataBinding toolbar = this.toolbar;
		executeBindingsOn(toolbar);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}

		if (this.toolbar.hasPendingBindings()) {
			return true;
		}

		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 32L;
		}
		this.toolbar.invalidateAll();
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean checkedChanged = false;
		switch (localFieldId) {
			case 0: {
				boolean shouldRecalc = true;
				LiveData liveData = (LiveData) object;
				if (fieldId != BR._all) {
					return checkedChanged;
				}
				synchronized (this) {
					this.dirtyFlags |= 1L;
					return shouldRecalc;
				}
			}
			case 1: {
				boolean shouldRecalc = true;
				SwipeListBinding2 swipeListBinding = (SwipeListBinding2) object;
				if (fieldId != BR._all) {
					return checkedChanged;
				}
				synchronized (this) {
					this.dirtyFlags |= 2L;
					return shouldRecalc;
				}
			}
			case 2: {
				boolean shouldRecalc = true;
				LiveData liveData = (LiveData) object;
				if (fieldId != BR._all) {
					return checkedChanged;
				}
				synchronized (this) {
					this.dirtyFlags |= 4L;
					return shouldRecalc;
				}
			}
		}
		return checkedChanged;
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner owner) {
		// The child gets the same owner so that its LiveData subscriptions follow the same
		// lifecycle.
		super.setLifecycleOwner(owner);
		ViewDataBinding binding = this.toolbar;
		binding.setLifecycleOwner(owner);
	}

	@Override
	public final boolean setVariable(int variableId, Object object) {
		if (7 == variableId) {
			ActionHolder actionHolder = (ActionHolder) object;
			this.setFirstModel(actionHolder);
		} else if (9 == variableId) {
			this.setSecondModel((ScreenStateActions) object);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public final void setFirstModel(ActionHolder actionHolder) {
		this.firstModel = actionHolder;

		synchronized (this) {
			// Bit 16 is inside 0x3d but not 0x28, so only visibility is recomputed.
			this.dirtyFlags |= 16L;
		}

		notifyPropertyChanged(7);
		this.requestRebind();
	}

	@Override
	public final void setSecondModel(ScreenStateActions screenStateActions) {
		this.secondModel = screenStateActions;

		synchronized (this) {
			// Bit 8 is inside both 0x3d and 0x28, so both the visibility and the child's view
			// model are refreshed.
			this.dirtyFlags |= 8L;
		}

		notifyPropertyChanged(9);
		this.requestRebind();
	}
}
