/*
 * ViewGroup that starts hidden in every constructor and whose onLayout does nothing, so it
 * positions no children itself. Its nested LayoutParams extend CardLayout.LayoutParams and add
 * float fields read from XML attributes: weight, an optional percent with a flag recording whether
 * it was given, edge values, width, height, start and end percentages, and an aspect ratio.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.R;

public final class OverlayLayout extends ViewGroup {

  View contentView;

  //---------------------------------------------------------------------------
  // Constructor
  //---------------------------------------------------------------------------

  public OverlayLayout(Context context) {
    super(context);
    // GONE views take no layout space and are not drawn until a caller changes the visibility.
    super.setVisibility(View.GONE);
  }

  public OverlayLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    super.setVisibility(View.GONE);
  }

  @SuppressWarnings("unused")
  public OverlayLayout(Context context,
                       AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    super.setVisibility(View.GONE);
  }

  @Override
  protected final ViewGroup.LayoutParams generateLayoutParams(
      ViewGroup.LayoutParams p
  ) {
    // Params converted from another parent become plain CardLayout.LayoutParams, without the float
    // fields of the nested LayoutParams.
    return new CardLayout.LayoutParams(p);
  }

  @Override
  protected final ViewGroup.LayoutParams generateDefaultLayoutParams() {
    // Default params are WRAP_CONTENT in both dimensions and carry the field defaults below.
    return new LayoutParams();
  }

  @Override
  public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new LayoutParams(getContext(), attrs);
  }

  @Override
  protected final void onLayout(
      boolean changed, int l, int t, int r, int b
  ) {

  }

  //---------------------------------------------------------------------------
  // Class LayoutParams
  //---------------------------------------------------------------------------

  public static final class LayoutParams extends CardLayout.LayoutParams {

    /**
     * Defaults apply when an attribute is absent: weight 1, bottom 1, widthPercent 1, every other
     * float 0.
     */
    public float weight = 1.0f;

    // Set once a percent value has been read from the attributes.
    public boolean hasPercent = false;
    public float percent = 0;

    public float left = 0;
    public float top = 0;
    public float right = 0;
    public float bottom = 1;

    public float widthPercent = 1;
    public float heightPercent = 0;

    public float startPercent = 0;
    public float endPercent = 0;
    
    public float aspectRatio = 0;


    //-------------------------------------------------------------------------
    // Constructors
    //-------------------------------------------------------------------------

    public LayoutParams() {
      super(WRAP_CONTENT, WRAP_CONTENT);
    }

    public LayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Only attributes actually set in XML or a style are visited, since the loop runs over
      // getIndexCount and getIndex; each matched attribute overwrites its field, using the current
      // field value as the fallback.
      TypedArray parsedAttrs = context.obtainStyledAttributes(attrs,
          app.core.R.aux.invalidateOptionsMenu);
      for (
          int i = 0, count = parsedAttrs.getIndexCount();
          i < count;
          i++
      ) {
        // For example, XML giving only the attribute matching R.aux.onCreate with 2.5 sets weight
        // to 2.5 and leaves every other field at its default.
        final int attr = parsedAttrs.getIndex(i);
        if (attr == app.core.R.aux.onCreate) {
          weight = parsedAttrs.getFloat(attr, weight);
        } else if (attr == app.core.R.aux.onSupportActionModeStarted) {
          percent = parsedAttrs.getFloat(attr, percent);
          hasPercent = true;
        } else if (attr == app.core.R.aux.createAutoCompleteTextView) {
          top = parsedAttrs.getFloat(attr, top);
        } else if (attr == app.core.R.aux.createViewByPrefix) {
          right = parsedAttrs.getFloat(attr, right);
        } else if (attr == app.core.R.aux.themifyContext) {
          left = parsedAttrs.getFloat(attr, left);
        } else if (attr == app.core.R.aux.verifyNotNull) {
          bottom = parsedAttrs.getFloat(attr, bottom);
        } else if (attr == app.core.R.aux.createImageButton) {
          widthPercent = parsedAttrs.getFloat(attr, widthPercent);
        } else if (attr == app.core.R.aux.createButton) {
          heightPercent = parsedAttrs.getFloat(attr, heightPercent);
        } else if (attr == app.core.R.aux.createEditText) {
          startPercent = parsedAttrs.getFloat(attr, startPercent);
        } else if (attr == app.core.R.aux.createCheckedTextView) {
          endPercent = parsedAttrs.getFloat(attr, endPercent);
        }else if (attr == app.core.R.aux.createCheckBox) {
          aspectRatio = parsedAttrs.getFloat(attr, aspectRatio);
        }    else if (attr == app.core.R.aux.createMultiAutoCompleteTextView) {
          endPercent = parsedAttrs.getFloat(attr, 0);
        }

      }
      // The TypedArray is returned to the platform once all indices are read, so parsedAttrs must
      // not be used after this call.
      parsedAttrs.recycle();
    }

  }


}
