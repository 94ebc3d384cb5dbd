package app.data;

import show.grip.domain.model.User;
import app.model7.AuthUser;
import app.model7.PersonalInfo;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import co.dalleno.common.type.VelroToType;
import co.dalleno.common.type.Gender;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for member account operations such as login, sign-up, verification and agreed terms.
 */
public interface MemberRepository {

    @NotNull Flowable<PersonalInfo> fetchMemberInfo();

    /**
     * Emits the signed-in user; nothing is emitted while nobody is signed in.
     */
    @NotNull Flowable<AuthUser> fetchMemberToken();

    @NotNull Single<Long> observeMemberCount(int count, @NotNull String id);

    @NotNull Single<Object> observeMemberGroup(@NotNull String id);

    @NotNull Single<Object> observeMemberCode(@NotNull String id);

    /**
     * Emits whether somebody is signed in; equal values in a row are emitted once.
     */
    @NotNull Flowable<Boolean> observeMemberSession();

    /**
     * Emits the signed-in user's id; a guest reads as an empty id.
     */
    @NotNull Flowable<String> observeMemberUserId();

    /**
     * Emits the list of terms the member has agreed to.
     */
    @NotNull Flowable<List<VelroToType>> observeMemberTerms();

    @NotNull Completable loginMember(@NotNull String id, @NotNull String value);

    @NotNull Completable logoutMember();

    @NotNull Completable deleteMember();

    /**
     * The resumed result can recover from failure instead of passing the error on.
     */
    @NotNull Completable findMemberId(@NotNull String first, @NotNull String second);

    @NotNull Completable fetchMemberSetting(@NotNull String id, @NotNull String secondaryId);

    @NotNull Single<String> observeMemberName();

    /**
     * Verifies the given phone with code; the boolean flag is positional and cannot be null.
     */
    @NotNull Completable verifyMember(@NotNull String phone, @NotNull String code, boolean b);

    /**
     * nextStep and gender are required; the boolean is a positional flag.
     */
    @NotNull Completable signUpMember(@NotNull String nextStep, @NotNull Gender gender, boolean b);

    @NotNull Completable getMemberProfile(@NotNull String id);

    @NotNull Completable updateMemberAgreement();

    @NotNull Completable updateMemberMarketing();

    /**
     * Returns a source single for the member auth state.
     */
    @NotNull Completable observeMemberAuth();
}
