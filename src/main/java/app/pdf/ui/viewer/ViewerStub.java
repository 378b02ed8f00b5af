/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package app.pdf.ui.viewer;

public class ViewerStub {
}
