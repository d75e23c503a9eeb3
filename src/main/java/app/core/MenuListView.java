/*
 * A ListView that shows menu items and passes each tap to the MenuBuilder set through initialize.
 * The constructor registers the view as its own item click listener and reads a background and a
 * divider drawable from the style. A click goes from onItemClick to invokeItem and then to
 * performItemAction.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.TintTypedArray;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;

public final class MenuListView extends ListView
        implements MenuBuilder.ItemInvoker,
        MenuView,
        AdapterView.OnItemClickListener {

    /**
     * The indices read in the constructor follow this order: 0 is background and 1 is divider.
     * Reordering or inserting entries means those indices must change too.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.background,
            android.R.attr.divider
    };

    private MenuBuilder menuBuilder;

    public MenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public MenuListView(Context context, AttributeSet attrs, int defStyle) {
        // defStyle reaches only the attribute lookup below; the superclass constructor gets only
        // context and attrs.
        super(context, attrs);

        // 设置点击监听
        setOnItemClickListener(this);

        // 获取样式属性
        TintTypedArray styledAttrs = TintTypedArray.obtainStyledAttributes(
                context, attrs, ATTRS, defStyle, 0
        );

        // 背景
        if (styledAttrs.hasValue(0)) {
            setBackgroundDrawable(styledAttrs.getDrawable(0));
        }

        // 分隔线
        if (styledAttrs.hasValue(1)) {
            setDivider(styledAttrs.getDrawable(1));
        }

        // This must come after both getDrawable reads, since the array is handed back once
        // recycled.
        styledAttrs.recycle();
    }

    /** 初始化 MenuBuilder */
    @Override
    public final void initialize(MenuBuilder builder) {
        menuBuilder = builder;
    }

    /** Detach 时禁用缓存 */
    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setChildrenDrawingCacheEnabled(false);
    }

    @Override
    public final int getWindowAnimations() {
        return 0;
    }

    /** 菜单项点击回调 */
    @Override
    public final boolean invokeItem(MenuItemImpl item) {
        // menuBuilder is assigned only in initialize, so initialize must run before any click
        // reaches here. Flags 0 passes no extra options.
        return menuBuilder.performItemAction(item, 0);
    }

    /** 列表点击回调 */
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The adapter must return MenuItemImpl objects. Any other item type throws
        // ClassCastException here.
        MenuItemImpl item = (MenuItemImpl) getAdapter().getItem(position);
        invokeItem(item);
    }
}
