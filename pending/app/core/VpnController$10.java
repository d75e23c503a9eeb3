package app.core;

import app.core.R;
import java.util.Iterator;

import app.VpnApi.ResponseListener;

final class VpnController$10
    implements ResponseListener
{
  private VpnController controller;
  private static int seedA;
  private static int seedB = 1;

  VpnController$10(final VpnController controller)
  {
    this.controller = controller;
  }

  @Override
  public final void onFailure(boolean flag, String s)
  {
      Iterator temp = VpnController.getResponseListeners(controller).iterator();
      seedA = (seedB + 57) % 128;
      while (temp.hasNext()) {
          int next = seedA + 81;
          seedB = next % 128;
          if (next % 2 == 0)
          {
              ((ResponseListener) temp.next()).onFailure(flag, s);
              // always throws NullPointerException
              ((VpnController$10) null).super$hashCode();
              continue;
          }
          ((ResponseListener) temp.next()).onFailure(flag, s);
      }
  }

  @Override
  public final void onSuccess(boolean flag)
  {
    char[] encoded = "".toCharArray();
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
    VpnController.getRequestSender(controller).sendRequest(VpnController.getSession(controller).getToken(), VpnController.getEndpoint(controller), "");
    Iterator iterator = VpnController.getResponseListeners(controller).iterator();
    seedA = (seedB + 57) % 128;
    do
    {
        if (!iterator.hasNext())
        {
            break;
        }
        ((ResponseListener) iterator.next()).onSuccess(flag);
        int i = seedA;
        seedB = (i + 77) % 128;
    } while (true);
  }

  private int super$hashCode()
  {
    return super.hashCode();
  }
}
