/*
 * When its animator starts, writes a group purchase's product name into a card binding and drives
 * the card's RollingTextView from placeholder digits to the real price. Both the placeholder text
 * and the price text pass through the same B_2.Z and ListUtils.join steps, so the placeholder
 * mirrors the layout of the final price text. The end, cancel and repeat callbacks are empty, so
 * the texts stay as set when the animation finishes.
 */
package app.grouppurchase.anim;

import app.ui.binding.CardLayoutBinding;

import android.animation.Animator;

import com.yy.mobile.rollingtextview.RollingTextView;

import java.util.ArrayList;

import kotlin.text.B_2;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.GroupPurchase;

import app.util.ListUtils;

public final class RollingPriceAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(@NotNull Animator animation) {
        GroupPurchase groupPurchase = this.groupPurchase;
        // The subtitle is filled before the price roll begins.
        binding.subtitleText.setText(groupPurchase.productName);
        String productPriceString = String.valueOf(groupPurchase.productPrice);
        String priceDigits = B_2.c0(productPriceString).toString();
        // Each digit starts from the bound (0 or 9) farther away from its target value
        ArrayList<String> startDigits = new ArrayList<>(priceDigits.length());
        for (int i = 0; i < priceDigits.length(); i++) {
            // For digit characters 1, 5, 8, 0 this yields 9, 0, 0, 9. Any character that is not a
            // digit makes Integer.parseInt throw NumberFormatException.
            startDigits.add(Integer.parseInt(String.valueOf(priceDigits.charAt(i))) > 4 ? "0" : "9");
        }
        String priceLevelMin = B_2.c0(ListUtils.join(B_2.Z(3, ListUtils.join(startDigits, "", null, null, null, 62)), ",", null, null, null, 62)).toString();
        String mixText = B_2.c0(ListUtils.join(B_2.Z(3, B_2.c0(productPriceString).toString()), ",", null, null, null, 62)).toString();
        RollingTextView rollingText = binding.rollingText;
        // Setting the placeholder first gives the RollingTextView a previous value, so the next
        // setText rolls each character from its far bound to the real digit.
        rollingText.setText(priceLevelMin);
        rollingText.setText(mixText);
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animation) {
    }

    @Override
    public void onAnimationCancel(@NotNull Animator animation) {
    }

    @Override
    public void onAnimationRepeat(@NotNull Animator animation) {
    }

    public RollingPriceAnimatorListener(CardLayoutBinding binding, GroupPurchase groupPurchase) {
        this.binding = binding;
        this.groupPurchase = groupPurchase;
    }

    public final CardLayoutBinding binding;
    /**
     * The purchase supplies both the product name and the price used on every start.
     */
    public final GroupPurchase groupPurchase;
}
