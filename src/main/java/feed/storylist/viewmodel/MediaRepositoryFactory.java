/*
 * Creates FeedStoryListViewModel instances from ten injected providers plus a story id given per
 * call. The constructor rejects any null provider. create then calls get on every provider and
 * passes the results, in a fixed order, to the view model's constructor. Field names do not match
 * the types they provide, so the argument order in create, not the names, decides which parameter
 * each fills.
 */
package feed.storylist.viewmodel;

import javax.inject.Provider;

import android.content.Context;


import app.di.AppComponent;

import app.analytics2.GripLogger;
import app.feed.actions.FeedActions;
import app.feed.argument.ArgumentStore;
import app.neterror.ErrorMessageConverter;
import app.story.StoryViewModel;
import app.usecase.BlockAndReviewUseCase;
import app.usecase.ContentFetchUseCase;
import app.usecase.LiveActivatedInfoUseCase;
import app.usecase2.SelectedTagsUseCase;

import app.util.ToStringHelper;

public final class MediaRepositoryFactory {
    /**
     * Each field is set once, after its null check, and read only by create.
     */
    public final Provider<Context> contextProvider;
    public final Provider<FeedActions> eventTracker;
    public final Provider<StoryViewModel> networkClient;
    public final Provider<ErrorMessageConverter> storageSource;
    public final Provider<ArgumentStore> clockSource;
    public final Provider<LiveActivatedInfoUseCase> sessionStore;
    public final Provider<ContentFetchUseCase> configRepository;
    public final Provider<BlockAndReviewUseCase> authStore;
    public final Provider<SelectedTagsUseCase> userRepository;
    public final Provider<GripLogger> loggerSource;

    public MediaRepositoryFactory(
            Provider contextProvider,
            Provider eventTracker,
            Provider networkClient,
            Provider storageSource,
            Provider clockSource,
            Provider sessionStore,
            Provider configRepository,
            Provider authStore,
            Provider userRepository,
            Provider loggerSource
    ) {
        // The checks run in argument order before each assignment, so the first null argument
        // throws with its 1-based index. For example, a null storageSource reports 4.
        checkNotNull(1, contextProvider);
        this.contextProvider = contextProvider;
        checkNotNull(2, eventTracker);
        this.eventTracker = eventTracker;
        checkNotNull(3, networkClient);
        this.networkClient = networkClient;
        checkNotNull(4, storageSource);
        this.storageSource = storageSource;
        checkNotNull(5, clockSource);
        this.clockSource = clockSource;
        checkNotNull(6, sessionStore);
        this.sessionStore = sessionStore;
        checkNotNull(7, configRepository);
        this.configRepository = configRepository;
        checkNotNull(8, authStore);
        this.authStore = authStore;
        checkNotNull(9, userRepository);
        this.userRepository = userRepository;
        checkNotNull(10, loggerSource);
        this.loggerSource = loggerSource;
    }

    /**
     * Builds the feed story list's view model; storyId is the story to open at, or null for the
     * top of the list.
     */
    public FeedStoryListViewModel create(String storyId) {
        // Providers are queried on each create call, not at construction, so every view model gets
        // whatever each Provider yields at that moment. storyId is the only argument not taken
        // from a provider.
        return new FeedStoryListViewModel(contextProvider.get(), eventTracker.get(), networkClient.get(),
                storageSource.get(), clockSource.get(), sessionStore.get(), configRepository.get(),
                authStore.get(), userRepository.get(), loggerSource.get(), storyId);
    }

    // Rejects a null argument, reporting its 1-based position.
    public static void checkNotNull(int index, Object obj) {
        // Only null is rejected. Nothing is returned, and the caller stores the argument itself
        // after the check passes.
        if (obj == null) {
            throw new NullPointerException(ToStringHelper.concat(index,
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
