/*
 * Click handler for a category option in a dialog. It marks the row selected, reports the item's
 * categorySeq and position to the holder's callback, then closes the dialog.
 */
package fullcategory;

import app.model7.HomeProductCategoryModel;

import app.ui.binding.LottieBinding2;

import android.app.Dialog;
import android.view.View;

public final class DialogOptionClickListener implements View.OnClickListener {
    public final LottieBinding2 binding;
    public final DialogHolder dialogRef;
    public final HomeProductCategoryModel item;
    public final int position;

    public DialogOptionClickListener(LottieBinding2 lottieBinding, DialogHolder dialogRef, HomeProductCategoryModel item, int position) {
        this.binding = lottieBinding;
        this.dialogRef = dialogRef;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        binding.itemView.setSelected(true);
        DialogHolder state = this.dialogRef;
        // The callback runs before dismissal. The dialog is dismissed only if the holder still has
        // one; a null dialog just skips closing.
        state.onCategorySelected.invoke(this.item.categorySeq, this.position);
        Dialog dialog = state.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
