/*
 * Relays certificate-manager events to every response listener the controller holds, acting as the
 * single listener that forwards onResult and onStatus. For a status event it first logs a debug
 * message under a computed tag, then sends the controller's default request with null arguments,
 * and only then forwards the flag to each listener. The static seed counters are advanced along
 * the way but do not change which listeners are called or with what values.
 */
package app.core;

import app.core.R;
import java.util.Iterator;


final class VpnController$10
    implements CertificateManager.ResponseListener
{
  private VpnController controller;
  private static int seedA;
  private static int seedB = 1;

  VpnController$10(final VpnController controller)
  {
    this.controller = controller;
  }

  @Override
  public final void onResult(boolean flag, String s)
  {
      // Both parity branches make the same call, so every listener receives flag and s in
      // iteration order.
      Iterator temp = VpnController.responseListenersOf(controller).iterator();
      seedA = (seedB + 57) % 128;
      while (temp.hasNext()) {
          int next = seedA + 81;
          seedB = next % 128;
          if (next % 2 == 0)
          {
              ((CertificateManager.ResponseListener) temp.next()).onResult(flag, s);
              continue;
          }
          ((CertificateManager.ResponseListener) temp.next()).onResult(flag, s);
      }
  }

  @Override
  public final void onStatus(boolean flag)
  {
    char[] encoded = "".toCharArray();
    if (encoded.length == 0)
    {
        encoded = new char[4];
    }
    seedB = (seedA + 3) % 128;
    // decode the log tag
    char[] tag = R.If.IconCompatParcelizer(-1077102213416527622L, encoded);
    seedA = (seedB + 55) % 128;
    int pos = 4;
    while (pos < tag.length)
    {
        int next = seedB + 117;
        seedA = next % 128;
        if (next % 2 != 0)
        {
            tag[pos] = (char) (int) ((tag[pos] | tag[pos - 5]) * ((pos << 4) + -1077102213416527622L));
            pos += 56;
            continue;
        }
        tag[pos] = (char) (int) (tag[pos] ^ tag[pos % 4] ^ (pos - 4) * -1077102213416527622L);
        pos++;
    }
    String tagText = new String(tag, 4, tag.length - 4);
    seedB = (seedA + 15) % 128;
    AppLogger.debug(tagText.intern(), "got credentials");
    // The default request is sent before the loop below, so it goes out before any listener hears
    // of the status.
    VpnController.sendDefaultRequest(controller, null, null);
    Iterator iterator = VpnController.responseListenersOf(controller).iterator();
    seedA = (seedB + 57) % 128;
    do
    {
        if (!iterator.hasNext())
        {
            break;
        }
        ((CertificateManager.ResponseListener) iterator.next()).onStatus(flag);
        int i = seedA;
        seedB = (i + 77) % 128;
    } while (true);
  }

  private int super$hashCode()
  {
    return super.hashCode();
  }
}
