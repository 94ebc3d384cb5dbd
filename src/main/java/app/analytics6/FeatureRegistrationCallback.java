/*
 * Once the callback reports success, pairs eight handler objects with feature constants through
 * mr.j_2.a, one call per feature, in a fixed order.
 */
package app.analytics6;

public final class FeatureRegistrationCallback implements mr.p_2.b_2 {
    @Override
    public final void onSuccess() {
        // Each call passes the handler first and the feature second; the local is reassigned
        // before every call.
        mr.j_2.b_2 feature = mr.j_2.b_2.AAM;
        mr.j_2.a(new A.B0_2(), feature);
        feature = mr.j_2.b_2.RestrictiveDataFiltering;
        mr.j_2.a(new V2.m_2(), feature);
        feature = mr.j_2.b_2.PrivacyProtection;
        mr.j_2.a(new V2.n_2(), feature);
        feature = mr.j_2.b_2.EventDeactivation;
        mr.j_2.a(new Pz.t_2(), feature);
        feature = mr.j_2.b_2.IapLogging;
        mr.j_2.a(new r_2(0), feature);
        feature = mr.j_2.b_2.ProtectedMode;
        mr.j_2.a(new V2.p_2(), feature);
        feature = mr.j_2.b_2.MACARuleMatching;
        mr.j_2.a(new V2.q_2(), feature);
        feature = mr.j_2.b_2.CloudBridge;
        mr.j_2.a(new L1.e_2(3), feature);
    }
}
