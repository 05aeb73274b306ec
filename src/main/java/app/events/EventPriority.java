/*
 * Wraps one int priority in an immutable object; any int value is accepted.
 */
package app.events;

public final class EventPriority {
  public final int value;

  public EventPriority(int value) {
    this.value = value;
  }
}
