/*
 * Builds the booster send dialog's binding by looking up seven child views of a LinearLayout root
 * once, in the public constructor, and exposing them as public fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import show.grip.R;

/** The booster send dialog's views (layout dialog_send_booster). */
public final class DialogSendBoosterBinding implements androidx.viewbinding.ViewBinding {

    @NonNull public final LinearLayout root;
    @NonNull public final ImageButton boosterGuideButton;
    @NonNull public final ImageButton boosterClose;
    @NonNull public final RecyclerView boosterProductList;
    @NonNull public final EditText boosterMessageInput;
    @NonNull public final ImageView velroToImage;
    @NonNull public final TextView velroToText;
    @NonNull public final Button sendBoosterButton;

    /**
     * The lookups run only here, and their results are stored as they are, with no presence check.
     */
    public DialogSendBoosterBinding(@NonNull LinearLayout root) {
        this.root = root;
        boosterGuideButton = root.findViewById(R.id.booster_guide_button);
        boosterClose = root.findViewById(R.id.booster_close);
        boosterProductList = root.findViewById(R.id.booster_product_list);
        boosterMessageInput = root.findViewById(R.id.booster_message_input);
        velroToImage = root.findViewById(R.id.velro_to_image);
        velroToText = root.findViewById(R.id.velro_to_text);
        sendBoosterButton = root.findViewById(R.id.send_booster_button);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DialogSendBoosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Unlike the other inflate methods, this one passes attachToParent straight to the
        // inflater, which then returns the parent instead of the new layout.
        View root = inflater.inflate(R.layout.dialog_send_booster, parent, attachToParent);
        // When attaching, the new layout is therefore taken as the parent's last child: a parent
        // with two children before the call has three after, and getChildAt(2) is the dialog root.
        return new DialogSendBoosterBinding((LinearLayout) (attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root));
    }
}
