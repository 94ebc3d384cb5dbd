package app.binding6;

import show.grip.presentation.shared.widget.recyclerview.AnimationRecyclerView;

/**
 * Empty implementation of {@link AnimationRecyclerView.AnimationListener}.
 */
public final class NoOpRecyclerAnimationListener implements AnimationRecyclerView.AnimationListener {}
