/*
 * Contract for reading, requesting and refreshing permission states, plus a LiveData list that
 * observers can watch.
 */
package app.core;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Permission state repository
 */
public interface PermissionRepository2 {

  PermissionState currentState();

  PermissionState getState(Permission permission);

  void request(Permission permission);

  void refresh();

  LiveData<List<PermissionState>> observeStates();
}
