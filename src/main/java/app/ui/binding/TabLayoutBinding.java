/*
 * Feeds a ViewPager from a SelectionSource. selectionEnabled() is read as an Integer index and
 * selectedItem() as a List, and both go to PageBindingAdapter.bindItems together. Back-button
 * clicks post to toolbarEvents(), and page selections post the index to rollbackEvents() through
 * ActionDispatcher. In dirtyFlags, bits 1 and 2 come from onFieldChange, 4 from setSelectionSource
 * and 8 from invalidateAll.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import app.binding6.PageBindingAdapter;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.listeners.IndexSelectForwarder;
import app.ui.contract.SelectionSource;
import show.grip.presentation.shared.widget.tablayout.GripTabLayout;

/**
 * Binding for a tab header whose ViewPager shows tab names and the selected index, with a back
 * button. Clicks and tab selections are forwarded to the view model.
 */
public final class TabLayoutBinding extends TabPagerBinding2
		implements ClickAdapter.Callback, IndexSelectForwarder.IndexSelectCallback {

	/**
	 * Fills slots 3 to 5 of the six-slot array from mapBindings. The constructor takes slots 1 to
	 * 4 by position, and slot 0 is the root FrameLayout.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.tab_layout, 3);
		sViewsWithIds.put(R.id.toolbar, 4);
		sViewsWithIds.put(R.id.top_divider, 5);
	}

	public long dirtyFlags;
	public final ClickAdapter onClickListener;
	public final IndexSelectForwarder onTabListener;

	public TabLayoutBinding(DataBindingComponent bindingComponent, @NonNull View target) {
		this(bindingComponent, target, ViewDataBinding.mapBindings(bindingComponent, target, 6, null, sViewsWithIds));
	}

	private TabLayoutBinding(DataBindingComponent bindingComponent, View target, Object[] bindings) {
		super(bindingComponent, target, (ImageButton) bindings[1], (ConstraintLayout) bindings[3],
				(GripTabLayout) bindings[4], (ViewPager) bindings[2]);

		this.dirtyFlags = -1L;

		this.backButton.setTag(null);
		((FrameLayout) bindings[0]).setTag(null);
		this.viewSwitcher.setTag(null);

		setRootTag(target);

		// Each listener type has a single source, so its id is not consulted in onItemClick or
		// onIndexSelected.
		this.onClickListener = new ClickAdapter(this, 1);
		this.onTabListener = new IndexSelectForwarder(this, 2);

		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirty;
		synchronized (this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		LiveData selectedTab = null;
		LiveData tabNames = null;

		SelectionSource model = this.selectionSource;
		// 0x0F covers all four bits, so any change, including a new model or a full invalidation,
		// re-reads both LiveData values.
		long modelDirtyFlags = dirty & 0x0FL;

		int selectedValue = 0;
		List namesList = null;

		if (modelDirtyFlags != 0L) {
			if (model != null) {
				selectedTab = model.selectionEnabled();
				tabNames = model.selectedItem();
			}

			// Both registrations are refreshed together, and a null model drops both of them.
			updateLiveDataRegistration(0, selectedTab);
			updateLiveDataRegistration(1, tabNames);

			Integer selectedIndex = (selectedTab != null) ? (Integer) selectedTab.getValue() : null;
			namesList = (tabNames != null) ? (List) tabNames.getValue() : null;

			// A null index unboxes to 0 and a missing list stays null before both reach bindItems.
			selectedValue = ViewDataBinding.safeUnbox(selectedIndex);
		}

		// Listeners are attached only on a full invalidation. They read selectionSource when
		// fired, so a new source needs no rewiring.
		if ((dirty & 0x08L) != 0L) {
			this.backButton.setOnClickListener(this.onClickListener);
			PageBindingAdapter.bindChangeListener(this.viewSwitcher, this.onTabListener);
		}

		if ((dirty & 0x0FL) != 0L) {
			PageBindingAdapter.bindItems(this.viewSwitcher, namesList, selectedValue);
		}
	}

	@Override
	public final void onIndexSelected(int index) {
		SelectionSource model = this.selectionSource;
		if (model != null) {
			// Nothing is posted while no source is set.
			ActionDispatcher.postValue(model.rollbackEvents(), index);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 8L;
		}
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
		switch (localFieldId) {
			case 0:
				LiveData<?> liveData0 = (LiveData<?>) observable;
				if (fieldId != BR._all) {
					return false;
				}
				synchronized (this) {
					this.dirtyFlags |= 1L;
					return true;
				}
			case 1:
				LiveData<?> liveData1 = (LiveData<?>) observable;
				if (fieldId != BR._all) {
					return false;
				}
				synchronized (this) {
					this.dirtyFlags |= 2L;
					return true;
				}
			default:
				return false;
		}
	}

	@Override
	public final boolean setVariable(int variableId, Object value) {
		// variableId is not checked, so every call sets the selection source.
		SelectionSource source = (SelectionSource) value;
		setSelectionSource(source);
		return true;
	}

	@Override
	public final void setSelectionSource(SelectionSource model) {
		this.selectionSource = model;

		synchronized (this) {
			// Bit 4 lies inside 0x0F but not 0x08, so the next pass re-reads both LiveData values
			// from the new source without reattaching listeners.
			this.dirtyFlags |= 4L;
		}

		notifyPropertyChanged(7);
		requestRebind();
	}

	@Override
	public final void onItemClick(int id, View view) {
		SelectionSource model = this.selectionSource;
		if (model != null) {
			ActionDispatcher.post(model.toolbarEvents());
		}
	}
}
