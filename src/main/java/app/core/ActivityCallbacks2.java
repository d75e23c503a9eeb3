/*
 * Callbacks that mirror an activity's lifecycle, menu, key, intent and back events, plus queries
 * such as hasUnsavedChanges, canRecreate and shouldRecreate. The methods that return a boolean
 * hand a result back to whoever calls them.
 */
package app.core;

import android.content.Intent;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public interface ActivityCallbacks2 {
    void onCreateContextMenu(ContextMenu menu, View v);
    boolean onSearchRequested();
    boolean onCreateOptionsMenu(Menu menu);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    boolean onNavigateUp();
    boolean onFeatureSelected(int featureId);
    boolean onKeyDown(int keyCode, KeyEvent event);
    void onResume();
    void onPause();
    void onStart();
    void onStop();
    void onDestroy();
    void onRestart();
    void onLowMemory();
    void onUserLeaveHint();
    boolean hasUnsavedChanges();
    void onDetach();
    void onNewIntent(Intent intent);
    void onActionModeStarted(ActionMode mode);
    boolean isInMultiWindowMode();
    boolean onContextItemSelected(MenuItem item);
    boolean canRecreate();
    void handleIntent(Intent intent);
    /**
     * Unlike the platform's void onBackPressed, this returns a boolean to its caller.
     */
    boolean onBackPressed();
    boolean onPrepareOptionsMenu(Menu menu);
    boolean shouldRecreate();
    boolean onKeyUp(int keyCode, KeyEvent event);
    boolean onOptionsItemSelected(MenuItem menuItem);
}
