package app.core;

import java.util.List;
import io.reactivex.Observer;

/**
 * The in-app purchase manager (implemented by PurchaseViewModel over the Play billing manager).
 * The observe* methods hand the observer to a subject that replays the current value (state,
 * purchased) or passes on each new one (products, purchase events).
 */
public interface PermissionListener {

  /** The user the purchases are made for (the IAPS uuid); loads the products. */
  void setUuid(String uuid);

  /** Starts the store's purchase flow for the product (its activity must be set). */
  void purchase(PurchaseProduct inAppPurchaseProduct);

  void observePurchaseState(Observer<Result<PurchaseState>> observer);

  void observePurchased(Observer<Result<Boolean>> observer);

  void observeProducts(Observer<Result<List<PurchaseProduct>>> observer);

  void observePurchasedEvents(Observer<Result<Boolean>> observer);

  void queryProducts();

  /** Submits again a purchase whose verification with the IAPS server failed. */
  void retryPurchaseVerification();

  /** The daily provisioning callback's name (StateChangeListener$1): queries the products again. */
  default void refreshPurchases() { queryProducts(); }
}
