/*
 * Abstract binding for a zoomable page: a nested VideoBinding2 header, a ScaleZoomView and a
 * ViewStubProxy for a layer inflated later, with three models (KeyEventHandler, ControlViewModel,
 * EventfulScreenState) set through abstract setters. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with the same layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.ui.contract.ControlViewModel;
import app.ui.contract.EventfulScreenState;
import app.ui.contract.KeyEventHandler;

import show.grip.R;
import show.grip.presentation.shared.widget.ScaleZoomView;

public abstract class ZoomBinding extends ViewDataBinding {

    public static final int UNSET = 0;

    public KeyEventHandler itemModel;

    public ControlViewModel stateModel;

    public EventfulScreenState pageModel;

    @NonNull
    public final VideoBinding2 header;

    @NonNull
    public final ViewStubProxy touchHandler;

    @NonNull
    public final ScaleZoomView zoomView;

    /**
     * The binding component comes fourth here, after header, root and touchHandler, unlike the
     * other bindings whose constructors take it first; it is still forwarded to the superclass as
     * the component.
     */
    public ZoomBinding(VideoBinding2 header, View _root, ViewStubProxy touchHandler,
                       Object _bindingComponent, ScaleZoomView zoomView) {
        // Reserves three observable local field slots for subclasses.
        super(_bindingComponent, _root, 3);
        this.header = header;
        this.zoomView = zoomView;
        this.touchHandler = touchHandler;
    }

	/**
	 * Inflates layout non_live_view (the replayed content page: player, zoom view and the stub of
	 * its interaction layer); the data binding mapper picks the implementation by the layout's tag.
	 */
	@NonNull
	public static ZoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the process-wide default DataBindingComponent, which is null when none has been
		// set.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ZoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The explicit type argument fixes the result as ZoomBinding; a layout whose generated
		// binding is not a subclass fails here with ClassCastException.
		return ViewDataBinding.<ZoomBinding>inflateInternal(inflater, R.layout.non_live_view, root, attachToRoot, component);
	}

	public abstract void setItemModel(KeyEventHandler itemModel);

	public abstract void setStateModel(ControlViewModel stateModel);

	public abstract void setPageModel(EventfulScreenState pageModel);

}
