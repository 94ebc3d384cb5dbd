/*
 * Bundles an app component, an activity component and its implementation so the three travel
 * together as one value. Each reference is final and set only in the constructor.
 */
package app.di;

public final class ComponentHolder2 {

  public final AppComponent component;

  public final ActivityComponentImpl activityComponentImpl;

  public final ActivityComponent activityComponent;

  public ComponentHolder2(AppComponent component, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent) {
    this.component = component;
    this.activityComponentImpl = activityComponentImpl;
    this.activityComponent = activityComponent;
  }

}
