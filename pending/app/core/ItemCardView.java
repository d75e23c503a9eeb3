/*
 * A card that inflates a fixed layout with a title, a subtitle and an image into a horizontal
 * scroll view, and can switch scrolling on or off. Setters store the full title and subtitle but
 * show at most 80 characters of each. The selectable flag, set to false by the constructor,
 * decides whether touches reach the scroll view and whether the child is measured to fit the card
 * or left free to grow and scroll.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.R;

class ItemCardView extends HorizontalScrollView {
	protected TextView titleView;
	protected TextView subtitleView;
	protected ImageView imageView;
	/**
	 * Holds the full string given to setTitle; the view may show a shorter copy.
	 */
	String title;
	protected String subtitle;
	/**
	 * When false, touches are refused and the child is measured to fit the card instead of
	 * scrolling.
	 */
	private boolean selectable;

	ItemCardView(Context context) {
		super(context);
		this.selectable = false;
		setClickable(false);
		setSelectable(false);
		// Inflation must come before the findViewById lookups below, which search the views it
		// adds to this card.
		LayoutInflater.from(context).inflate(2131492997, this);
		titleView = (TextView) findViewById(R.id.title);
		subtitleView = (TextView) findViewById(2131297343);
		imageView = (ImageView) findViewById(2131296656);
		findViewById(2131297197).setVisibility(View.GONE);
	}

	final String getTitle() {
		return title;
	}

	final String getSubtitle() {
		return subtitle;
	}

	final void setImage(Bitmap bitmap) {
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			// A null bitmap falls back to a fixed drawable resource rather than leaving the
			// previous image in place.
			imageView.setImageResource(2131230819);
		}
	}

	final void setImageBackground(Drawable drawable) {
		imageView.setBackground(drawable);
	}

	final void setTitle(String str) {
		// Null leaves both the stored title and the shown text unchanged.
		if (str == null) return;
		title = str;
		// For example, a 100-character title is stored whole, but the view gets only its first 80
		// characters.
		String text = str.length() > 80 ? str.substring(0, 80) : str;
		titleView.setText(text);
	}

	final void setSubtitle(String str) {
		if (str == null) return;
		subtitle = str;
		// The stored subtitle is the raw string; only the shown text passes through
		// TextUtils2.normalize and is then cut to 80 characters.
		str = TextUtils2.normalize(str);
		String text = str.length() > 80 ? str.substring(0, 80) : str;
		subtitleView.setText(text);
	}

	final void setSelectable(boolean selectable) {
		this.selectable = selectable;
		this.setFocusable(selectable);
		this.setFocusableInTouchMode(this.selectable);
		// When the card is not selectable, this asks ancestor views not to intercept touch events;
		// requestLayout then re-measures the child under the new mode.
		this.requestDisallowInterceptTouchEvent(!this.selectable);
		requestLayout();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Returning false when the card is not selectable means it neither scrolls nor consumes
		// the touch.
		return this.selectable ? super.onTouchEvent(ev) : false;
	}

	@Override
	protected void measureChild(View child, int size1, int size2) {
		if (this.selectable) {
			super.measureChild(child, size1, size2);
		} else {
			// The base HorizontalScrollView measures the child's width as unspecified so it can
			// grow past the card. This branch instead derives the width from the parent spec less
			// padding. For example, a 400-pixel exact width with 16 pixels of padding on each side
			// and a MATCH_PARENT child gives the child exactly 368.
			ViewGroup.LayoutParams lp = child.getLayoutParams();
			child.measure(getChildMeasureSpec(size1, getPaddingLeft() + getPaddingRight(), lp.width),
					getChildMeasureSpec(size2, getPaddingTop() + getPaddingBottom(), lp.height));
		}

	}

	@Override
	protected void measureChildWithMargins(View child, int size1, int size2, int size3, int size4) {
		if (selectable) {
			super.measureChildWithMargins(child, size1, size2, size3, size4);
		} else {
			// Follows the same rule, with margins and the used space size2 and size4 also
			// subtracted; the cast assumes the child carries MarginLayoutParams.
			final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			final int widthMeasureSpec = getChildMeasureSpec(size1, getPaddingLeft() + getPaddingRight()
					+ lp.leftMargin + lp.rightMargin + size2, lp.width);
			final int heightMeasureSpec = getChildMeasureSpec(size3, getPaddingTop() + getPaddingBottom()
					+ lp.topMargin + lp.bottomMargin + size4, lp.height);
			child.measure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
