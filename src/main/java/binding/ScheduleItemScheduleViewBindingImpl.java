/*
 * Binds one schedule row from a ScheduleEntryModel. The texts are set directly, the benefit list
 * is joined one per line and hidden when empty, and both images load through Glide, with the
 * profile image circle-cropped. The two click listeners are set once in the constructor and read
 * the model field when tapped, so they act on the latest model. setVariable stores the model and
 * marks bit 0x1. executeBindings runs on either bit and does nothing while no model is set.
 */
package binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;

import app.lifecycle3.ActionDispatcher;
import app.model4.ScheduleEntryModel;

/**
 * Binding of layout schedule_item_schedule_view, one row of a day's schedules: the entry's image, title, text, the
 * host's profile image and name, and its benefits. A tap on the row runs the entry's leading action (opens its content),
 * the details button its trailing action (the reservation detail). The presentation DataBinderMapperImpl builds it.
 */
public class ScheduleItemScheduleViewBindingImpl extends ViewDataBinding {

    @NonNull public final ImageView image;
    @NonNull public final TextView title;
    @NonNull public final TextView text;
    @NonNull public final ImageView profileImage;
    @NonNull public final TextView userName;
    @NonNull public final TextView benefits;
    @NonNull public final TextView detailButton;

    public ScheduleEntryModel model;

    /** Bit 0x1: a new model; 0x2: full rebind. */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills 8 slots: the root at 0 and the seven views at 1 to 7, in the order the
     * private constructor assigns them.
     */
    public ScheduleItemScheduleViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private ScheduleItemScheduleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.image = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
        this.text = (TextView) bindings[3];
        this.profileImage = (ImageView) bindings[4];
        this.userName = (TextView) bindings[5];
        this.benefits = (TextView) bindings[6];
        this.detailButton = (TextView) bindings[7];
        // Clears the mapping tags now that the views are held in final fields.
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        // The model is read when the row is tapped, not when the listener is attached. A tap
        // before any model is set does nothing.
        root.setOnClickListener(view -> {
            if (model != null) ActionDispatcher.trigger(model.getLeadingAction());
        });
        detailButton.setOnClickListener(view -> {
            if (model != null) ActionDispatcher.trigger(model.getTrailingAction());
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is ignored. Any value is taken as the row's model, and null clears it.
        this.model = (ScheduleEntryModel) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScheduleEntryModel model = this.model;
        // A null model returns before touching any view, so the row keeps whatever was bound
        // before.
        if ((dirty & 0x3L) == 0 || model == null) {
            return;
        }
        title.setText(model.getTitle());
        text.setText(model.getText());
        userName.setText(model.getUserName());
        // For example, benefits ["A", "B"] become two lines, "A" then "B". An empty list gives an
        // empty string, and the next line hides the view.
        benefits.setText(TextUtils.join("\n", model.getBenefits()));
        benefits.setVisibility(model.getBenefits().isEmpty() ? View.GONE : View.VISIBLE);
        // Glide.with(view) ties each load to the view's lifecycle. into(view) replaces any earlier
        // request on that view, which matters when a row is reused.
        Glide.with(image).load(model.getImageUrl()).into(image);
        Glide.with(profileImage).load(model.getProfileUrl()).circleCrop().into(profileImage);
    }
}
