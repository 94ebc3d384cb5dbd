package termsinjection;

import show.grip.presentation.termsandpolicy.TermsAndPolicyNavDestFragment;

/** Hilt's injector of the terms and policy screen: its base hands itself over on its first attach. */
public interface TermsAndPolicyInjector {
    void injectTermsAndPolicy(TermsAndPolicyNavDestFragment fragment);
}
