package app.viewer.adapter;

import app.viewer.model.FileItem;

/** Callbacks of the file lists to their host screen. */
public interface ViewerAdapterListener {

    /** A PDF of the device list was tapped. */
    interface OnFileClickListener {
        /**
         * Receives the tapped entry exactly as the list holds it.
         */
        void onFileClick(FileItem fileItem);
    }
}
