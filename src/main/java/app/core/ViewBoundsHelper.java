package app.core;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class ViewBoundsHelper {

  /**
   * Per-thread scratch objects avoid allocating on every call and are never shared across threads.
   */
  private static final ThreadLocal<Matrix> MATRIX_CACHE = new ThreadLocal<>();
  private static final ThreadLocal<RectF> RECT_CACHE = new ThreadLocal<>();

  public static void getDescendantRect(ViewGroup parent, View descendant, Rect out) {
    out.set(0, 0, descendant.getWidth(), descendant.getHeight());
    Matrix m = MATRIX_CACHE.get();
    if (m == null) {
      m = new Matrix();
      MATRIX_CACHE.set(m);
    } else {
      // Reset so one call's transform does not carry into the next.
      m.reset();
    }
    transformMatrixToAncestor(parent, descendant, m);
    RectF rectF = RECT_CACHE.get();
    if (rectF == null) {
      rectF = new RectF();
      RECT_CACHE.set(rectF);
    }
    rectF.set(out);
    m.mapRect(rectF);
    // Adding 0.5 before truncating rounds positives, so 10.6 gives 11; -0.7 gives 0 because the
    // cast truncates toward zero.
    out.set(
        (int) (rectF.left + 0.5f),
        (int) (rectF.top + 0.5f),
        (int) (rectF.right + 0.5f),
        (int) (rectF.bottom + 0.5f));
  }

  private static void transformMatrixToAncestor(ViewParent ancestor, View view, Matrix matrix) {
    ViewParent parent = view.getParent();
    // Recursion runs outermost first, so each ancestor's transform wraps its child's.
    if ((parent instanceof View) && (parent != ancestor)) {
      View vp = (View) parent;
      transformMatrixToAncestor(ancestor, vp, matrix);
      matrix.preTranslate(-vp.getScrollX(), -vp.getScrollY());
    }
    matrix.preTranslate(view.getLeft(), view.getTop());
    if (!view.getMatrix().isIdentity()) {
      matrix.preConcat(view.getMatrix());
    }
  }
}
