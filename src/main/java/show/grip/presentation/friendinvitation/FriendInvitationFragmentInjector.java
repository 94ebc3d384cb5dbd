package show.grip.presentation.friendinvitation;

/** Hilt's injector for FriendInvitationFragment: the fragment component sets its injected fields. */
public interface FriendInvitationFragmentInjector {
    void injectFriendInvitationFragment(FriendInvitationFragment fragment);
}
