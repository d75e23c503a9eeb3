package app.core;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class Objects2 extends ObjectsBase {

  public static boolean equal(@NullableDecl Object a, @NullableDecl Object b) {
    // Two nulls are equal; a null and a non-null are not, and the equals method of a is used only
    // when a is non-null.
    return a == b || (a != null && a.equals(b));
  }
}
