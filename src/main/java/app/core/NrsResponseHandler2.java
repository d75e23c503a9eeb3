package app.core;

import com.telteno.spapi.OrspNrsTuple;

/** The base class for receiving NRS query responses. */
public abstract class NrsResponseHandler2 {
  /**
   * Response from a NRS query
   * @param responseHeader the response flags
   * @param fwdAction forward action
   * @param categories the categories of the domain, or null
   * @param domainName the domain name
   */
  protected abstract void onResponse(
          int responseHeader, int fwdAction, SpApiConnector.CategoryInfo[] categories, String domainName);

  /** A new callback stub for this handler, to hand to the ORSP service (NrsService.registerListener). */
  public final NrsCallback listener() {
    return new NrsListener();
  }

  /** Callback stub that forwards NRS query responses to the enclosing handler. */
  public final class NrsListener extends NrsCallback.Stub
  {
    private NrsResponseHandler2 handler;

    private NrsListener() {
      handler = NrsResponseHandler2.this;
    }

    /** Called when responses to queries are received. */
    @Override
    public final void QueryNrsResponseReceived(OrspNrsTuple tuple, String[] categories) {
      SpApiConnector.CategoryInfo[] oCat = null;
      int header = 0;
      int action = 0;
      String domain = null;
      if (tuple != null) {
        header = tuple.flags;
        action = tuple.action;
        domain = tuple.domain;
        if (tuple.cats != null && tuple.cats.length > 0) {
          oCat = new SpApiConnector.CategoryInfo[tuple.cats.length];
          for (int i=0; i<tuple.cats.length; i++) {
            oCat[i] = new SpApiConnector.CategoryInfo(tuple.cats[i]);
          }
        }
      }

      handler.onResponse(header, action, oCat, domain);
    }
  }
}
