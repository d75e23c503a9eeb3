/*
 * Adapts a MenuBuilder's items to a list view and leaves out the menu's expanded item, if there is
 * one. The constructor and notifyDataSetChanged find that item's index among the non-action items
 * and store it in expandedIndex. getCount then reports one fewer row, and itemAt moves positions
 * at or past that index forward by one, so the list skips the item. getView inflates or reuses a
 * row, shows a group divider where the group id changes, and binds the item.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.ArrayList;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuView;

public final class MenuAdapter extends BaseAdapter {
   public MenuBuilder menu;
   /**
    * Index of the expanded item among the non-action items, or -1 when there is none; itemAt
    * applies it to whichever list useNonActionItems selects.
    */
   private int expandedIndex;
   boolean forceShowIcon;
   /**
    * Makes getCount and itemAt use getNonActionItems instead of getVisibleItems.
    */
   private final boolean useNonActionItems;
   private final LayoutInflater inflater;
   private final int itemLayoutRes;

   @Override
   public Object getItem(int position) {
      return this.itemAt(position);
   }

   public MenuAdapter(MenuBuilder menu, LayoutInflater inflater, boolean useNonActionItems, int itemLayoutRes) {
      super();
      this.expandedIndex = -1;
      this.useNonActionItems = useNonActionItems;
      this.inflater = inflater;
      this.menu = menu;
      this.itemLayoutRes = itemLayoutRes;
      this.updateExpandedPosition();
   }

   @Override
   public int getCount() {
      AbstractCollection items = this.useNonActionItems ? this.menu.getNonActionItems() : this.menu.getVisibleItems();
      int expanded = this.expandedIndex;
      // Example: five items with an expanded index of 1 give a count of 4.
      int count = expanded < 0 ? items.size() : items.size() - 1;
      return count;
   }

   public MenuItemImpl itemAt(int position) {
      AbstractList items = this.useNonActionItems ? this.menu.getNonActionItems() : this.menu.getVisibleItems();
      int expanded = this.expandedIndex;
      // skip over the expanded item, which is not shown in the list
      if(expanded >= 0 && position >= expanded) {
         // Example: with expandedIndex 2, positions 0 and 1 map to items 0 and 1, and position 2
         // maps to item 3.
         ++position;
      }

      return (MenuItemImpl)items.get(position);
   }

   @Override
   public long getItemId(int position) {
      long id = (long)position;
      return id;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      View view = convertView;
      if(convertView == null) {
         view = this.inflater.inflate(this.itemLayoutRes, parent, false);
      }

      MenuItemImpl item = this.itemAt(position);
      int groupId = item.getGroupId();
      int previous = position - 1;
      int previousGroupId;
      // The first row has no previous row and is compared with its own group id, so it never gets
      // a divider.
      if(previous >= 0) {
         previousGroupId = this.itemAt(previous).getGroupId();
      } else {
         previousGroupId = groupId;
      }

      ListMenuItemView listItemView = (ListMenuItemView)view;
      boolean dividerEnabled = this.menu.isGroupDividerEnabled();
      boolean showDivider;
      if(dividerEnabled && groupId != previousGroupId) {
         showDivider = true;
      } else {
         showDivider = false;
      }

      listItemView.setGroupDividerEnabled(showDivider);
      MenuView.ItemView itemView = (MenuView.ItemView)view;
      if(this.forceShowIcon) {
         listItemView.setForceShowIcon(true);
      }

      itemView.initialize(this.itemAt(position), 0);
      return view;
   }

   private void updateExpandedPosition() {
      MenuItemImpl expandedItem = this.menu.getExpandedItem();
      if(null != expandedItem) {
         ArrayList<MenuItemImpl> items = this.menu.getNonActionItems();
         int i = 0;
         int size = items.size();

         while(i < size) {
            // Matches by reference; if no item matches, the loop ends and the index falls through
            // to -1.
            if((MenuItemImpl)items.get(i) == expandedItem) {
               this.expandedIndex = i;
               return;
            }

            ++i;
         }
      }

      this.expandedIndex = -1;
   }

   @Override
   public void notifyDataSetChanged() {
      // Recomputes the hidden index before observers are told, so when the list reads again,
      // getCount and itemAt use the new position.
      this.updateExpandedPosition();
      super.notifyDataSetChanged();
   }
}
