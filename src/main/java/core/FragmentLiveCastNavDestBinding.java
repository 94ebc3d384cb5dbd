package core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import show.grip.R;

/**
 * Binding of the live cast host screen (layout fragment_live_cast_nav_dest): its interaction panel and the
 * picked-media view model.
 */
public class FragmentLiveCastNavDestBinding extends ViewDataBinding {

    /** The interaction panel: chat list, the two event slots and the product or game slot. */
    public static final class InteractionView implements ViewBinding {
        @NonNull public final ViewGroup root;
        @NonNull public final RecyclerView chatRecyclerView;
        @NonNull public final View eventView;
        @NonNull public final View eventSecondaryView;
        @NonNull public final ViewGroup productGameContainer;
        @NonNull public final View activatedProductViewBinding;
        @NonNull public final View gameFragment;

        InteractionView(ViewGroup root) {
            this.root = root;
            chatRecyclerView = root.findViewById(R.id.chat_recycler_view);
            eventView = root.findViewById(R.id.event_view);
            eventSecondaryView = root.findViewById(R.id.event_secondary_view);
            productGameContainer = root.findViewById(R.id.product_game_container);
            activatedProductViewBinding = root.findViewById(R.id.activated_product_view);
            gameFragment = root.findViewById(R.id.game_fragment);
        }

        @NonNull
        @Override
        public View getRoot() {
            return root;
        }
    }

    @NonNull public final InteractionView interactionView;

    /** The screen's picked-media handler (GalnoToViewModel.MediaHandler). */
    @Nullable public Object mediaViewModel;

    protected FragmentLiveCastNavDestBinding(View root) {
        super((Object) null, root, 0);
        interactionView = new InteractionView(root.findViewById(R.id.interaction_view));
    }

    @NonNull
    public static FragmentLiveCastNavDestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new FragmentLiveCastNavDestBinding(inflater.inflate(R.layout.fragment_live_cast_nav_dest, parent, attachToParent));
    }

    public void setMediaViewModel(@Nullable Object mediaViewModel) {
        this.mediaViewModel = mediaViewModel;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }
}
