package app.viewer.adapter;

/** Callbacks of a file's menu to its host screen. */
public interface FileMenuListener {

    /** Marks a host that handles file actions; the home screen overrides none. */
    interface OnFileActionListener {
    }
}
