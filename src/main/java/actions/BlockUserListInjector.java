package actions;

import show.grip.presentation.blockuserlist.BlockUserListNavDestFragment;

/**
 * Injector interface for dependency injection in BlockUserList fragments.
 */
public interface BlockUserListInjector {

    /**
     * Injects dependencies into the given BlockUserListNavDestFragment.
     *
     * @param fragment The fragment to inject dependencies into
     */
    void inject(BlockUserListNavDestFragment fragment);
}
