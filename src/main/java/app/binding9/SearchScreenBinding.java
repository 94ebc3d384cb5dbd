/*
 * Holds final references to one screen's views: a FrameLayout root, a toolbar, back and send
 * buttons, a KeyPreImeEditText input, a loading bar, two image views, an empty-text view, a
 * NestedScrollView and a RecyclerView. There is no inflate method, so the caller finds each view
 * and passes it in, and getRoot returns the FrameLayout.
 */
package app.binding9;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import co.dalleno.common.ui.widget.KeyPreImeEditText;

public final class SearchScreenBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AppCompatButton sendButton;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final KeyPreImeEditText inputField;

    @NonNull
    public final ContentLoadingProgressBar loadingBar;

    @NonNull
    public final LinearLayoutCompat toolbar;

    @NonNull
    public final AppCompatImageView avatarView;

    @NonNull
    public final AppCompatImageView badgeView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final NestedScrollView contentScroll;

    @NonNull
    public final RecyclerView messageList;

    /**
     * Parameter order differs from field order, with backButton second and sendButton last; since
     * avatarView and badgeView share a type, swapping them would compile but bind each field to
     * the other view.
     */
    public SearchScreenBinding(@NonNull FrameLayout root, @NonNull AppCompatImageButton backButton, @NonNull LinearLayoutCompat toolbar, @NonNull TextView emptyText, @NonNull AppCompatImageView avatarView, @NonNull AppCompatImageView badgeView, @NonNull RecyclerView messageList, @NonNull KeyPreImeEditText inputField, @NonNull ContentLoadingProgressBar loadingBar, @NonNull NestedScrollView contentScroll, @NonNull AppCompatButton sendButton) {
        this.root = root;
        this.backButton = backButton;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
        this.avatarView = avatarView;
        this.badgeView = badgeView;
        this.messageList = messageList;
        this.inputField = inputField;
        this.loadingBar = loadingBar;
        this.contentScroll = contentScroll;
        this.sendButton = sendButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
