/*
 * Has no members; ToggleGroupHandler implements it without gaining any obligation.
 */
package ui.toggle;

public interface ToggleListener {
}
