/*
 * Declares an empty marker interface with no members to implement.
 */
package app.ui.dialog;

public interface DialogMarker {
}
