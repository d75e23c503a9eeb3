/*
 * Receives lists of PSB status changes and per-package update requests, optionally forced.
 */
package app.core;

import com.telteno.ucf.interfaces.dis.DisPsbStatusUpstream;

import java.util.List;

public interface PsbStatusListener {
     void reset();
     void onStatusUpdate(List<DisPsbStatusUpstream> changes);
     void update(String packageName);
     void update(String packageName, boolean forceUpdate);
}
