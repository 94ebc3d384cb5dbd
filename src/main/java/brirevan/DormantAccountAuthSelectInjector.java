package brirevan;

/**
 * Hilt's injector for DormantAccountAuthSelectFragment: the fragment component implements it.
 * The fragment has no injected fields, so it declares nothing.
 */
public interface DormantAccountAuthSelectInjector {
}
