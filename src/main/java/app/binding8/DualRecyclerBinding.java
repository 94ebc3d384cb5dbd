package app.binding8;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a RecyclerView root and one named RecyclerView child; both are set once in the constructor
 * and never reassigned.
 */
public final class DualRecyclerBinding implements ViewBinding {

	@NonNull
	public final RecyclerView rootView;

	@NonNull
	public final RecyclerView primaryRecycler;

	public DualRecyclerBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView primaryRecycler) {
		this.rootView = rootView;
		this.primaryRecycler = primaryRecycler;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

}
