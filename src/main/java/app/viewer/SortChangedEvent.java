package app.viewer;

/** Posted on the EventBus when the sort preferences change. */
public class SortChangedEvent {
}
