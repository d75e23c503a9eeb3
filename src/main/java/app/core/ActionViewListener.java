/*
 * Interface with two callbacks, one for the action view collapsing and one for it expanding.
 */
package app.core;

public interface ActionViewListener {
    void onActionViewCollapsed();

    void onActionViewExpanded();
}
