/*
 * Two enums naming fragment and activity lifecycle stages, listed in callback order.
 */
package com.fentavex.business.session;

public class LifecycleEvents {

  public enum FragmentEvent {
    ATTACH, CREATE, CREATE_VIEW, ACTIVITY_CREATED, START, RESUME, PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH
  }

  public enum ActivityEvent {
    CREATE, START, RESUME, PAUSE, STOP, DESTROY
  }

}
