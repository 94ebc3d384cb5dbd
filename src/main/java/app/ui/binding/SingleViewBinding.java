/*
 * Binding with no variables and no observed fields. executeBindings only clears dirtyFlags,
 * onFieldChange ignores every change, and setVariable accepts any id.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class SingleViewBinding extends LayoutBinding {

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Puts recycler_view in slot 1 of the array that mapBindings fills. Slot 0 is the root,
		// hence the count of 2 in inflate.
		sViewsWithIds.put(R.id.recycler_view, 1);
	}

	public long dirtyFlags;

	public SingleViewBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0L;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Bit 1 keeps hasPendingBindings true until the next executeBindings clears it.
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object value) {
		return true;
	}

	/**
	 * Inflates flash_product_dialog_view, the flash product dialog's layout (BelteFenDialogFragment):
	 * the root and the nested navigation host (recycler_view), as the data binder mapper maps it.
	 */
	public static SingleViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.flash_product_dialog_view, parent, false);
		// A null parent with attachToParent true throws NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		// Only slot 0 is used here, to clear the root's binding tag. The binding itself is created
		// with zero local fields.
		Object[] views = mapBindings(null, root, 2, null, sViewsWithIds);
		SingleViewBinding binding = new SingleViewBinding(null, root, 0);
		((View) views[0]).setTag(null);
		binding.setRootTag(root);
		binding.invalidateAll();
		return binding;
	}
}
