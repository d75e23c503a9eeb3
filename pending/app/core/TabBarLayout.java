/*
 * Horizontal tab bar built from TabCallbacks: one TabItemView per item, held in the TabContainer
 * and keyed by item in mTabViews, plus a More button. onClick routes the More button and tab
 * selection to the callbacks, while a click on the already selected tab opens, closes or toggles
 * the presenter's panel. onMeasure and onLayout narrow the container so the More button fits,
 * unless compact. Each tab paints a trapezoid through a bitmap shader made from one of two shape
 * drawables, sized to the presenter's background width. The cached sizes, shaders, paints and
 * matrices live here and are shared by every tab.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TabBarLayout extends LinearLayout implements View.OnClickListener {
    final Activity mActivity;
    final ItemList mItemList;
    final TabContainer mTabContainer;
    final ImageButton mMoreButton;
    final TabCallbacks mCallbacks;
    final TabPresenter mPresenter;
    /** width of each tab */
    int mTabWidth;
    final Drawable mLeftShape;
    final Drawable mRightShape;
    /**
     * Item to tab view map, filled by createTabView, cleared by setTabs and trimmed by
     * RemoveAnimationListener when a removal animation ends.
     */
    final Map<PurchaseState3, TabItemView> mTabViews;
    /**
     * When true, the More button is neither laid out nor subtracted from the measured width.
     */
    boolean mCompact;

    /** offset for the More button for non-compact tabs */
    private int mMoreOffset;
    /** inset of the More button */
    private final int mMoreInset;
    final int mTabPaddingStart;
    final int mTabPaddingEnd;

    /**
     * Size the shared shaders were last built for; stays 0 until a tab draws with a positive size.
     */
    int mLastWidth = 0;
    int mLastHeight = 0;
    BitmapShader mLeftShader;
    BitmapShader mRightShader;
    final Paint mSelectedPaint = new Paint();
    final Paint mUnselectedPaint = new Paint();
    final Paint mStrokePaint = new Paint();
    final Matrix mSelectedMatrix = new Matrix();
    final Matrix mUnselectedMatrix = new Matrix();

    public TabBarLayout(Activity activity, TabCallbacks container, TabPresenter presenter) {
        super(activity);
        mActivity = activity;
        mCallbacks = container;
        mItemList = container.getItemList();
        mPresenter = presenter;

        Resources r = activity.getResources();
        mTabWidth = (int) r.getDimension(2131165605);
        mLeftShape = r.getDrawable(2131230824);
        mRightShape = r.getDrawable(2131230838);
        mTabViews = new HashMap<>();

        LayoutInflater.from(activity).inflate(2131493087, this);
        setPadding(0, (int) r.getDimension(2131165600), 0, 0);
        mTabContainer = findViewById(2131297241);
        mMoreButton = findViewById(2131296953);
        mMoreButton.setOnClickListener(this);

        // Marks that no layout has run yet; onLayout replaces it with 0 in compact mode or the
        // More button's width minus the inset.
        mMoreOffset = -1;
        mTabPaddingStart = (int) r.getDimension(2131165599);
        mMoreInset = (int) r.getDimension(2131165594);
        mTabPaddingEnd = (int) r.getDimension(2131165601);
        // setTabs must follow the assignments of mTabContainer, mTabWidth and both padding fields,
        // because each new TabItemView pads itself with mTabPaddingStart/End and is added to
        // mTabContainer.mTabs. The paints are set up afterwards, which only matters once drawing
        // starts.
        List<PurchaseState3> items = mCallbacks.getItems();
        setTabs(items);

        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setAntiAlias(true);
        mUnselectedPaint.setStyle(Paint.Style.FILL);
        mUnselectedPaint.setAntiAlias(true);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(r.getDimension(2131165597));
        mStrokePaint.setAntiAlias(true);
        mStrokePaint.setColor(0xff99cc00);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-reads the tab width because dimension resources can change with the configuration. It
        // then applies the width to every existing tab and scrolls the selected tab back into
        // view.
        mTabWidth = (int) mActivity.getResources().getDimension(2131165605);
        // update width and height
        TabContainer tabContainer = mTabContainer;
        for (int i = 0, count = tabContainer.mTabs.getChildCount(); i < count; i++) {
            TabItemView tabItem = (TabItemView) tabContainer.mTabs.getChildAt(i);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabItem.getLayoutParams();
            lp.width = mTabWidth;
            lp.height = LayoutParams.MATCH_PARENT;
            tabItem.setLayoutParams(lp);
        }
        tabContainer.scrollToTab(tabContainer.getSelectedTab());
    }

    /**
     * Rebuilds every tab from scratch, clearing the container and the map first, then selects
     * mItemList.mCurrent. Duplicate items each get a view, but mTabViews keeps only the last one.
     */
    final void setTabs(List<PurchaseState3> items) {
        mTabContainer.mTabs.removeAllViews();
        mTabViews.clear();
        for (PurchaseState3 item : items) {
            View view = createTabView(item);
            mTabContainer.mTabs.addView(view);
            // Must follow addView: setActivated casts and writes the layout params, which exist
            // only once the view has a parent.
            view.setActivated(false);
        }
        mTabContainer.setSelectedIndex(mItemList.mCurrent);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        // Outside compact mode the reported width is mMoreInset less than the LinearLayout
        // measurement; for example, 500 measured with an inset of 12 reports 488.
        setMeasuredDimension(!mCompact ? measuredWidth - mMoreInset : measuredWidth,
                getMeasuredHeight());
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int containerWidth = mTabContainer.getMeasuredWidth();
        // Space from the left padding to the right edge that the container and the More button
        // share.
        int available = right - left - paddingLeft;
        if (mCompact) {
            mMoreOffset = 0;
        } else {
            int moreWidth = mMoreButton.getMeasuredWidth() - mMoreInset;
            mMoreOffset = moreWidth;
            // shrink the tabs so the More button still fits
            if (available - containerWidth < moreWidth) {
                containerWidth = available - moreWidth;
            }
        }
        TabContainer tabContainer = mTabContainer;
        int containerRight = containerWidth + paddingLeft;
        int height = bottom - top;
        // height is used as the bottom coordinate because child positions are relative to this
        // view.
        tabContainer.layout(paddingLeft, paddingTop, containerRight, height);
        if (!mCompact) {
            View moreButton = mMoreButton;
            int inset = mMoreInset;
            // The button starts mMoreInset left of the container's right edge and is mMoreOffset
            // wide. Continuing the example with no left padding, it spans 340 to 388, which is 48
            // wide rather than its measured 60.
            moreButton.layout(containerRight - inset, paddingTop, containerRight + mMoreOffset - inset, height);
        }
    }

    @Override
    public final void onClick(View view) {
        if (mMoreButton == view) {
            mCallbacks.onMoreClicked();
            return;
        }
        // The selected tab is matched by identity. In both modes, an open panel whose current item
        // is unpinned is closed and refreshed. Otherwise the panel is prepared and then shown in
        // compact mode, or toggled in full mode.
        if (mTabContainer.getSelectedTab() == view) {
            if (mCompact) {
                if (mPresenter.isPanelOpen() && !isCurrentItemPinned()) {
                    mPresenter.closePanel();
                    mPresenter.refresh();
                    return;
                }
                mPresenter.mPanel.prepare();
                mPresenter.showPanel(false, false);
                return;
            }
            if (mPresenter.isPanelOpen() && !isCurrentItemPinned()) {
                mPresenter.closePanel();
                mPresenter.refresh();
                return;
            }
            mPresenter.mPanel.prepare();
            mPresenter.togglePanel();
            return;
        }
        if (view instanceof TabItemView) {
            PurchaseState3 item = ((TabItemView) view).mItem;
            int index = mTabContainer.mTabs.indexOfChild(view);
            // indexOfChild gives -1 for a view that is not in the container, so such clicks change
            // nothing. The container's selection is updated before the callback is told.
            if (index >= 0) {
                mTabContainer.setSelectedIndex(index);
                mCallbacks.selectItem(item);
            }
        }
    }

    /**
     * Registers the view under its item, replacing any earlier view for an equal item, and routes
     * its clicks to this layout; the caller is responsible for adding it to the container.
     */
    final TabItemView createTabView(PurchaseState3 item) {
        TabItemView tabView = new TabItemView(mActivity, item);
        mTabViews.put(item, tabView);
        tabView.setOnClickListener(this);
        return tabView;
    }

    /**
     * Looks up the current item with a bounds check, so a current index of -1 or one past the list
     * end counts as not pinned, as does a null entry.
     */
    private boolean isCurrentItemPinned() {
        ItemList itemList = mItemList;
        int current = itemList.mCurrent;
        PurchaseState3 item;
        if (current >= 0 && current < itemList.mItems.size()) {
            item = itemList.mItems.get(current);
        } else {
            item = null;
        }
        if (item != null) {
            return item.mPinned;
        }
        return false;
    }

    /**
     * Renders the drawable stretched to width by height into a new ARGB_8888 bitmap. createBitmap
     * rejects zero or negative sizes, which is why dispatchDraw checks both first. The canvas is
     * detached before the bitmap is returned.
     */
    static Bitmap drawToBitmap(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(c);
        c.setBitmap(null);
        return bitmap;
    }

    /**
     * One tab: an icon, title, close button, badge and separator inflated from a layout, drawn
     * over a self-painted trapezoid. Its active state swaps the icon for the close button and
     * picks the selected or unselected paint.
     */
    final class TabItemView extends LinearLayout implements OnClickListener {
        PurchaseState3 mItem;
        private ImageView mCloseButton;
        private View mContentView;
        private View mSeparator;
        /** badge view */
        private View mBadgeView;
        ImageView mIcon;
        TextView mTitle;
        /** while calling setActivated, mActive is the UPDATED one */
        private boolean mActive;
        /**
         * Reused buffer for getLocationInWindow, so dispatchDraw allocates nothing per frame.
         */
        private int[] mLocationInWindow;
        /** background */
        private Path mFillPath;
        /** outline */
        private Path mStrokePath;

        public TabItemView(Context context, PurchaseState3 item) {
            super(context);
            setWillNotDraw(false);
            mFillPath = new Path();
            mStrokePath = new Path();
            mLocationInWindow = new int[2];

            mItem = item;
            setGravity(Gravity.CENTER_VERTICAL);
            setOrientation(LinearLayout.HORIZONTAL);
            // add padding so the background looks correct
            setPadding(mTabPaddingStart, 0, mTabPaddingEnd, 0);

            mContentView = LayoutInflater.from(getContext())
                .inflate(2131493088, this, true);
            mTitle = mContentView.findViewById(R.id.title);
            mIcon = mContentView.findViewById(2131296656);
            mContentView.findViewById(2131296860);
            mCloseButton = mContentView.findViewById(2131296511);
            mCloseButton.setOnClickListener(this);
            mBadgeView = mContentView.findViewById(2131296791);
            mSeparator = mContentView.findViewById(2131297181);
            mActive = false;

            // Falls back to the default title when the item has none.
            CharSequence text = mItem.getTitle();
            if (text == null)
                text = mItem.getDefaultTitle();
            mTitle.setText(text);
            if (mItem.getIconKey() != null) {
                Drawable draw =
                    mPresenter.loadIcon(mItem.getIconKey());
                mIcon.setImageDrawable(draw);
            }
            // setActivated is left to the caller, because it needs the layout params that the view
            // only gets from a parent.
            updateViews();
        }

        @Override
        public final void onClick(View v) {
            if (v == mCloseButton) {
                PurchaseState3 item = mItem;
                ItemList container = mItemList;
                int current = container.mCurrent;
                // The tab's item is compared by identity with the list's current item, which is
                // null when mCurrent is out of range. A match closes the current item; otherwise
                // only this tab's item is closed.
                if (item == (current >= 0 && current < container.mItems.size()
                        ? container.mItems.get(current) : null))
                    mCallbacks.closeCurrentItem();
                else
                    mCallbacks.closeItem(mItem);
            }
        }

        final void updateViews() {
            // The badge follows the item's hasBadge. The separator is hidden whether or not a
            // badge shows.
            mBadgeView.setVisibility(mItem.hasBadge() ? View.VISIBLE : View.GONE);
            mSeparator.setVisibility(View.GONE);
        }

        @Override // can be called while this is in the view hierarchy
        public final void setActivated(boolean activated) {
            mActive = activated;
            // Active tabs show the close button and hide the icon, inactive ones do the reverse,
            // and each state uses its own title text appearance.
            mCloseButton.setVisibility(activated ? View.VISIBLE : View.GONE);
            mIcon.setVisibility(mActive ? View.GONE : View.VISIBLE);
            mTitle.setTextAppearance(mActivity, mActive ?
                2131951911 : 2131951912);
            // enable fading edges when not active
            setHorizontalFadingEdgeEnabled(!mActive);

            super.setActivated(activated);

            // Reapplies mTabWidth so a changed width reaches the tab on its next activation. This
            // would throw if called before the view had a parent, since getLayoutParams is then
            // null.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
            lp.width = mTabWidth;
            lp.height = LayoutParams.MATCH_PARENT;
            setLayoutParams(lp);

            // disable focus for selected tab
            setFocusable(!activated);

            // invalidate;
            postInvalidate();
        }

        @Override
        protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);

            // compute shape
            Path forSize = mFillPath;
            // The fill is a trapezoid whose top edge stops mTabPaddingEnd short of the right side
            // and then slants down to the bottom-right corner. For example, width 200, height 48
            // and padding end 24 give corners (0,48), (0,0), (176,0) and (200,48). The stroke path
            // traces the same outline but stays open along the bottom.
            int width = right - left;
            forSize.reset();
            forSize.moveTo(0, bottom - top);
            forSize.lineTo(0, 0);
            forSize.lineTo(width - mTabPaddingEnd, 0);
            forSize.lineTo(width, bottom-top);
            forSize.close();

            // compute outline
            forSize = mStrokePath;
            forSize.reset();
            forSize.moveTo(0, bottom - top);
            forSize.lineTo(0, 0);
            forSize.lineTo(width - mTabPaddingEnd, 0);
            forSize.lineTo(width, bottom-top);
        }

        @Override
        protected final void dispatchDraw(Canvas canvas) {
            // Shader bitmaps are rebuilt only when the presenter's background width or this tab's
            // height differs from the cached pair. That pair is shared, so tabs of different
            // heights rebuild each other's shaders. With a zero size the previous shaders, if any,
            // stay in use.
            if (mLastWidth != mPresenter.getBackgroundWidth() || mLastHeight != getHeight()) {
                mLastWidth = mPresenter.getBackgroundWidth();
                mLastHeight = getHeight();
                if (mLastWidth > 0 && mLastHeight > 0) {
                    Bitmap leftBitmap = drawToBitmap(mLeftShape, mLastWidth, mLastHeight);
                    Bitmap rightBitmap = drawToBitmap(mRightShape, mLastWidth, mLastHeight);
                    mLeftShader = new BitmapShader(
                        leftBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                    mSelectedPaint.setShader(mLeftShader);
                    mRightShader = new BitmapShader(
                        rightBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                    mUnselectedPaint.setShader(mRightShader);
                }
            }
            // No background is painted until both shaders exist.
            if (mLeftShader != null && mRightShader != null) {
                int count = canvas.save();
                // adapt fill onto background
                this.getLocationInWindow(mLocationInWindow);
                Paint paint = mActive ? mSelectedPaint : mUnselectedPaint;
                Path path = mFillPath;
                int x = mLocationInWindow[0];
                Matrix matrix = mActive ? mSelectedMatrix : mUnselectedMatrix;
                // Shifting the shader left by the tab's window x anchors the bitmap to the
                // window's left edge; a tab at x = 300 samples bitmap columns from 300 onward, so
                // adjacent tabs continue one background.
                matrix.setTranslate(-x, 0);
                (mActive ? mLeftShader : mRightShader).setLocalMatrix(matrix);
                canvas.drawPath(path, paint);
                // only draw stroke if the item is focused
                if (isFocused())
                    canvas.drawPath(mStrokePath, mStrokePaint);
                canvas.restoreToCount(count);
            }
            // Children are drawn after the background so the title, icon and buttons sit on top of
            // it.
            super.dispatchDraw(canvas);
        }
    }
}
