/*
 * Immutable value pairing an event id with its i_2 transport context and h_2 event; equals,
 * hashCode and toString all use exactly these three fields.
 */
package app.events;

import h2.h_2;
import h2.i_2;

/** Сохранённое событие: id, transport context и event. */
public final class PersistedEvent {
  public final long id;
  public final i_2 transportContext;
  public final h_2 event;

  public PersistedEvent(long id, i_2 transportContext, h_2 event) {
    this.id = id;
    this.transportContext = transportContext;
    this.event = event;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if ((o instanceof PersistedEvent)) {
      PersistedEvent other = (PersistedEvent) o;
      return id == other.id
          && transportContext.equals(other.transportContext)
          && event.equals(other.event);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The long id is folded to an int by xoring its high and low halves, then mixed by xor and
    // multiplication by 1000003 (0xf4243 is also 1000003); for id 5 the fold gives 5 and 5 ^
    // 1000003 = 1000006 before the first multiply.
    return (((((((int) ((id >>> 32) ^ id)) ^ 0xf4243) * 1000003)
                ^ transportContext.hashCode())
            * 1000003)
        ^ event.hashCode());
  }

  @Override
  public final String toString() {
    return "PersistedEvent{id="
        + id
        + ", transportContext="
        + transportContext
        + ", event="
        + event
        + "}";
  }
}
