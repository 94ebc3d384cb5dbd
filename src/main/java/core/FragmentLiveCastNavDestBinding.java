/*
 * A hand-written data binding for the live cast screen: it looks its views up by id once, in the
 * constructor, and holds the screen's sub-view-models as plain fields. It never binds variables,
 * because executeBindings and the other ViewDataBinding hooks are empty, so setting a view model
 * changes no view. The only link from a view to a model is the chat input's send action, which
 * reads the input view model at the moment of sending. The typed setters are the only way to set a
 * view model, since setVariable ignores every id.
 */
package core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import livecastui.DragLayout;
import livecastui.SwipeLayout;
import show.grip.R;
import show.grip.presentation.galnoto.GalnoToChatViewModel;
import show.grip.presentation.galnoto.GalnoToGameViewModel;
import show.grip.presentation.galnoto.GalnoToInputViewModel;
import show.grip.presentation.galnoto.GalnoToPlayerViewModel;
import show.grip.presentation.galnoto.GalnoToProductViewModel;

/**
 * Binding of the live cast host screen (layout fragment_live_cast_nav_dest): the camera player's view, the swipe and
 * drag layers over it, the live's title, the interaction panel, the chat input, and the screen's sub-view-models
 * (GalnoToViewModel's player, chat, product, game and input panels, and the picked-media handler).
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

        /**
         * Ids are looked up inside the panel root only, so each id must be in the interaction
         * panel's own subtree.
         */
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
    /** Where the camera player's preview is placed. */
    @NonNull public final FrameLayout playerView;
    @NonNull public final SwipeLayout swipeLayout;
    @NonNull public final DragLayout dragLayout;
    /** The live's title. */
    @NonNull public final TextView titleText;
    /** The chat input: the IME's send action sends its text through the input view model. */
    @NonNull public final EditText inputField;

    @Nullable protected GalnoToPlayerViewModel mPlayerViewModel;
    @Nullable protected GalnoToChatViewModel mChatViewModel;
    @Nullable protected GalnoToProductViewModel mProductViewModel;
    @Nullable protected GalnoToGameViewModel mGameViewModel;
    @Nullable protected GalnoToInputViewModel mInputViewModel;

    /** The screen's picked-media handler (GalnoToViewModel.MediaHandler). */
    @Nullable public Object mediaViewModel;

    protected FragmentLiveCastNavDestBinding(View root) {
        // The arguments give no binding component and zero observed local fields, so data binding
        // never calls onFieldChange for this binding.
        super((Object) null, root, 0);
        interactionView = new InteractionView(root.findViewById(R.id.interaction_view));
        playerView = root.findViewById(R.id.player_view);
        swipeLayout = root.findViewById(R.id.swipe_layout);
        dragLayout = root.findViewById(R.id.drag_layout);
        titleText = root.findViewById(R.id.title_text);
        inputField = root.findViewById(R.id.input_field);
        // Returning false for any other action, or while no input view model is set, leaves the
        // editor's default handling in place. A handled send clears the field so the same text is
        // not sent again.
        inputField.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEND || mInputViewModel == null) return false;
            mInputViewModel.send(view.getText().toString());
            view.setText("");
            return true;
        });
    }

    @NonNull
    public static FragmentLiveCastNavDestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still uses parent to build the layout params; the
        // view is added by hand, so it is attached only when a parent is given and attaching was
        // asked for.
        View view = inflater.inflate(R.layout.fragment_live_cast_nav_dest, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return new FragmentLiveCastNavDestBinding(view);
    }

    /**
     * The handler is stored as Object, so whoever reads the public field casts it to the handler
     * type.
     */
    public void setMediaViewModel(@Nullable Object mediaViewModel) {
        this.mediaViewModel = mediaViewModel;
    }

    @Nullable public GalnoToPlayerViewModel getPlayerViewModel() { return mPlayerViewModel; }

    public void setPlayerViewModel(@Nullable GalnoToPlayerViewModel playerViewModel) { mPlayerViewModel = playerViewModel; }

    @Nullable public GalnoToChatViewModel getChatViewModel() { return mChatViewModel; }

    public void setChatViewModel(@Nullable GalnoToChatViewModel chatViewModel) { mChatViewModel = chatViewModel; }

    @Nullable public GalnoToProductViewModel getProductViewModel() { return mProductViewModel; }

    public void setProductViewModel(@Nullable GalnoToProductViewModel productViewModel) { mProductViewModel = productViewModel; }

    @Nullable public GalnoToGameViewModel getGameViewModel() { return mGameViewModel; }

    public void setGameViewModel(@Nullable GalnoToGameViewModel gameViewModel) { mGameViewModel = gameViewModel; }

    @Nullable public GalnoToInputViewModel getInputViewModel() { return mInputViewModel; }

    /**
     * Like the other setters, it only stores the reference. The send listener reads it on each
     * send, so a replacement takes effect from the next send.
     */
    public void setInputViewModel(@Nullable GalnoToInputViewModel inputViewModel) { mInputViewModel = inputViewModel; }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false because executeBindings does nothing, so executePendingBindings has no work
        // to run here.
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
        // Variables set by id are not supported; returning false tells the caller the id was not
        // set, so only the typed setters work.
        return false;
    }
}
