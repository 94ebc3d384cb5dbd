/*
 * Binds a LabelStateD model to a screen-ratio card. Primary text, secondary text, caption and
 * footer go to four text views, the model key is loaded as an image, and isEnabled shows or hides
 * the badge icon and title. Clicking the root passes the model's events to
 * ActionDispatcher.dispatch. The model has no observable fields, so views change only when
 * setVariable or invalidateAll marks the mask and executeBindings runs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import app.listeners.ClickAdapter;

import show.grip.presentation.shared.widget.ScreenRatioConstraintLayout;

public final class ScreenRatioBinding extends BaseScreenRatioBinding implements ClickAdapter.Callback {

    /**
     * Bit 0x1 marks a new model and 0x2 a full invalidation; the constructor's invalidateAll
     * replaces the -1 start value.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ScreenRatioConstraintLayout root;

    public final ClickAdapter clickCallback;

    public ScreenRatioBinding(DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Seven slots, all located by binding tags, since no id map is passed.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 7, null, null));
    }

    // Receives the views looked up once by the public constructor.
    private ScreenRatioBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(rootView,
                    (ImageView) bindings[5]
                    ,(ImageView) bindings[1]
                    ,(TextView) bindings[6]
                    ,(TextView) bindings[4]
                    ,(TextView) bindings[3]
                    ,(TextView) bindings[2]
                    ,bindingComponent);
        // Tags are cleared once mapBindings has used them to find the views; setRootTag below
        // links the root back to this binding.
        this.badgeIcon.setTag(null);
        this.title.setTag(null);
        this.titleDescription.setTag(null);
        this.root = (ScreenRatioConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titlePrice.setTag(null);
        this.titleImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(rootView);
        // Assigned before invalidateAll so the root's listener exists when the first bind runs.
        this.clickCallback = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.model4.LabelStateD model = this.model;
        int modelIsEnabledVisibility = 0;
        java.lang.CharSequence modelIsEnabledPrimaryText = null;
        java.lang.String modelKey = null;
        boolean modelIsEnabled = false;
        java.lang.CharSequence modelSecondaryText = null;
        java.lang.CharSequence modelIsEnabledFooter = null;
        java.lang.CharSequence modelIsEnabledCaption = null;

        // Mask 0x3 covers both bits, so a full invalidation (0x2) also rebinds the texts and image
        // from whatever model is current. Example: after setVariable alone the mask is 0x1, this
        // block runs and the listener step (0x2) is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model every text stays null, the key passed to loadImage is null and
                // isEnabled stays false, so the badge and title become GONE.
                if (model != null) {
                    // read model.key
                    modelKey = model.getKey();
                    // read model.isEnabled
                    modelIsEnabled = model.isEnabled();
                    // read model.primaryText
                    modelIsEnabledPrimaryText = model.getPrimaryText();
                    // read model.secondaryText
                    modelSecondaryText = model.getSecondaryText();
                    // read model.footer
                    modelIsEnabledFooter = model.getFooter();
                    // read model.caption
                    modelIsEnabledCaption = model.getCaption();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsEnabled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.isEnabled ? View.VISIBLE : View.GONE
                modelIsEnabledVisibility = ((modelIsEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The badge icon and title share one visibility value: VISIBLE when isEnabled is true,
        // GONE otherwise.
        if ((dirtyFlags & 0x3L) != 0) {
            this.badgeIcon.setVisibility(modelIsEnabledVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelIsEnabledPrimaryText);
            this.title.setVisibility(modelIsEnabledVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleDescription, modelSecondaryText);
            // Caption goes to titlePrice and footer to titleText, while the key is handed to
            // loadImage as titleImage's source at W_W560.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titlePrice, modelIsEnabledCaption);
            app.binding6.ImageViewBindings.loadImage(this.titleImage, modelKey, co.dalleno.common.ui.model.ImageType.W_W560, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelIsEnabledFooter);
        }
            // The listener is attached only on a full invalidation; onItemClick reads the model at
            // click time, so a new model needs no re-attachment.
            if ((dirtyFlags & 0x2L) != 0) {
                this.root.setOnClickListener(this.clickCallback);
            }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Sets a single bit, discarding the -1 start value; the model bit returns when setVariable is
        // called.
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every variable id is treated as the model; a value of another type fails the cast.
        this.model = (app.model4.LabelStateD) variable;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(final int command, final View view_1) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        app.model4.LabelStateD model = this.model;
        // model.events
        Object modelEvents = null;


        modelJavaLangObjectNull = (model) != (null);
        // A click before any model is set does nothing; command and view are ignored.
        if (modelJavaLangObjectNull) {


            modelEvents = model.getEvents();

            // The events relay is passed as read, possibly null.
            app.lifecycle3.ActionDispatcher.dispatch(modelEvents);
        }
    }
}
