package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.frea.FreaGroupData;

/**
 * The family (FREA) group of the user (implementation FreaManager). Group data, the loading flag and
 * the installer URL are streams. loadGroup(networkFirst, postIntermediateResults) fetches the group;
 * refresh() fetches the installer URL; reset() forgets both (user switch).
 */
public interface FreaGroupController {

     LiveData<FreaGroupData> groupData();
     LiveData<Boolean> isLoading();
     LiveData<Result<FreaGroupData>> loadGroup(boolean networkFirst, boolean postIntermediateResults);
     LiveData<InstallerUrl> getInstallerUrl();
     void refresh();
     void reset();
}
