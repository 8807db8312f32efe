/*
 * Immutable value pairing an event id with its TransportContext and Event; the constructor rejects
 * null for either object with a NullPointerException.
 */
package com.gardavio.mypolice;

public final class PersistedEvent extends PersistedEventBase {

	public final long eventId;
	public final TransportContext transportContext;
	public final Event event;

	public PersistedEvent(long eventId, TransportContext transportContext, Event event) {
		this.eventId = eventId;
		if (transportContext == null) {
			throw new NullPointerException("Null transportContext");
		}
		this.transportContext = transportContext;
		if (event == null) {
			throw new NullPointerException("Null event");
		}
		this.event = event;
	}

	@Override
	public Event getEvent() {
		return event;
	}

	@Override
	public long getEventId() {
		return eventId;
	}

	@Override
	public TransportContext getTransportContext() {
		return transportContext;
	}

	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Equality accepts any PersistedEventBase and compares through its getters, so another
		// implementation with equal id, context and event counts as equal.
		if (o instanceof PersistedEventBase) {
			PersistedEventBase persistedEvent = (PersistedEventBase) o;
			return eventId == persistedEvent.getEventId() && transportContext.equals(persistedEvent.getTransportContext()) && event.equals(persistedEvent.getEvent());
		}
		return false;
	}

	public int hashCode() {
		// The long id is folded to an int by XORing its high and low 32 bits, then each field is
		// mixed in with the multiplier 1000003.
		long j = eventId;
		return ((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ transportContext.hashCode()) * 1000003) ^ event.hashCode();
	}

	public String toString() {
		return "PersistedEvent{id=" + eventId + ", transportContext=" + transportContext + ", event=" + event + "}";
	}
}
