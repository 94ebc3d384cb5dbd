package app.data;

import async.AsyncAction;
import async.AsyncStream;
import async.AsyncValue;

import co.dalleno.common.type.VelroToType;
import co.dalleno.common.type.Gender;

import java.util.List;

import observable.CombinedObservable;
import observable.MappedObservable;

import org.jetbrains.annotations.NotNull;

import single.FlatMappedSingle;
import single.MappedSingle;
import single.ResumedSingle;
import single.SourceSingle;

import stream.MappedStream;

/**
 * Contract for member account operations such as login, sign-up, verification and agreed terms.
 */
public interface MemberRepository {

    @NotNull MappedObservable fetchMemberInfo();

    @NotNull MappedObservable fetchMemberToken();

    @NotNull MappedStream observeMemberCount(int count, @NotNull String id);

    @NotNull MappedStream observeMemberGroup(@NotNull String id);

    @NotNull MappedStream observeMemberCode(@NotNull String id);

    @NotNull CombinedObservable observeMemberSession();

    /**
     * Emits the list of terms the member has agreed to.
     */
    @NotNull AsyncValue<List<VelroToType>> observeMemberTerms();

    @NotNull FlatMappedSingle loginMember(@NotNull String id, @NotNull String value);

    @NotNull FlatMappedSingle logoutMember();

    @NotNull FlatMappedSingle deleteMember();

    /**
     * The resumed result can recover from failure instead of passing the error on.
     */
    @NotNull ResumedSingle findMemberId(@NotNull String first, @NotNull String second);

    @NotNull AsyncAction fetchMemberSetting(@NotNull String id, @NotNull String secondaryId);

    @NotNull AsyncStream<String> observeMemberName();

    /**
     * Verifies the given phone with code; the boolean flag is positional and cannot be null.
     */
    @NotNull ResumedSingle verifyMember(@NotNull String phone, @NotNull String code, boolean b);

    /**
     * nextStep and gender are required; the boolean is a positional flag.
     */
    @NotNull ResumedSingle signUpMember(@NotNull String nextStep, @NotNull Gender gender, boolean b);

    @NotNull MappedSingle getMemberProfile(@NotNull String id);

    @NotNull FlatMappedSingle updateMemberAgreement();

    @NotNull MappedSingle updateMemberMarketing();

    /**
     * Returns a source single for the member auth state.
     */
    @NotNull SourceSingle observeMemberAuth();
}
