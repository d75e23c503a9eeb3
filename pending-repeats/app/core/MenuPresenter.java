/*
 * Declares what a menu presenter must provide: setup against a MenuBuilder, expanding and
 * collapsing item action views, refreshing its view, handling submenu selection and closing, and
 * saving and restoring its state as a Parcelable.
 */
package app.core;

public interface MenuPresenter
{
  boolean collapseItemActionView(app.core.MenuBuilder menu, app.core.MenuItemImpl item);
  
  boolean expandItemActionView(app.core.MenuBuilder menu, app.core.MenuItemImpl item);
  
  boolean flagActionItems();
  
  int getId();
  
  void initForMenu(android.content.Context context, app.core.MenuBuilder menu);
  
  void onCloseMenu(app.core.MenuBuilder menu, boolean allMenusAreClosing);
  
  void onRestoreInstanceState(android.os.Parcelable state);
  
  android.os.Parcelable onSaveInstanceState();
  
  boolean onSubMenuSelected(app.core.SubMenuBuilder subMenu);
  
  void setCallback(MenuPresenter.Callback cb);
  
  void updateMenuView(boolean cleared);

  /**
   * A presenter receives this through setCallback, so that it can pass menu closing and submenu
   * opening on to the code that owns it.
   */
  interface Callback
  {
    void onCloseMenu(app.core.MenuBuilder menu, boolean allMenusAreClosing);
    
    boolean onOpenSubMenu(app.core.MenuBuilder subMenu);
  }
}
