package app.core;

import java.util.List;
import androidx.lifecycle.Observer;

public interface PermissionListener {

  void restore();

  void observeState(Observer<Result<PurchaseState>> observer);

  void observeProducts(Observer<Result<List<PurchaseProduct>>> observer);

  void checkEnabled(Observer<Result<Boolean>> observer);

  void observeEnabled(Observer<Result<Boolean>> observer);

  void clear();

  /**
   * Removal works either with a product object or with its identifier string.
   */
  void remove(PurchaseProduct product);

  void remove(String productId);
}
