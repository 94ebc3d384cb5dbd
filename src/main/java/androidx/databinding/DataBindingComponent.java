package androidx.databinding;

/**
 * The app's data-binding component, which the data-binding processor generates per app. The app's
 * binding adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
