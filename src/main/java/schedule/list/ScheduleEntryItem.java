/*
 * Turns one ScheduleEntry into a list row model. The constructor reads the entry once: it joins
 * the entry's two texts into one line, folds its two push-subscription flags into one, copies the
 * remaining fields and keeps both click callbacks. Because the values are fixed at construction,
 * later changes to the entry do not reach the item. The item returns itself as its binding model,
 * and its reservation id is its stable id.
 */
package schedule.list;

import adapter.BindingModelListAdapter;

import app.model4.ScheduleEntryModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import show.grip.domain.model.ScheduleEntry;

public final class ScheduleEntryItem implements ScheduleEntryModel, BindingModelListAdapter.BindingModel<ScheduleEntryModel> {
    /** The entry's reservation id: the row's stable id in the list. */
    public final String reservationId;
    public final String text;
    public final String imageUrl;
    public final String userName;
    public final String profileUrl;
    public final String title;
    public final boolean noPushSubscription;
    public final List<String> benefits;
    public final Function0<Unit> leadingAction;
    public final Function0<Unit> trailingAction;

    public ScheduleEntryItem(ScheduleEntry entry, Function0<Unit> leadingAction, Function0<Unit> trailingAction) {
        String str = entry.getText1();
        String str2 = entry.getText2();

        // text2 comes first. For example, text2 "Tue" and text1 "8 PM" give "Tue 8 PM". Only text2
        // gives text2 alone, and only text1 keeps text1. Both empty give an empty string. Both
        // texts must be non-null, because length() is called on each.
        if (str2.length() > 0 && str.length() > 0) {
            str = str2 + " " + str;
        } else if (str2.length() > 0) {
            str = str2;
        } else if (str.length() <= 0) {
            str = "";
        }
        this.text = str;
        this.reservationId = entry.getReservationId();
        this.imageUrl = entry.getImageUrl();
        this.profileUrl = entry.getProfileUrl();
        this.userName = entry.getUserName();
        this.title = entry.getTitle();
        // True only when both push subscriptions are off. For example, live false and reservation
        // true give false, while both false give true.
        this.noPushSubscription = !entry.getLivePushSubscription() && !entry.getReservationPushSubscription();
        this.benefits = entry.getBenefits();
        // Both actions are the list's callbacks for this entry.
        this.leadingAction = leadingAction;
        this.trailingAction = trailingAction;
    }

    @Override
    public final Function0<Unit> getTrailingAction() {
        return this.trailingAction;
    }

    @Override
    public final Function0<Unit> getLeadingAction() {
        return this.leadingAction;
    }

    @Override
    public final String getUserName() {
        return this.userName;
    }

    @Override
    public final String getProfileUrl() {
        return this.profileUrl;
    }

    @Override
    public final List<String> getBenefits() {
        return this.benefits;
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final String getImageUrl() {
        return this.imageUrl;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final boolean hasNoPushSubscription() {
        return this.noPushSubscription;
    }

    /** The list row binds this item itself. */
    @Override
    public final ScheduleEntryModel getModel() {
        return this;
    }

    @Override
    public final Object getStableId() {
        return this.reservationId;
    }
}
