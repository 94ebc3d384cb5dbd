/*
 * Abstract base that holds an InfoModel and an InteractionModel in public fields; subclasses
 * implement both setters and pass the count of observed fields through the constructor straight to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import info.InfoModel;
import interaction.InteractionModel;

/**
 * Base binding of layout grip_streaming_interaction_view, the include that grip_streaming_fragment's binding holds in slot 6.
 */
public abstract class ProductDetailBinding5 extends ViewDataBinding {
    public InfoModel infoModel;
    public InteractionModel interactionModel;

    public ProductDetailBinding5(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setInfoModel(InfoModel infoModel);

    public abstract void setInteractionModel(InteractionModel interactionModel);
}
