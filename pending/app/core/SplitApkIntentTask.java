package app.core;

import android.content.Intent;
import android.net.Uri;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

// copy of Play Core's fake split-install intent task (was UpdateNoticeGate.SplitApkIntentTask)
public final class SplitApkIntentTask implements Runnable {
    private PermissionGate.SplitInstallManager manager;
    private List files;
    private List pending;

    private SplitApkIntentTask() {
    }

    SplitApkIntentTask(PermissionGate.SplitInstallManager splitInstallManager, List list, List list2) {
        this.manager = splitInstallManager;
        this.files = list;
        this.pending = list2;
    }

    @Override
    public final void run() {
        PermissionGate.SplitInstallManager splitInstallManager = this.manager;
        List list = this.files;
        List list2 = this.pending;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            File file = (File) list.get(i);
            String splitName = ApkNames.getSplitName(file);
            Uri fromFile = Uri.fromFile(file);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(fromFile, splitInstallManager.context.getContentResolver().getType(fromFile));
            intent.addFlags(1);
            intent.putExtra("module_name", splitName.split("\\.config\\.", 2)[0]);
            intent.putExtra("split_id", splitName);
            arrayList.add(intent);
            arrayList2.add(ApkNames.getSplitName(file).split("\\.config\\.", 2)[0]);
        }
        ProfileConfig profileConfig = splitInstallManager.profileSupplier.get();
        if (profileConfig != null) {
            long l = profileConfig.getStartTime();
            splitInstallManager.executor.execute(new AppSettingsUpdateUseCase.ProgressUpdater(splitInstallManager, l, arrayList, arrayList2, list2));
        }
    }
}
