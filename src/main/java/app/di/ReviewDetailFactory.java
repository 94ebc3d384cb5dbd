/*
 * Assembles a ReviewDetailViewModel for one review, identified by reviewSeq. The graph-owned
 * values come first: the application, seven use cases built new on each call, four use cases taken
 * from providers, and the error converter. The caller then supplies six comment-related use cases,
 * five view models and the two sequence numbers. The factory only joins these two groups in the
 * order the constructor expects.
 */
package app.di;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.main.navigation.ReviewActionViewModel;
import app.main.navigation.UserActionViewModel;

import app.usecase.CommentActionUseCase2;
import app.usecase.CommentLikeUpdateUseCase;
import app.usecase.CommentLikeUseCase;
import app.usecase.CommentListUseCase5;
import app.usecase.CommentPage;
import app.usecase.GetUserUseCase;
import app.usecase.ProductReviewFunction;
import app.usecase.ProductReviewUseCase;
import app.usecase.ReviewById;
import app.usecase.ReviewReplyUseCase;
import app.usecase.ReviewSummary;
import app.usecase.ReviewUseCase;
import app.usecase.WriteReviewUseCase;

import show.grip.presentation.inputtext.inputComment.CommentInputSharedViewModel;
import show.grip.presentation.reviewdetail.ReviewDetailNavigatorViewModel;
import show.grip.presentation.reviewdetail.ReviewDetailViewModel;

public final class ReviewDetailFactory implements ReviewDetailViewModel.ReviewDetailViewModelFactory {
    public final FragmentInjector.SwitchingProvider component;

    public ReviewDetailFactory(FragmentInjector.SwitchingProvider component) {
        this.component = component;
    }

    /**
     * reviewSeq is a primitive long and is always present, while selectedCommentSeq is a boxed
     * Long that can be null. Both are forwarded unchanged as the last two arguments.
     */
    @Override
    public ReviewDetailViewModel create(CommentListUseCase5 commentListUseCase5, ReviewReplyUseCase reviewReplyUseCase, CommentActionUseCase2 commentActionUseCase2, CommentLikeUpdateUseCase commentLikeUpdateUseCase, CommentPage commentPage, CommentLikeUseCase commentLikeUseCase, UserActionViewModel userActionViewModelUnstable, ReviewActionViewModel reviewActionViewModelUnstable, CommentInputSharedViewModel commentInputSharedViewModelUnstable, ReviewDetailNavigatorViewModel reviewDetailNavigatorViewModel, CommonBrabeLiaViewModel commonBrabeLiaViewModelUnstable, long reviewSeq, Long selectedCommentSeq) {
        // Four review use cases each read the review repository provider, and the two product
        // review ones each read the product review repository provider, so one call makes seven
        // new use case objects. GetUserUseCase is built over gsonProvider2, not over a repository.
        // contentFetchUseCaseProvider comes from the nested component, while the user name, login
        // status and followed users providers come from parentComponent.
        return new ReviewDetailViewModel(component.appComponent.applicationProvider.get(), new ReviewUseCase(component.component.appComponent.reviewRepositoryProvider.get()), new ReviewById(component.component.appComponent.reviewRepositoryProvider.get()), new ReviewSummary(component.component.appComponent.reviewRepositoryProvider.get()), new WriteReviewUseCase(component.component.appComponent.reviewRepositoryProvider.get()), new GetUserUseCase(component.component.appComponent.gsonProvider2.get()), new ProductReviewUseCase(component.component.appComponent.productReviewRepositoryProvider.get()), new ProductReviewFunction(component.component.appComponent.productReviewRepositoryProvider.get()), component.component.contentFetchUseCaseProvider.get(), component.parentComponent.userNameUseCaseProvider.get(), component.parentComponent.loginStatusUseCaseProvider.get(), component.parentComponent.followedUsersUseCaseProvider.get(), component.appComponent.errorMessageConverter.get(), commentListUseCase5, reviewReplyUseCase, commentActionUseCase2, commentLikeUpdateUseCase, commentPage, commentLikeUseCase, userActionViewModelUnstable, reviewActionViewModelUnstable, commentInputSharedViewModelUnstable, reviewDetailNavigatorViewModel, commonBrabeLiaViewModelUnstable, reviewSeq, selectedCommentSeq);
    }
}
