package app.core;

import java.io.File;
import java.io.IOException;
import kotlin.Unit;

public final class SetPermissionDeniedUseCase extends UseCase {
  private static char keyWord1;
  private static char keyWord0;
  // Control-flow counters that only steer the guard branches below.
  private static int flowCounter = 1;
  private static char keyWord3;
  private static char keyWord2;
  private static int flowIndex;
  private final PermissionRepository2 permissions;

  static {
    initKeys();
    int step = flowCounter + 117;
    flowIndex = step % 128;
    if (step % 2 != 0) {
      ((SetPermissionDeniedUseCase) null).hashCode();
    }
  }

  public SetPermissionDeniedUseCase(PermissionRepository2 permissions) {
    Preconditions2.checkNotNull(permissions, "permissions");
    this.permissions = permissions;
  }

  @Override
  public final Object execute(Object params) {
    int step = flowIndex + 117;
    flowCounter = step % 128;
    Permission p = (Permission) params;
    Preconditions2.checkNotNull(p, "parameters");
    String _string = decode(new char[]{});
    _string.intern();
    this.permissions.request(p);
    Unit result = Unit.INSTANCE;
    int nextStep = flowCounter + 99;
    flowIndex = nextStep % 128;
    return result;
  }

  // Decodes an obfuscated string two chars at a time; the first decoded char holds the length.
  private static String decode(char[] data) {
    if (data.length == 0) {
      return "";
    }
    int step = flowCounter + 117;
    flowIndex = step % 128;
    char[] decoded = new char[data.length];
    char[] pair = new char[2];
    int loopStep = flowCounter + 105;
    flowIndex = loopStep % 128;
    for (int index = 0; index < data.length; index += 2) {
      pair[0] = data[index];
      int next = index + 1;
      pair[1] = data[next];
      PairCipher.decrypt(pair, keyWord0, keyWord1, keyWord2, keyWord3);
      decoded[index] = pair[0];
      decoded[next] = pair[1];
    }
    char length = decoded[0];
    return new String(decoded, 1, length);
  }

  static void initKeys() {
    keyWord0 = '\u685b';
    keyWord1 = '\ud4d8';
    keyWord2 = '\u568c';
    keyWord3 = '\u7b15';
  }

}
