package app.core;

import com.telteno.ucf.interfaces.browser.RequestResponse;

import io.reactivex.Observer;
import java.util.HashSet;

/** A NRS query */
public final class NrsQuery extends NrsResponseHandler2 {

  final Observer<Result<RequestResponse>> observer;

  /** A higher order function that notifies the caller upon query completion. */
  private final NrsQuery.QueryCallback callback;

  volatile boolean cancelled = false;

  public String domain;

  /** The error or success state of the NRS callback. */
  public int state;

  public int action;

  String responseDomain;

  public final boolean cacheable;

  /**
   * @param callback a higher order function that notifies the caller upon query completion.
   * @param observer the observer waiting on the results of this query.
   */
  public NrsQuery(
      NrsQuery.QueryCallback callback,
      Observer<Result<RequestResponse>> observer,
      String domain,
      AppControlController.RuleEngine ruleEngine,
      boolean cacheable) {
    this.callback = callback;
    this.observer = observer;
    this.domain = domain;

    this.state = 0;
    this.action = -1;
    this.responseDomain = null;

    this.ruleEngine = ruleEngine;
    this.cacheable = cacheable;
  }

  /**
   * Called upon query completion to notify the query caller of its completion, if the query has not
   * been cancelled.
   */
  interface QueryCallback {
    void onQueryComplete(NrsQuery query);
  }

  /** Creates a copy of the given query. */
  NrsQuery(NrsQuery copy) {
    this(copy.callback, copy.observer, copy.domain, copy.ruleEngine, copy.cacheable);
  }

  private final AppControlController.RuleEngine ruleEngine;

  public HashSet<String> categoryNames;

  @Override
  public final void onResponse(int responseHeader, int fwdAction, SpApiConnector.CategoryInfo[] categories, String domainName)
  {
    state = 1;

    // ignore responses once the query has been cancelled
    if (cancelled) return;
    responseDomain = domainName;

    // map the response flags to the query state
    int newState = 3;
    if (responseHeader != 0) {
      if ((responseHeader & 0x8) == 0) {
          newState = 0;
      }
      if ((responseHeader & 0x20) != 0) {
          newState = 4;
      }
      if ((responseHeader & 0x10) != 0) {
          newState = 7;
      }
    }
    state = newState;

    if (state == 0) {
      this.action = fwdAction;

      if (fwdAction != 2 && fwdAction != 1) {
        if (ruleEngine.isBlocking()) {
          if (categories != null) {

            categoryNames = new HashSet<>();

            for (int i=0; i<categories.length; i++) {
              if (categories[i].value == 100) {
                categoryNames.add(categories[i].name);
              }
            }
          }
        }
      }
    }

    if (callback != null) callback.onQueryComplete(this);
  }
}
