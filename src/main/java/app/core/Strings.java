package app.core;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Static utility methods pertaining to {@link String} or {@link CharSequence} instances. */
public final class Strings {

  /**
   * The caller's args array is overwritten with the string forms of its elements; a null template
   * is formatted as "null".
   */
  public static String lenientFormat(
      @NullableDecl String template, @NullableDecl Object... args) {
    template = String.valueOf(template);

    for (int i = 0; i < args.length; i++) {
      args[i] = lenientToString(args[i]);
    }

    // Sized by guessing 16 characters per argument; the builder still grows if the result is
    // longer.
    StringBuilder builder = new StringBuilder(template.length() + (16 * args.length));
    int templateStart = 0;
    int i = 0;
    // Extra placeholders stay literal: ("a %s %s", 1) gives "a 1 %s".
    while (i < args.length) {
      int placeholderStart = template.indexOf("%s", templateStart);
      if (placeholderStart == -1) {
        break;
      }
      builder.append(template, templateStart, placeholderStart);
      builder.append(args[i++]);
      templateStart = placeholderStart + 2;
    }
    builder.append(template, templateStart, template.length());

    // if we run out of placeholders, append the extra args in square braces
    if (i < args.length) {
      builder.append(" [");
      builder.append(args[i++]);
      while (i < args.length) {
        builder.append(", ");
        builder.append(args[i++]);
      }
      builder.append(']');
    }

    return builder.toString();
  }

  /**
   * Never throws for a toString failure; it logs it and returns a marker with the class name and
   * identity hash.
   */
  private static String lenientToString(@NullableDecl Object o) {
    if (o == null) {
      return "null";
    } else {
      try {
        return o.toString();
      } catch (Exception e) {
        // Default toString() behavior - see Object.toString()
        String objectToString =
            o.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(o));
        Logger.getLogger("com.google.common.base.Strings")
            .logp(
                Level.WARNING,
                "com.google.common.base.Strings",
                "lenientToString",
                "Exception during lenientFormat for " + objectToString,
                e);
        return "<" + objectToString + " threw " + e.getClass().getName() + ">";
      }
    }
  }
}
