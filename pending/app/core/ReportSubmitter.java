package app.core;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import kotlin.Unit;
import okhttp3.Request;

public final class ReportSubmitter {
        private SessionController sessionController;

        public FileMatcher fileMatcher;
        public SessionSettings settings;
        public SettingsProvider settingsProvider;
        public ReportStore store;

        public static List<CrashReport.CustomAttribute> toReports(Map<String, String> contents) {
            List arrayList = new ArrayList(contents.size());
            for (Map.Entry entry : contents.entrySet()) {
                arrayList.add(CrashReport.CustomAttribute.builder().setKey((String) entry.getKey()).write((String) entry.getValue()).read());
            }
            Collections.sort(arrayList, ReportComparator.create());
            return arrayList;
        }

        public final void uploadReports(long j, String str) {
            FileMatcher fileMatcher = this.fileMatcher;
            PathFileFilter pathFileFilter = new PathFileFilter(str);
            List<File> write = FileMatcher.write(fileMatcher.sessionsDir, pathFileFilter);
            Collections.sort(write, FileMatcher.read);
            if (write.size() > 8) {
                for (File oldFile : write.subList(8, write.size())) {
                    FileMatcher.delete(oldFile);
                }
                write = (List) write.subList(0, 8);
            }
            Iterator<File> it = write.iterator();
            while (it.hasNext()) {
                String str2;
                File file = (File) it.next();
                DebugLog.write();
                file.getName();
                List<File> eventFiles = FileMatcher.listFiles(file, FileMatcher.write);
                if (eventFiles.isEmpty()) {
                    DebugLog.write();
                    file.getName();
                } else {
                    Collections.sort(eventFiles);
                    boolean z = false;
                    List arrayList = new ArrayList();
                    for (File file2 : eventFiles) {
                        try {
                            arrayList.add(ReportCodec.parseEvent(FileMatcher.readText(file2)));
                            if (!z) {
                                String name = file2.getName();
                                z = name.startsWith("event") && name.endsWith("_");
                            }
                        } catch (IOException e) {
                            DebugLog.write();
                        }
                    }
                    if (arrayList.isEmpty()) {
                        DebugLog.write();
                        file.getName();
                    } else {
                        File file3 = new File(file, "user");
                        str2 = null;
                        if (file3.isFile()) {
                            try {
                                str2 = FileMatcher.readText(file3);
                            } catch (IOException e2) {
                                DebugLog.write();
                                file.getName();
                            }
                        }
                        File file4 = new File(file, "report");
                        FileMatcher fileMatcher2 = this.fileMatcher;
                        File file5 = z ? fileMatcher2.priorityReportsDir : fileMatcher2.reportsDir;
                        try {
                            CrashlyticsReport report = ReportCodec.read(FileMatcher.readText(file4)).write(j, z, str2).write(new ReportEventList<CrashReport.Session.Event>(arrayList));
                            CrashReport.Session session = report.getSession();
                            if (session != null) {
                                FileMatcher.writeText(new File(FileMatcher.write(file5), session.getIdentifier()), ReportCodec.serialize(report));
                            }
                        } catch (IOException e3) {
                            DebugLog.write();
                        }
                    }
                }
                FileMatcher.delete(file);
            }
            this.fileMatcher.cleanUp();
        }

        private ReportSubmitter() {
        }

        public ReportSubmitter(ReportStore store, FileMatcher fileMatcher, SessionController loggedActivities, SessionSettings guard, SettingsProvider useCases) {
            this.store = store;
            this.fileMatcher = fileMatcher;
            this.sessionController = loggedActivities;

            this.settings = guard;
            this.settingsProvider = useCases;
        }

        public final void deleteUnsentReports() {
            this.fileMatcher.deleteAllReports();
        }

        public final Task<Void> sendUnsentReports(Executor executor, SendPolicy sendPolicy) {
            if (sendPolicy == SendPolicy.NONE) {
                DebugLog.write();
                this.fileMatcher.deleteAllReports();
                ResultHolder<Void> resultHolder = new ResultHolder<>();
                resultHolder.write(null);
                return resultHolder;
            }
            List<Record> records = this.fileMatcher.loadReports();
            List arrayList = new ArrayList();
            for (Record record : records) {
                CrashlyticsReport crashReport = record.report;
                CrashReport.Type type;
                if (crashReport.getSession() != null) {
                    type = CrashReport.Type.JAVA;
                } else if (crashReport.getNativeData() != null) {
                    type = CrashReport.Type.NATIVE;
                } else {
                    type = CrashReport.Type.INCOMPLETE;
                }
                // native reports are only sent when every report is allowed
                if (type == CrashReport.Type.NATIVE && sendPolicy != SendPolicy.ALL) {
                    DebugLog.write();
                    this.fileMatcher.removeReport(record.sessionId);
                    continue;
                }
                SessionController sessionController = this.sessionController;
                CrashlyticsReport report = record.report;
                TaskCompletionSource completionSource = new TaskCompletionSource();
                sessionController.write.schedule(new Request<>(null, report, Priority.HIGHEST), new ApiLevelCheck.ExceptionReporter(completionSource, record));
                arrayList.add(completionSource.write.continueWith(executor, new PrivacyAction.ResponseCallback(this)));
            }
            return app.core.R.TaskGroup.whenAll(arrayList);
        }
    }
