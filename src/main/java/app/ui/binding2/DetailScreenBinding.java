/*
 * Inflates a detail screen layout and collects typed references to its views. inflate looks up
 * each required child id in ascending order and stops at the first one that is absent. Two
 * sections are bound through nested bindings: FrameLayoutVariantBinding for the actions child and
 * AmountPanelBinding for the amount child. A missing view inside the amount section is therefore
 * reported by that nested bind, not here. The results go by position into the constructor, which
 * stores them in final fields, and root and container end up as the same inflated view.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import co.dalleno.common.datetime.ui.view.DateTimeTextView;
import co.dalleno.common.ui.widget.ExpandableTextView;
import co.dalleno.common.ui.widget.RoundedConstraintLayout;
import co.dalleno.common.ui.widget.RoundedFrameLayout;

import me.relex.circleindicator.CircleIndicator2;

import app.binding7.FrameLayoutVariantBinding;

public final class DetailScreenBinding implements ViewBinding {
    @NonNull public final FrameLayoutVariantBinding actions;
    @NonNull public final AmountPanelBinding amount;
    @NonNull public final ConstraintLayout badgeLayout;
    @NonNull public final AppCompatTextView captionText;
    @NonNull public final RoundedConstraintLayout card;
    @NonNull public final ConstraintLayout container;
    @NonNull public final DateTimeTextView date;
    @NonNull public final ExpandableTextView description;
    @NonNull public final ImageView headerIcon;
    @NonNull public final AppCompatTextView infoText;
    @NonNull public final RecyclerView list;
    @NonNull public final ImageView menu;
    @NonNull public final TextView menuAction;
    @NonNull public final ImageView menuFirstIcon;
    @NonNull public final ImageView menuSecondIcon;
    @NonNull public final AppCompatTextView noteText;
    @NonNull public final CircleIndicator2 pagerIndicator;
    @NonNull public final AppCompatTextView priceText;
    @NonNull public final ImageView profile;
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView secondaryButton;
    @NonNull public final TextView secondaryText;
    @NonNull public final ImageView statusIcon;
    @NonNull public final TextView statusText;
    @NonNull public final AppCompatTextView titleText;

    /**
     * Parameters are positional and ordered differently from the field declarations. Many of them
     * share a type (ImageView, AppCompatTextView, TextView), so swapping two still compiles but
     * binds the wrong view.
     */
    public DetailScreenBinding(@NonNull ConstraintLayout root,
                               @NonNull DateTimeTextView date,
                               @NonNull TextView menuAction,
                               @NonNull CircleIndicator2 pagerIndicator,
                               @NonNull RecyclerView list,
                               @NonNull AppCompatTextView captionText,
                               @NonNull ImageView headerIcon,
                               @NonNull ImageView menu,
                               @NonNull AppCompatTextView priceText,
                               @NonNull AppCompatTextView titleText,
                               @NonNull ImageView menuFirstIcon,
                               @NonNull ConstraintLayout badgeLayout,
                               @NonNull AppCompatTextView infoText,
                               @NonNull AppCompatTextView noteText,
                               @NonNull ImageView menuSecondIcon,
                               @NonNull ImageView profile,
                               @NonNull TextView secondaryText,
                               @NonNull FrameLayoutVariantBinding actions,
                               @NonNull ImageView secondaryButton,
                               @NonNull ExpandableTextView description,
                               @NonNull AmountPanelBinding amount,
                               @NonNull ConstraintLayout container,
                               @NonNull RoundedConstraintLayout card,
                               @NonNull ImageView statusIcon,
                               @NonNull TextView statusText) {
        this.root = root;
        this.date = date;
        this.menuAction = menuAction;
        this.pagerIndicator = pagerIndicator;
        this.list = list;
        this.captionText = captionText;
        this.headerIcon = headerIcon;
        this.menu = menu;
        this.priceText = priceText;
        this.titleText = titleText;
        this.menuFirstIcon = menuFirstIcon;
        this.badgeLayout = badgeLayout;
        this.infoText = infoText;
        this.noteText = noteText;
        this.menuSecondIcon = menuSecondIcon;
        this.profile = profile;
        this.secondaryText = secondaryText;
        this.actions = actions;
        this.secondaryButton = secondaryButton;
        this.description = description;
        this.amount = amount;
        this.container = container;
        this.card = card;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
    }

    @Override @NonNull public View getRoot() {return root;}

    /**
     * parent may be null. When parent is non-null and attachToRoot is false, LayoutInflater uses
     * parent only to build layout params for the root, so the caller must add the returned root to
     * a hierarchy itself. A missing child throws NullPointerException naming the first missing id.
     */
    @NonNull public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                       ViewGroup parent) {
        View rootView = inflater.inflate(2131559274, parent, false);
        // id is declared outside the labeled block, so after a break it still holds the id that
        // failed. For example, if date and menu_action are found but the indicator is null, id is
        // 2131363606 at the throw.
        int id;
        // Leaves the block with the id of the first view that is missing.
        missingId:
        {
            id = 2131363098;
            // findChildViewById searches below the children of rootView and never matches rootView
            // itself. It returns null when the id is absent, and that ends the block.
            DateTimeTextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) break missingId;

            id = 2131363434;
            TextView menu_action = ViewBindings.findChildViewById(rootView, id);
            if (menu_action == null) break missingId;

            id = 2131363606;
            CircleIndicator2 indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) break missingId;

            id = 2131363608;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) break missingId;

            id = 2131363609;
            AppCompatTextView caption_text = ViewBindings.findChildViewById(rootView, id);
            if (caption_text == null) break missingId;

            id = 2131363760;
            ImageView header_icon = ViewBindings.findChildViewById(rootView, id);
            if (header_icon == null) break missingId;

            id = 2131363948;
            ImageView menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) break missingId;

            id = 2131364255;
            LinearLayoutCompat extra_layout = ViewBindings.findChildViewById(rootView, id);
            if (extra_layout == null) break missingId;

            id = 2131364256;
            AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) break missingId;

            id = 2131364258;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;

            id = 2131364265;
            RoundedFrameLayout data_header = ViewBindings.findChildViewById(rootView, id);
            if (data_header == null) break missingId;

            id = 2131364269;
            ImageView first_icon = ViewBindings.findChildViewById(rootView, id);
            if (first_icon == null) break missingId;

            id = 2131364272;
            ConstraintLayout badge_layout = ViewBindings.findChildViewById(rootView, id);
            if (badge_layout == null) break missingId;

            id = 2131364283;
            AppCompatTextView info_text = ViewBindings.findChildViewById(rootView, id);
            if (info_text == null) break missingId;

            id = 2131364289;
            AppCompatTextView note_text = ViewBindings.findChildViewById(rootView, id);
            if (note_text == null) break missingId;

            id = 2131364324;
            FrameLayout exp_details = ViewBindings.findChildViewById(rootView, id);
            if (exp_details == null) break missingId;

            id = 2131364326;
            ImageView second_icon = ViewBindings.findChildViewById(rootView, id);
            if (second_icon == null) break missingId;

            id = 2131364411;
            ImageView profile = ViewBindings.findChildViewById(rootView, id);
            if (profile == null) break missingId;

            id = 2131364413;
            TextView secondary_text = ViewBindings.findChildViewById(rootView, id);
            if (secondary_text == null) break missingId;

            id = 2131364473;
            // The actions section is checked here only for presence, as a plain View.
            // FrameLayoutVariantBinding.bind then builds the nested binding from actions_root.
            View actions_root = ViewBindings.findChildViewById(rootView, id);
            if (actions_root == null) break missingId;
            FrameLayoutVariantBinding actions = FrameLayoutVariantBinding.bind(actions_root);

            id = 2131364696;
            ImageView secondary_button = ViewBindings.findChildViewById(rootView, id);
            if (secondary_button == null) break missingId;

            id = 2131364889;
            ExpandableTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) break missingId;

            id = 2131364894;
            // AmountPanelBinding.bind needs amount_root to be a ConstraintLayout and throws its
            // own NullPointerException naming a missing inner id. A failure inside that section
            // therefore never reaches the message built below.
            View amount_root = ViewBindings.findChildViewById(rootView, id);
            if (amount_root == null) break missingId;
            AmountPanelBinding amount = AmountPanelBinding.bind(amount_root);

            // The root is cast rather than looked up, and the cast throws ClassCastException if
            // the layout root is another type. The cast runs before the last three lookups, so
            // such a layout fails with that exception even if those views are missing too.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = 2131364901;
            RoundedConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) break missingId;

            id = 2131364911;
            ImageView status_icon = ViewBindings.findChildViewById(rootView, id);
            if (status_icon == null) break missingId;

            id = 2131365289;
            TextView status_text = ViewBindings.findChildViewById(rootView, id);
            if (status_text == null) break missingId;

            // container fills both the root and the container parameters. indicator maps to
            // pagerIndicator, price to priceText and title to titleText, while first_icon and
            // second_icon map to menuFirstIcon and menuSecondIcon.
            return new DetailScreenBinding(container,
                    date, menu_action, indicator,
                    list, caption_text, header_icon,
                    menu, price, title,
                    first_icon, badge_layout, info_text,
                    note_text, second_icon, profile,
                    secondary_text, actions, secondary_button,
                    description, amount, container,
                    card, status_icon, status_text);
        }
        // getResourceName returns the full package:type/entry name, and it throws
        // Resources.NotFoundException for an id the resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
