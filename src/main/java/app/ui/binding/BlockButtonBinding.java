/*
 * Binds a three-button bar to a BlockActionContract view model. The title, message, icon URL and
 * secondary-button enabled state come from four LiveData values, and the buttons call back into
 * the model. In dirtyFlags, bits 0x01 to 0x08 are set by onFieldChange, 0x10 by setViewModel and
 * 0x20 by invalidateAll. executeBindings takes and clears these bits under the lock, then updates
 * only the affected views. Clicks go through the ClickAdapter fields into onItemClick, which picks
 * the model call from the adapter id.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding6.ImageViewBindings;
import app.binding6.ViewBindingAdapter;
import app.listeners.ClickAdapter;
import app.ui.contract.BlockActionContract;
import co.dalleno.common.ui.model.ImageType;
import show.grip.domain.model.BlockType;

public final class BlockButtonBinding extends ButtonBarBinding implements ClickAdapter.Callback {

	/**
	 * Maps view ids to slots 7 to 10 of the array that mapBindings fills. The constructor reads
	 * slots 0 to 6 by position, and the count of 11 passed to mapBindings covers every slot.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.spacer, 7);
		sViewsWithIds.put(R.id.button_container, 8);
		sViewsWithIds.put(R.id.tertiary_button, 9);
		sViewsWithIds.put(R.id.secondary_button, 10);
	}

	public long dirtyFlags;
	public final ClickAdapter onFirstClick;
	public final ClickAdapter onSecondClick;
	public final ClickAdapter onThirdClick;

	public BlockButtonBinding(DataBindingComponent bindingComponent, @NonNull View target) {
		this(bindingComponent, target, ViewDataBinding.mapBindings(bindingComponent, target, 11, null, sViewsWithIds));
	}

	private BlockButtonBinding(DataBindingComponent bindingComponent, View target, Object[] bindings) {
		super(bindingComponent, target, (AppCompatButton) bindings[6], (TextView) bindings[4],
				(ImageView) bindings[1], (AppCompatButton) bindings[3], (AppCompatButton) bindings[5],
				(TextView) bindings[2]);

		// Every bit is set until invalidateAll below replaces the value with 0x20.
		this.dirtyFlags = -1L;

		// Clears the binding tags left on the mapped views now that mapBindings has located them.
		this.primaryButton.setTag(null);
		this.titleView.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.iconView.setTag(null);
		this.secondaryButton.setTag(null);
		this.tertiaryButton.setTag(null);
		this.messageView.setTag(null);

		setRootTag(target);

		// The adapter id decides the action in onItemClick: 1 calls onSecondaryButtonClick, 2
		// blocks with TEMPORARY_BLOCK and 3 with BLOCK. As wired in executeBindings, the primary
		// button blocks, the secondary button calls onSecondaryButtonClick and the tertiary button
		// blocks temporarily.
		this.onFirstClick = new ClickAdapter(this, 2);
		this.onSecondClick = new ClickAdapter(this, 3);
		this.onThirdClick = new ClickAdapter(this, 1);

		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirty;
		// The snapshot and reset happen under the lock, so a change that arrives while the views
		// are being updated sets a fresh bit and schedules another pass instead of being lost.
		synchronized (this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		boolean isEnabled = false;
		String message = null;
		String imageUrl = null;
		CharSequence title = null;

		BlockActionContract viewModel = this.mViewModel;

		// Each mask joins one LiveData bit with 0x10 and 0x20. For example, after setViewModel the
		// dirty value 0x10 matches all four masks, so every LiveData is fetched again from the new
		// model. A message change alone (0x02) matches only 0x32.
		long enabledFlag = dirty & 0x31L;
		long messageFlag = dirty & 0x32L;
		long imageFlag = dirty & 0x34L;
		long titleFlag = dirty & 0x38L;

		if (enabledFlag != 0L) {
			LiveData enabledLiveData = (viewModel != null) ? viewModel.isSecondaryButtonEnabled() : null;
			// Subscribes to this LiveData under local id 0, replacing any earlier subscription and
			// dropping it when the value is null. Later changes arrive in onFieldChange as case 0.
			updateLiveDataRegistration(0, enabledLiveData);
			Boolean enabledValue = (enabledLiveData != null) ? (Boolean) enabledLiveData.getValue() : null;
			// A null model or an unset value unboxes to false, which leaves the secondary button
			// disabled.
			isEnabled = ViewDataBinding.safeUnbox(enabledValue);
		}

		if (messageFlag != 0L) {
			LiveData messageLiveData = (viewModel != null) ? viewModel.getMessage() : null;
			updateLiveDataRegistration(1, messageLiveData);
			message = (messageLiveData != null) ? (String) messageLiveData.getValue() : null;
		}

		if (imageFlag != 0L) {
			LiveData imageLiveData = (viewModel != null) ? viewModel.getImageUrl() : null;
			updateLiveDataRegistration(2, imageLiveData);
			imageUrl = (imageLiveData != null) ? (String) imageLiveData.getValue() : null;
		}

		if (titleFlag != 0L) {
			LiveData titleLiveData = (viewModel != null) ? viewModel.getTitle() : null;
			updateLiveDataRegistration(3, titleLiveData);
			title = (titleLiveData != null) ? (CharSequence) titleLiveData.getValue() : null;
		}

		// Listeners are attached only on a full invalidation. The adapters read mViewModel when
		// clicked, so a new model needs no rewiring.
		if ((dirty & 0x20L) != 0L) {
			this.primaryButton.setOnClickListener(this.onSecondClick);
			this.secondaryButton.setOnClickListener(this.onThirdClick);
			this.tertiaryButton.setOnClickListener(this.onFirstClick);
		}

		if (titleFlag != 0L) {
			TextViewBindingAdapter.setText(this.titleView, title);
		}

		if (imageFlag != 0L) {
			ImageViewBindings.loadImage(this.iconView, imageUrl, ImageType.F_W130_H130, false, false);
		}

		if (enabledFlag != 0L) {
			ViewBindingAdapter.setViewEnabled(this.secondaryButton, isEnabled);
		}

		if (messageFlag != 0L) {
			TextViewBindingAdapter.setText(this.messageView, message);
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
			this.dirtyFlags = 0x20L;
		}
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
		switch (localFieldId) {
			case 0:
				LiveData<?> liveData0 = (LiveData<?>) observable;
				// Only whole-value changes (BR._all) mark a bit. Returning true asks the framework
				// for a rebind.
				if (fieldId != BR._all) return false;
				synchronized (this) {
					this.dirtyFlags |= 0x01L;
					return true;
				}

			case 1:
				LiveData<?> liveData1 = (LiveData<?>) observable;
				if (fieldId != BR._all) return false;
				synchronized (this) {
					this.dirtyFlags |= 0x02L;
					return true;
				}

			case 2:
				LiveData<?> liveData2 = (LiveData<?>) observable;
				if (fieldId != BR._all) return false;
				synchronized (this) {
					this.dirtyFlags |= 0x04L;
					return true;
				}

			case 3:
				LiveData<?> liveData3 = (LiveData<?>) observable;
				if (fieldId != BR._all) return false;
				synchronized (this) {
					this.dirtyFlags |= 0x08L;
					return true;
				}

			default:
				return false;
		}
	}

	@Override
	public final boolean setVariable(int variableId, Object value) {
		// variableId is not checked, so every call sets the view model, and the value must be a
		// BlockActionContract or null.
		BlockActionContract contract = (BlockActionContract) value;
		setViewModel(contract);
		return true;
	}

	@Override
	public final void setViewModel(BlockActionContract viewModel) {
		this.mViewModel = viewModel;

		synchronized (this) {
			// 0x10 falls inside all four field masks but is not 0x20, so the next pass refetches
			// every LiveData and leaves the click listeners as they are.
			this.dirtyFlags |= 0x10L;
		}

		notifyPropertyChanged(7);
		this.requestRebind();
	}

	@Override
	public final void onItemClick(int id, View view) {
		if (id != 1) {
			if (id != 2) {
				if (id == 3) {
					BlockActionContract model = this.mViewModel;
					if (model != null) {
						model.block(BlockType.BLOCK);
					}
				}
				return;
			}

			BlockActionContract model = this.mViewModel;
			if (model != null) {
				model.block(BlockType.TEMPORARY_BLOCK);
			}
			return;
		}

		BlockActionContract model = this.mViewModel;
		if (model != null) {
			model.onSecondaryButtonClick();
		}
	}
}
