package app.viewer;

/** Posted on the EventBus when list or grid view (or the column count) changes. */
public class ViewModeChangedEvent {
}
