/*
 * Binds a schedule card to a ContentActionModel. The constructor maps twelve view slots, hands
 * five of them to the superclass and keeps the rest, then creates two ClickAdapters with ids 1 and
 * 2 and invalidates. setVariable sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings
 * pushes the model's text, image, label and start time when either bit is set, but re-attaches the
 * listeners only on 0x2. The sale status decides which overlay views show, and clicks dispatch the
 * model's card or row action.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding6.ImageViewBindings;
import adapters.ViewBindings;
import app.listeners.ClickAdapter;
import app.model4.ContentActionModel;
import app.lifecycle3.ActionDispatcher;
import app.model7.SaleStatus;
import androidx.databinding.adapters.TextViewBindingAdapter;
import co.dalleno.common.datetime.ui.view.DateTimeTextView;
import co.dalleno.common.ui.model.ImageType;

import show.grip.presentation.shared.widget.ScreenRatioConstraintLayout;

public final class ScheduleItemBinding extends ScheduleBaseBinding implements ClickAdapter.Callback {

    // views
    @NonNull
    public final ScreenRatioConstraintLayout card;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final TextView statusLabel;
    @NonNull
    public final TextView priceLabel;
    @NonNull
    public final DateTimeTextView timeLabel;
    @NonNull
    public final ConstraintLayout actionRow;

    // bindings
    public final ClickAdapter cardClickListener;
    public final ClickAdapter rowClickListener;

    // data
    public long dirtyFlags = -1L;

    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        // The container id goes to slot 11, the last of the twelve slots; the constructor reads no
        // view from that slot.
        idToIndex.put(R.id.container, 11);
    }

    public ScheduleItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, idToIndex));
    }

    // The views are mapped once and shared with the superclass constructor.
    private ScheduleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These five views reach this class through superclass fields such as nameView and
        // imageView, which are cleared of their tags below.
        super(bindingComponent, root, (TextView) bindings[10],
                (TextView) bindings[6],
                (TextView) bindings[9],
                (ImageView) bindings[1],
                (TextView) bindings[8]);

        nameView.setTag(null);
        labelView.setTag(null);
        card = (ScreenRatioConstraintLayout) bindings[0];
        card.setTag(null);
        content = (ConstraintLayout) bindings[2];
        content.setTag(null);
        statusLabel = (TextView) bindings[3];
        statusLabel.setTag(null);
        priceLabel = (TextView) bindings[4];
        priceLabel.setTag(null);
        timeLabel = (DateTimeTextView) bindings[5];
        timeLabel.setTag(null);
        actionRow = (ConstraintLayout) bindings[7];
        actionRow.setTag(null);
        valueView.setTag(null);
        imageView.setTag(null);
        descriptionView.setTag(null);

        setRootTag(root);

        cardClickListener = new ClickAdapter(this, 1);
        rowClickListener = new ClickAdapter(this, 2);
        // Sets 0x2, so the first pass binds the data and also attaches both click listeners.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags1;
        synchronized(this) {
            dirtyFlags1 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Local copy of the model; when it is null, every text is null, startTime is 0 and status
        // is null.
        ContentActionModel item = viewModel;

        String image = null,
               title = null,
               description = null;

        String name = null;

        long startTime = 0;

        Object status = null;

        boolean label = false,
                isSoldOut = false,
                isNotOnSale = false,
                isNotForSale = false,
                isScheduled = false;

        if ((dirtyFlags1 & 0x3L) != 0) {
            if (item != null) {
                image = item.getImageUrl();
                startTime = item.getStartTime();
                label = item.hasLabel();
                title = item.getTitle();
                description = item.getDescription();
                status = item.getSaleStatus();
                name = item.getName();
            }

            // For example, SCHEDULED makes isScheduled and isNotOnSale true, SOLD_OUT makes
            // isSoldOut and isNotOnSale true, ON_SALE makes all four false, and a null status
            // makes only isNotOnSale true.
            isScheduled = status == SaleStatus.SCHEDULED;
            isNotOnSale = status != SaleStatus.ON_SALE;
            isSoldOut = status == SaleStatus.SOLD_OUT;
            isNotForSale = status == SaleStatus.NOT_FOR_SALE;
        }

        if ((dirtyFlags1 & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, name);

            ViewBindings.setVisible(this.labelView, label);

            // The content overlay shows for every status except ON_SALE, including when no model
            // is set.
            ViewBindings.setVisible(this.content, isNotOnSale);

            ViewBindings.setVisible(this.statusLabel, isSoldOut);

            ViewBindings.setVisible(this.priceLabel, isNotForSale);

            // The timestamp is set whether or not the time label is visible.
            this.timeLabel.setTimestamp(startTime);
            ViewBindings.setVisible(this.timeLabel, isScheduled);

            TextViewBindingAdapter.setText(this.valueView, title);

            ImageViewBindings.loadImage(this.imageView, image, ImageType.F_W250_H250, false, false);

            TextViewBindingAdapter.setText(this.descriptionView, description);
        }
        // The listeners depend on no data, so only full invalidation re-attaches them.
        if ((dirtyFlags1 & 0x2L) != 0) {
            this.card.setOnClickListener(this.cardClickListener);
            this.actionRow.setOnClickListener(this.rowClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {

            if (this.dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is taken as the model, and bit 0x1 triggers a rebind of the data only.
        this.viewModel = (ContentActionModel) variable;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();

        return true;
    }

    @Override
    public final void onItemClick(int position, View v) {
        // The case numbers match the ids given to cardClickListener and rowClickListener in the
        // constructor.
        switch (position) {
            case 1:
                ContentActionModel item1 = this.viewModel;
                if (item1 != null) ActionDispatcher.dispatch(item1.getCardAction());
            break;
            case 2:
                ContentActionModel item2 = this.viewModel;
                if (item2 != null) ActionDispatcher.dispatch(item2.getRowAction());
            break;
        }
    }
}
