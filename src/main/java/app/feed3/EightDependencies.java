/*
 * Holds eight javax.inject providers for reservation-related collaborators: an inquiry repository,
 * an API, a user entity writer, a store, a DAO and three mappers. The constructor null-checks each
 * provider just before storing it. A null provider therefore stops construction with a
 * NullPointerException whose message carries its 1-based position. No provider's get is called in
 * this class.
 */
package app.feed3;

import javax.inject.Provider;

import api.contentqna.ReservationApi;
import app.data.InquiryRepository;
import app.data.dao.ScheduleEntryDao;
import app.datastore.ReservationStore;
import app.mapper.ReservationCacheMapper;
import app.mapper.ReservationResponseMapper;
import app.mapper2.ReservationMapper;
import app.util.ToStringHelper;
import userdata.UserEntityWriter;

public final class EightDependencies {
    public final Provider<InquiryRepository> remoteProvider;
    /**
     * Field names here do not follow the provided types; for example cacheProvider holds the
     * ReservationApi provider, so go by each field's type.
     */
    public final Provider<ReservationApi> cacheProvider;
    public final Provider<UserEntityWriter> authProvider;
    public final Provider<ReservationStore> accountProvider;
    public final Provider<ScheduleEntryDao> sessionProvider;
    public final Provider<ReservationMapper> productProvider;
    public final Provider<ReservationCacheMapper> couponProvider;
    public final Provider<ReservationResponseMapper> settingsProvider;

    public EightDependencies(Provider<InquiryRepository> provider, Provider<ReservationApi> provider2, Provider<UserEntityWriter> provider3, Provider<ReservationStore> provider4, Provider<ScheduleEntryDao> provider5, Provider<ReservationMapper> provider6, Provider<ReservationCacheMapper> provider7, Provider<ReservationResponseMapper> provider8) {
        requireArgument(1, provider);
        this.remoteProvider = provider;
        requireArgument(2, provider2);
        this.cacheProvider = provider2;
        requireArgument(3, provider3);
        this.authProvider = provider3;
        requireArgument(4, provider4);
        this.accountProvider = provider4;
        requireArgument(5, provider5);
        this.sessionProvider = provider5;
        requireArgument(6, provider6);
        this.productProvider = provider6;
        requireArgument(7, provider7);
        this.couponProvider = provider7;
        requireArgument(8, provider8);
        this.settingsProvider = provider8;
    }

    /**
     * Throws NullPointerException when argument is null, with the message built by
     * ToStringHelper.concat from the index and the fixed text. For example, a null fifth provider
     * fails with index 5. A non-null value returns without effect.
     */
    public static void requireArgument(int index, Object argument) {
        if (argument == null) {
            throw new NullPointerException(ToStringHelper.concat(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
