/*
 * Keeps direct references to the children of one row_booster2 row, so a list can fill image, name,
 * quantity and price without looking views up again. inflate() creates the row. The constructor
 * resolves each child by id once, and getRoot() hands back the row.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import show.grip.R;

/** One booster product row of the send dialog (layout row_booster2). */
public final class RowBooster2BindingImpl implements androidx.viewbinding.ViewBinding {

    @NonNull public final LinearLayout boosterContainer;
    @NonNull public final ImageView boosterImage;
    @NonNull public final TextView boosterName;
    @NonNull public final TextView boosterQuantity;
    @NonNull public final TextView boosterPrice;

    public RowBooster2BindingImpl(@NonNull LinearLayout root) {
        // The root LinearLayout doubles as boosterContainer, so getRoot() and that field are the
        // same view.
        boosterContainer = root;
        // Children are looked up inside this row only, so rows recycled side by side in one list
        // never see each other's views.
        boosterImage = root.findViewById(R.id.booster_image);
        boosterName = root.findViewById(R.id.booster_name);
        boosterQuantity = root.findViewById(R.id.booster_quantity);
        boosterPrice = root.findViewById(R.id.booster_price);
    }

    @Override
    @NonNull
    public View getRoot() {
        return boosterContainer;
    }

    @NonNull
    public static RowBooster2BindingImpl inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated view depends on attachToParent, as the next line handles.
        View root = inflater.inflate(R.layout.row_booster2, parent, attachToParent);
        // With attachToParent true, LayoutInflater.inflate returns the parent rather than the new
        // row, so the row is taken as the parent's last child. Otherwise the returned view is the
        // row itself.
        return new RowBooster2BindingImpl((LinearLayout) (attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root));
    }
}
