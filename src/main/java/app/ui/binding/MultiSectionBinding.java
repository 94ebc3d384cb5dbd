/*
 * Abstract binding for a screen built from a root ConstraintLayout, a progress bar, a divider view
 * and five included child bindings. It carries eight model fields of different contract types.
 * Subclasses supply the eight setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.EventfulScreenState;
import app.ui.contract.MainScreenActions;
import app.ui.contract.PlaybackScreenState;
import app.ui.contract.SimpleActions;
import app.ui.contract.ToggleActions;
import app.ui.contract.TrackingViewModel;
import edit.EditModel;
import interaction.InteractionModel;

public abstract class MultiSectionBinding extends ViewDataBinding {

	public EventfulScreenState firstModel;

	public TrackingViewModel secondModel;

	public SimpleActions thirdModel;

	public MainScreenActions fourthModel;

	public InteractionModel fifthModel;

	public EditModel sixthModel;

	public ToggleActions seventhModel;

	public PlaybackScreenState eighthModel;

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final ContentLoadingProgressBar progress;

	@NonNull
	public final PlayerControlsBinding2 header;

	@NonNull
	public final DoubleClickBinding toolbar;

	@NonNull
	public final ContentBinding tabBar;

	@NonNull
	public final View divider;

	@NonNull
	public final ProductBinding panel;

	@NonNull
	public final PlayerControlsBinding footer;

	public MultiSectionBinding(
			Object object,
			View view,
			ConstraintLayout constraintLayout,
			ContentLoadingProgressBar contentLoadingProgressBar,
			PlayerControlsBinding2 playerControlsBinding2,
			DoubleClickBinding doubleClickBinding,
			ContentBinding contentBinding,
			View view2,
			ProductBinding productBinding,
			PlayerControlsBinding playerControlsBinding
	) {
		// Reserves eleven local observable field ids for the subclass.
		super(object, view, 11);

		this.root = constraintLayout;
		this.progress = contentLoadingProgressBar;
		this.header = playerControlsBinding2;
		this.toolbar = doubleClickBinding;
		this.tabBar = contentBinding;
		this.divider = view2;
		this.panel = productBinding;
		this.footer = playerControlsBinding;
	}

	/**
	 * Setter numbers do not follow field numbers, so match them by type. setThirdModelBinding
	 * takes an InteractionModel, the type of fifthModel, and setFourthModelBinding takes a
	 * ToggleActions, the type of seventhModel. setFifthModelBinding takes a MainScreenActions, the
	 * type of fourthModel, and setSixthModelBinding takes a SimpleActions, the type of thirdModel.
	 * setSeventhModelBinding takes a PlaybackScreenState, the type of eighthModel, and
	 * setEighthModelBinding takes an EditModel, the type of sixthModel.
	 */
	public abstract void setFirstModelBinding(EventfulScreenState eventfulScreenState);

	public abstract void setSecondModelBinding(TrackingViewModel trackingViewModel);

	public abstract void setThirdModelBinding(InteractionModel interactionModel);

	public abstract void setFourthModelBinding(ToggleActions toggleActions);

	public abstract void setFifthModelBinding(MainScreenActions mainScreenActions);

	public abstract void setSixthModelBinding(SimpleActions simpleActions);

	public abstract void setSeventhModelBinding(PlaybackScreenState playbackScreenState);

	public abstract void setEighthModelBinding(EditModel editModel);
}
