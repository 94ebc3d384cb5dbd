/*
 * Holds ten providers and builds one StoryListViewModel for each create call. Each view model
 * combines values fetched from the providers with the per-list arguments the caller passes. The
 * constructor rejects any null provider at once, so a factory that was built never holds a null
 * provider field. The runtime arguments to create are passed on without checks.
 */
package app.story.list;

import android.content.Context;

import app.di.AppComponent;
import app.story.StoryViewModel;
import app.neterror.ErrorMessageConverter;
import app.user3.MyUserManager;
import app.feed.argument.ArgumentStore;
import app.usecase.BlockAndReviewUseCase;
import app.usecase.ContentFetchUseCase;
import app.usecase.LiveActivatedInfoUseCase;
import app.usecase2.SelectedTagsUseCase;
import app.analytics2.GripLogger;
import co.dalleno.upload.ui.progress.viewmodel.ShortsUploadProgressViewModel;
import co.dalleno.upload.ui.progress.viewmodel.ZendeTecProgressViewModel;

import javax.inject.Provider;
import app.util.ToStringHelper;

public final class StoryListFactory {

    /**
     * Every provider field is final and is set only in the constructor, in the same order as its
     * parameters.
     */
    public final Provider<Context> contextProvider;

    public final Provider<StoryViewModel> configProvider;

    public final Provider<MyUserManager> networkClientProvider;

    public final Provider<ErrorMessageConverter> storageProvider;

    public final Provider<ArgumentStore> bitmapLoaderProvider;

    public final Provider<LiveActivatedInfoUseCase> repositoryProvider;

    public final Provider<ContentFetchUseCase> dispatcherProvider;

    public final Provider<BlockAndReviewUseCase> loggerProvider;

    public final Provider<SelectedTagsUseCase> imageCacheProvider;

    public final Provider<GripLogger> analyticsProvider;

    public StoryListFactory(Provider contextProvider,
        Provider configProvider,
        Provider networkClientProvider,
        Provider storageProvider,
        Provider bitmapLoaderProvider,
        Provider repositoryProvider,
        Provider dispatcherProvider,
        Provider loggerProvider,
        Provider imageCacheProvider,
        Provider analyticsProvider) {
        // Each check runs before its assignment, so the first null argument throws
        // NullPointerException before any later field is set. The index passed is the argument's
        // 1-based position.
        requireNonNullArgument(1, contextProvider);
        this.contextProvider = contextProvider;
        requireNonNullArgument(2, configProvider);
        this.configProvider = configProvider;
        requireNonNullArgument(3, networkClientProvider);
        this.networkClientProvider = networkClientProvider;
        requireNonNullArgument(4, storageProvider);
        this.storageProvider = storageProvider;
        requireNonNullArgument(5, bitmapLoaderProvider);
        this.bitmapLoaderProvider = bitmapLoaderProvider;
        requireNonNullArgument(6, repositoryProvider);
        this.repositoryProvider = repositoryProvider;
        requireNonNullArgument(7, dispatcherProvider);
        this.dispatcherProvider = dispatcherProvider;
        requireNonNullArgument(8, loggerProvider);
        this.loggerProvider = loggerProvider;
        requireNonNullArgument(9, imageCacheProvider);
        this.imageCacheProvider = imageCacheProvider;
        requireNonNullArgument(10, analyticsProvider);
        this.analyticsProvider = analyticsProvider;
    }

    /** A list view model for the user profileUserId's list of type listType, scrolled to the story initialPendingScrollStoryId once it loads. */
    public StoryListViewModel create(String profileUserId,
        String initialPendingScrollStoryId,
        int listType,
        ShortsUploadProgressViewModel shortsUploadProgressViewModel,
        ZendeTecProgressViewModel zendeTecProgressViewModel) {
        // On each create call, get is called on every provider in field order. The results are
        // followed by profileUserId, initialPendingScrollStoryId, listType and the two progress
        // view models.
        return new StoryListViewModel(contextProvider.get(), configProvider.get(), networkClientProvider.get(),
            storageProvider.get(), bitmapLoaderProvider.get(), repositoryProvider.get(), dispatcherProvider.get(),
            loggerProvider.get(), imageCacheProvider.get(), analyticsProvider.get(), profileUserId,
            initialPendingScrollStoryId, listType, shortsUploadProgressViewModel, zendeTecProgressViewModel);
    }

    /**
     * Throws NullPointerException for a null argument, with a message that ToStringHelper.concat
     * builds from the index and a fixed text; a non-null argument returns without effect.
     */
    public static void requireNonNullArgument(int index, Object argument) {
        if (argument == null) {
            throw new NullPointerException(ToStringHelper.concat(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
