package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.frea.FreaGroupData;

/**
 * Group data and the loading flag are streams. The loadGroup flags choose whether provisioning and
 * devices are included.
 */
public interface FreaGroupController {

     LiveData<FreaGroupData> groupData();
     LiveData<Boolean> isLoading();
     LiveData<Result<FreaGroupData>> loadGroup(boolean withProvisioning, boolean withDevices);
     LiveData<InstallerUrl> getInstallerUrl();
     void setGroupId(String groupId);
     void setParams(InstallerUrlParams params);
     void refresh();
}
