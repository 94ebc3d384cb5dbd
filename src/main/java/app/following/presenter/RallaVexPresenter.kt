package app.following.presenter

import databinding.FeedFollowingListBinding

/**
 * Presents the following feed's list state on the tab's binding (RallaVexListFragment's
 * presenter, also named presenter.FeedFollowingPresenter there). The binding is read through a
 * provider because the fragment clears it between onDestroyView and the next onCreateView.
 * Its state handler is the last branch of app.live.callbacks.BlockUser (the fragment's
 * `presenter::onChanged` collector), which reads only this binding.
 */
class RallaVexPresenter(val binding: () -> FeedFollowingListBinding)
