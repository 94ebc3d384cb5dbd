/*
 * Binds one reservation row from a LiveReservationListItemViewModel. It loads the entry's image,
 * sets the title and a combined schedule line, shows or hides the push and settings buttons, and
 * sends clicks on the row and on both buttons to the item's callbacks along with the entry. A
 * single dirty flag takes the place of per-field bits: setVariable and invalidateAll set it and
 * request a rebind, and executeBindings clears it before binding. No field is observed, so the
 * views change only on a new model or on invalidateAll.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;

import app.feed.items.LiveReservationListItemViewModel;
import show.grip.R;
import show.grip.domain.model.ScheduleEntry;

/**
 * Binding of layout live_reservation_item_view (the reservation list's row): image, title, the
 * schedule text ("text2 text1", as the schedule list's rows), the reservation push button and the
 * settings button of a {@link LiveReservationListItemViewModel}.
 */
public class LiveReservationItemViewBindingImpl extends ViewDataBinding {

    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;
    public final ImageButton pushButton;
    public final ImageButton settingsButton;
    public LiveReservationListItemViewModel model;
    /** Set by a new model or a full rebind, cleared when the views are bound. */
    public boolean dirty = true;

    public LiveReservationItemViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, and 1 to 5 are the image, title, subtitle, push button and
        // settings button, read in that order below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private LiveReservationItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        image = (ImageView) views[1];
        title = (TextView) views[2];
        subtitle = (TextView) views[3];
        pushButton = (ImageButton) views[4];
        settingsButton = (ImageButton) views[5];
        // Each mapped slot, the root included, has its tag cleared.
        for (Object view : views) {
            ((View) view).setTag(null);
        }
        // The constructor makes no invalidateAll call; dirty starts true, so the binding reports
        // pending bindings until its first bind.
        setRootTag(root);
    }

    public static LiveReservationItemViewBindingImpl inflate(@NonNull ViewGroup parent) {
        // Returns the binding built for this layout, not attached to the parent; the caller
        // attaches the row.
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.live_reservation_item_view, parent, false);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Whatever the variable id, the value is taken as the row model.
        model = (LiveReservationListItemViewModel) variable;
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        LiveReservationListItemViewModel item = model;
        // A null model leaves the views as they were last bound.
        if (item == null) {
            return;
        }
        ScheduleEntry entry = item.getScheduleEntry();
        Glide.with(image).load(entry.getImageUrl()).into(image);
        title.setText(entry.getTitle());
        String text1 = entry.getText1();
        String text2 = entry.getText2();
        // When both parts are non-empty they are joined as text2, a space, then text1, so text1
        // "Mon" and text2 "20:00" give "20:00 Mon". Otherwise the non-empty one is used, so "A"
        // and "" give "A", and two empty strings give "".
        subtitle.setText(!text2.isEmpty() && !text1.isEmpty() ? text2 + " " + text1 : text2.isEmpty() ? text1 : text2);
        // GONE rather than INVISIBLE, so a hidden button takes up no space.
        pushButton.setVisibility(item.getReservationPushBtnVisible() ? View.VISIBLE : View.GONE);
        // The selected state follows the item's flag on every bind, whether or not the button is
        // shown.
        pushButton.setSelected(item.getReservationBtnSelected());
        settingsButton.setVisibility(item.getSettingsBtnVisible() ? View.VISIBLE : View.GONE);
        // The listeners are replaced on every bind and capture this item and entry, so a recycled
        // row calls the current model's callbacks.
        getRoot().setOnClickListener(v -> item.getOnItemViewClick().invoke(entry));
        pushButton.setOnClickListener(v -> item.getOnReservationPushSubscriptionButtonClick().invoke(entry));
        settingsButton.setOnClickListener(v -> item.getOnSettingsClick().invoke(entry));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
