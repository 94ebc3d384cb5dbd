package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.FlagModel;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;

/**
 * Base binding for two rounded containers each holding a pair of images, bound to a FlagModel.
 */
public abstract class ControlsBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView firstImage; @NonNull
    public final ImageView secondImage; @NonNull
    public final RoundedConstraintLayout firstContainer; @NonNull
    public final ImageView thirdImage; @NonNull
    public final ImageView fourthImage; @NonNull
    public final RoundedConstraintLayout secondContainer;

    public FlagModel itemModel;

    public ControlsBindingBase(Object _bindingComponent, View _root, ImageView firstImage,
                                    ImageView secondImage, RoundedConstraintLayout firstContainer, ImageView thirdImage,
                                    ImageView fourthImage, RoundedConstraintLayout secondContainer) {
        // Reserves 5 local observable fields, so subclasses may observe up to five FlagModel
        // sources.
        super(_bindingComponent, _root, 5);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstContainer = firstContainer;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.secondContainer = secondContainer;
    }

    /**
     * Subclasses store the model and schedule a rebind.
     */
    abstract public void setItemModel(FlagModel model);

}
