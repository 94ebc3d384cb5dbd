/*
 * Holds six providers in a fixed order, each null-checked before it is stored. The two
 * constructors differ only in their parameter types and in which checking helper they call. A null
 * provider stops construction with a NullPointerException naming its 1-based position, such as 4
 * for the fourth. No provider is read in this class.
 */
package app.feed3;

import javax.inject.Provider;

import app.di.ActivityComponent;
import app.di.AppComponent;
import app.util.ToStringHelper;

public final class SixDependencies {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;

    public SixDependencies(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        requireArgument(1, provider);
        this.firstProvider = provider;
        requireArgument(2, provider2);
        this.secondProvider = provider2;
        requireArgument(3, provider3);
        this.thirdProvider = provider3;
        requireArgument(4, provider4);
        this.fourthProvider = provider4;
        requireArgument(5, provider5);
        this.fifthProvider = provider5;
        requireArgument(6, provider6);
        this.sixthProvider = provider6;
    }

    /**
     * Positions two to four must be activity component switching providers; positions one, five
     * and six accept any Provider.
     */
    public SixDependencies(Provider switchingProvider, ActivityComponent.SwitchingProvider switchingProvider2, ActivityComponent.SwitchingProvider switchingProvider3, ActivityComponent.SwitchingProvider switchingProvider4, Provider switchingProvider5, Provider switchingProvider6) {
        requireArgumentValue(1, switchingProvider);
        this.firstProvider = switchingProvider;
        requireArgumentValue(2, switchingProvider2);
        this.secondProvider = switchingProvider2;
        requireArgumentValue(3, switchingProvider3);
        this.thirdProvider = switchingProvider3;
        requireArgumentValue(4, switchingProvider4);
        this.fourthProvider = switchingProvider4;
        requireArgumentValue(5, switchingProvider5);
        this.fifthProvider = switchingProvider5;
        requireArgumentValue(6, switchingProvider6);
        this.sixthProvider = switchingProvider6;
    }

    /**
     * Throws NullPointerException for a null argument, building the message from the fixed text
     * and the index. A non-null argument returns without effect.
     */
    public static void requireArgument(int index, Object argument) {
        if (argument == null) {
            throw new NullPointerException(ToStringHelper.concat(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }

    /**
     * Same behaviour as requireArgument; only the second constructor uses it.
     */
    public static void requireArgumentValue(int index, Object argument) {
        if (argument == null) {
            throw new NullPointerException(ToStringHelper.concat(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
