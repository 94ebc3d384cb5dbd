package show.grip.presentation.liveuserprofile;

/** Injector Hilt_LiveUserProfileDialogFragment casts its fragment component to on first attach. */
public interface LiveUserProfileDialogFragment_GeneratedInjector {
    void injectLiveUserProfileDialogFragment(LiveUserProfileDialogFragment liveUserProfileDialogFragment);
}
