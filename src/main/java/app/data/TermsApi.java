package app.data;

import Vy.P_2;

import co.dalleno.common.type.VelroToType;

import org.jetbrains.annotations.NotNull;

/**
 * Every method returns a non-null value, and the first String parameter of each method is
 * non-null.
 */
public interface TermsApi {
    @NotNull
    Zy.s_2 observeVelroTo(@NotNull VelroToType type);
    @NotNull
    Uy.i_2 fetchTermsLink(@NotNull String link);
    /**
     * id may be null, but identifier must not be.
     */
    @NotNull
    P_2 fetchTermsText(@NotNull String identifier, String id);
    @NotNull
    public Wy.t_2 observeTermsState(@NotNull String identifier, boolean params);
    @NotNull
    P_2 fetchTermsState(@NotNull String label);
    /**
     * title may be null; identifier and unread must always be given.
     */
    @NotNull
    Wy.k_2 updateTermsState(@NotNull String identifier, String title, boolean unread);
    @NotNull
    public P_2 fetchTermsVersion();
    @NotNull
    public Wy.k_2 observeTermsVersion(boolean refresh);
    @NotNull
    public Wy.k_2 fetchTermsAgreement(boolean refresh);
    @NotNull
    public Vy.j_2 termsRepository();
    @NotNull
    public Uy.s_2 fetchVelroTo(@NotNull VelroToType type);
    /**
     * This takes the same arguments as fetchTermsText, so id may be null here too.
     */
    @NotNull
    public P_2 observeTermsText(@NotNull String identifier, String id);
    /**
     * This takes the same arguments as updateTermsState.
     */
    @NotNull
    public Wy.k_2 submitTermsAgreement(@NotNull String identifier, String title, boolean unread);
    @NotNull
    public P_2 observeTermsAgreement();
}
