/*
 * Keeps scan records in a local database behind one shared instance and tells content observers
 * which rows changed. Tasks live in t1, infection entries in t2 tied to a task through c1,
 * per-path records in t3 linked to a t2 row through cad4, and watched directories in t4. Several
 * methods retire t2 entries by setting c6 to 1 and c7 to 0 instead of deleting them, and the query
 * methods filter on c6 = 0. Writes that change rows call notifyChange with the base, scan or url
 * Uri, adding the row id when a single row is known. The constructor runs a cleanup pass against
 * installed packages, so the first getInstance call already does database work.
 */
package app.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.telteno.ufo.Infection;
import com.telteno.ufo.contentprovider.ScanContentProvider;

import java.util.ArrayList;
import java.util.List;

public class ScanRecordStore implements JobRepository {
    /**
     * Projection shared by queryByKey and queryExcluding; callers read the cursor columns in this
     * order.
     */
    private static final String[] COLUMNS = new String[]{"c2", "c8", "c3"};
    /**
     * Written only under the class lock in getInstance.
     */
    private static volatile ScanRecordStore instance = null;
    public final JobDatabase database;
    public final Uri baseUri;
    public final Uri statusUri;
    private final ContentResolver resolver;
    private final Uri scanUri;
    private final Uri urlUri;
    /**
     * Row limit for t1 checked by insertEntry; with 10000, reaching it drops 1000 task rows.
     */
    private long maxRecords = 10000L;

    /**
     * The Uris and the resolver are set before cleanUninstalledPackages runs, because that pass
     * calls notifyChange, which reads them.
     */
    private ScanRecordStore(Context context, JobDatabase database) {
        this.database = database;
        baseUri = ScanContentProvider.getBaseUri(context);
        scanUri = ScanContentProvider.getScanUri(context);
        urlUri = ScanContentProvider.getUrlUri(context);
        statusUri = ScanContentProvider.getStatusUri(context);
        resolver = context.getContentResolver();
        cleanUninstalledPackages(context);
    }

    // Marks application entries whose package is no longer installed as removed.
    private void cleanUninstalledPackages(Context context) {
        // On API levels below 26 the cleanup pass is skipped entirely.
        if (Build.VERSION.SDK_INT < 26) return;
        StringBuilder builder = new StringBuilder();
        // Selects live application entries: c8 = 1 is what insert writes for an application
        // infection.
        builder.append("c6").append(" = 0 AND ").append("c8").append("= 1");
        Cursor cursor = database.query("t2", new String[]{"_id", "c3"}, builder.toString(), null, null);
        if (cursor == null) return;
        ContentValues values = new ContentValues();
        values.put("c6", Integer.valueOf(1));
        values.put("c7", Integer.valueOf(0));
        // The builder is reused for the per-row _id clause once the select clause has been handed
        // to the query.
        builder.setLength(0);
        builder.append("_id").append("=?");
        PackageManager packageManager = context.getPackageManager();
        while (cursor.moveToNext()) {
            try {
                // The result is not used; the lookup matters only because a package that is not
                // installed throws NameNotFoundException.
                packageManager.getPackageInfo(cursor.getString(1), 0);
            } catch (PackageManager.NameNotFoundException e) {
                // Only when a row actually changed is the scan row notified and the t3 records
                // whose cad1 equals the package name (c3) removed.
                if (database.update("t2", values, builder.toString(), new String[]{cursor.getString(0)}) > 0) {
                    long id = cursor.getLong(0);
                    notifyChange(scanUri, id);
                    notifyByPath(cursor.getString(1));
                }
            }
        }
        cursor.close();
    }

    /**
     * The lock covers the whole call, so concurrent first callers wait while one builds the
     * database and runs the cleanup; a context passed on later calls is ignored.
     */
    public static ScanRecordStore getInstance(Context context) {
        synchronized (ScanRecordStore.class) {
            if (instance == null) {
                JobDatabase db = new JobDatabase(context);
                instance = new ScanRecordStore(context, db);
            }
            return instance;
        }
    }

    /**
     * Deletes every t3 row whose cad1 equals the path and sends one url notification per row it
     * actually deleted.
     */
    private void notifyByPath(String path) {
        Cursor cursor = null;
        try {
            cursor = database.query("t3",
                    new String[]{"_id"},
                    "cad1= ?", new String[]{path}, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    if (database.delete("t3",
                            "_id = ?", new String[]{String.valueOf(id)}) > 0) {
                        notifyChange(urlUri, id);
                    }
                }
            }
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    /**
     * Only the first t3 row with this cad2 is notified, even when several match.
     */
    private void notifyByUrl(String url) {
        Cursor cursor = null;
        try {
            cursor = database.query("t3",
                    new String[]{"_id"},
                    "cad2 = ?", new String[]{url}, null);
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(0);
                notifyChange(urlUri, id);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    /**
     * Normalises a directory key for prefix matching: null gives "", "/a/b" gives "/a/b/", "/a/b/"
     * is returned as is, so "/a/b/" will not match "/a/bc".
     */
    private static String withTrailingSlash(String path) {
        if (path == null) return "";
        if (!path.endsWith("/")) return path + "/";
        return path;
    }

    /**
     * The ids are joined straight into an IN list, so the clause keeps only rows whose _id is in
     * the list; nothing is appended for null or empty input.
     */
    private static void appendIdFilter(List<String> ids, StringBuilder builder) {
        if (ids == null || ids.isEmpty()) return;
        builder.append(" AND ").append("_id").append(" IN ( ").append(TextUtils.join(",", ids)).append(" ) ");
    }

    @Override
    public final int deleteByPrefix(String prefix) {
        // Passes -1 as the task to skip and no id list, so every t2 row except those with c1 of -1
        // is tested against the prefix.
        return deleteMatching(prefix, -1L, false, null);
    }

    public final void notifyChange(Uri uri, long id) {
        if (resolver == null) return;
        // For example id 42 notifies uri/42, while 0 or -1 notifies the whole collection.
        Uri target = id > 0L ? Uri.withAppendedPath(uri, String.valueOf(id)) : uri;
        resolver.notifyChange(target, null);
    }

    @Override
    public final void store(String path, String url, String fingerprint, long bytes, boolean fromDb, boolean clean, boolean modified, boolean uninstalled) {
        ContentValues values = new ContentValues();
        values.put("cad2", url);
        values.put("cad3", fingerprint);
        values.put("cad5", bytes);
        values.put("cad6", fromDb);
        values.put("cad7", clean);
        values.put("cad9", modified);
        values.put("cad10", System.currentTimeMillis());
        values.put("cad12", uninstalled);
        int updated = database.update("t3", values, "cad1 = ?", new String[]{path});
        if (updated == 1) {
            notifyByUrl(url);
        } else if (updated == 0) {
            values.put("cad1", path);
            values.put("cad8", Integer.valueOf(0));
            long id = database.insert("t3", values);
            if (id > 0L) {
                // Links the new row to the matching active application entry, if there is one.
                StringBuilder builder = new StringBuilder();
                // Sets cad4 to the _id of the live application entry whose c3 equals the new row's
                // cad1; the EXISTS guard leaves cad4 untouched when there is no such entry,
                // instead of writing null.
                builder.append("UPDATE ").append("t3").append(" set ").append("cad4").append(" = ( SELECT ").append("t2").append(".").append("_id").append(" FROM ").append("t2").append(", ").append("t3").append(" WHERE ").append("t2").append(".").append("c3").append(" = ").append("t3").append(".").append("cad1").append(" AND ").append("t2").append(".").append("c6").append(" = 0 AND ").append("c8").append(" = 1 AND ").append("t3").append(".").append("_id").append(" = ").append(id).append(" ) ").append(" WHERE ").append("_id").append(" = ").append(id).append(" AND EXISTS ( SELECT * from ").append("t2").append(" , ").append("t3").append(" WHERE ").append("t2").append(".").append("c3").append(" = ").append("t3").append(".").append("cad1").append(" AND ").append("t2").append(".").append("c6").append(" = 0 AND ").append("c8").append(" = 1 AND ").append("t3").append(".").append("_id").append(" = ").append(id).append(" ) ");
                // A failure here is swallowed: the row stays inserted unlinked and the
                // notification below is still sent.
                try {
                    database.execute(builder.toString());
                } catch (SQLiteException ignored) {
                }
                notifyChange(urlUri, id);
            }
        }
    }

    @Override
    public final int markDeleted(String path) {
        if (path == null) return 0;
        ContentValues values = new ContentValues();
        values.put("c6", 1);
        values.put("c7", 0);
        StringBuilder builder = new StringBuilder();
        builder.append("c3").append(" = ? AND ").append("c8").append("= 1");
        int effected = database.update("t2", values, builder.toString(), new String[]{path});
        if (effected > 0) {
            notifyChange(scanUri, -1L);
        }
        notifyByPath(path);
        return effected;
    }

    public final List<String> getWatchedDirs() {
        // Returns an empty list when the query yields no cursor.
        ArrayList<String> dirs = new ArrayList<>();
        Cursor cursor = database.query("t4",
                new String[]{"wd1"}, null, null, null);
        if (cursor == null) return dirs;
        try {
            while (cursor.moveToNext()) {
                dirs.add(cursor.getString(cursor.getColumnIndex("wd1")));
            }
        } finally {
            cursor.close();
        }
        return dirs;
    }

    @Override
    public final Cursor queryByKey(String key) {
        StringBuilder builder = new StringBuilder();
        builder.append("( ").append("c2").append(" =? OR ").append("c3").append(" =? ) AND ").append("c6").append(" = 0");
        return database.query("t2", COLUMNS, builder.toString(), new String[]{key, key}, null);
    }

    @Override
    public final Cursor queryExcluding(List<String> excluded) {
        StringBuilder builder = new StringBuilder();
        builder.append("c6").append(" = 0");
        new SQLiteQueryBuilder();
        if (excluded != null && excluded.size() > 0) {
            ArrayList<String> escaped = new ArrayList<>(excluded.size());
            for (String path : excluded) {
                escaped.add(database.cipher.encrypt(path));
            }
            builder.append(" AND ( ").append("c2").append(" NOT IN (\"").append(TextUtils.join("\",\"", escaped)).append("\" ) AND ").append("c3").append(" NOT IN (\"").append(TextUtils.join("\",\"", escaped)).append("\" ))");
        }
        return database.query("t2", COLUMNS, builder.toString(), null, null);
    }

    @Override
    public final List<String> getActiveIds() {
        StringBuilder builder = new StringBuilder();
        builder.append("c6").append("=0");
        Cursor cursor = database.query("t2",
                new String[]{"_id"}, builder.toString(), null, null);
        ArrayList<String> ids = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ids.add(String.valueOf(cursor.getLong(0)));
            }
            cursor.close();
        }
        if (ids.isEmpty()) {
            ids.add("-1");
        }
        return ids;
    }

    @Override
    public final void deleteOlderThan(long retentionMillis) {
        long removed = database.delete("t3", "cad10 < ? ", new String[]{String.valueOf(retentionMillis)});
        if (removed > 0) {
            notifyChange(urlUri, -1L);
        }
    }

    @Override
    public final void setStatus(String url, int statusValue) {
        ContentValues values = new ContentValues();
        values.put("cad8", statusValue);
        values.put("cad10", System.currentTimeMillis());
        int effected = database.update("t3", values, "cad2 = ?", new String[]{url});
        if (effected > 0) {
            notifyByUrl(url);
        }
    }

    @Override
    public final void update(QueuedTask task) {
        if (!(task instanceof FileTask)) return;

        FileTask file = (FileTask) task;

        ContentValues values = new ContentValues();
        int source = file.getStatusCode();
        values.put("c2", Integer.valueOf(source));
        values.put("c3", file.getPath());
        values.put("c5", file.resultCode);
        values.put("c6", file.scanCount);
        values.put("c7", file.infectionCount);
        values.put("c8", file.getFileCount());

        if (file.getType() == 1) {
            ThreatResult result = (ThreatResult) file;
            values.put("c9", result.packageName);
        }
        if (source == 1) {
            values.put("c11", file.fileCount);
        } else if (source == 2) {
            values.put("c12", file.appCount);
        }
        int updated = database.update("t1", values,
                "_id = " + file.id, null);
        // Observers are told only when exactly one row changed.
        if (updated == 1) {
            long id = file.id;
            notifyChange(baseUri, id);
        }
    }

    @Override
    public final int setFlag(long id, boolean flag) {
        ContentValues values = new ContentValues();
        values.put("c7", flag ? 1 : 0);
        int rows = database.update("t2", values, "_id = ? ", new String[]{String.valueOf(id)});
        if (rows > 0) {
            notifyChange(scanUri, id);
        }
        return rows;
    }

    @Override
    public final int deleteByKey(String key) {
        if (key == null) return 0;
        ContentValues values = new ContentValues();
        values.put("c6", 1);
        values.put("c7", 0);
        int rows = database.update("t2", values, "c2 = ? ", new String[]{key});
        if (rows > 0) {
            notifyChange(scanUri, -1L);
        }
        return rows;
    }

    @Override
    public final boolean isFlagSet(long id) {
        String whereValue = Long.toString(id);
        Cursor cursor = database.query("t2", new String[]{"c7"},
                "_id = ?", new String[]{whereValue}, null);
        long flagValue = 0L;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                flagValue = cursor.getLong(0);
            }
            cursor.close();
        }
        return flagValue == 1L;
    }

    // Marks entries equal to the key or lying below it as a directory as removed.
    private int deleteMatching(String key, long excludeId, boolean markAll, List<String> excludeIds) {
        // Works in two passes: SQL narrows the candidates by task, optional id list and c8, then
        // Java keeps those whose c2 equals the key or starts with the slashed path. With key
        // "/sdcard/dl", "/sdcard/dl/x.apk" matches but "/sdcard/dl2" does not.
        String path = withTrailingSlash(key);
        ContentValues values = new ContentValues();
        values.put("c6", 1);
        values.put("c7", 0);
        StringBuilder builder = new StringBuilder();
        ArrayList<String> args = new ArrayList<>();
        builder.append("c1").append("<> ? ");
        args.add(String.valueOf(excludeId));
        appendIdFilter(excludeIds, builder);
        // When markAll is true, only entries with c8 = 0, which insert writes for non-application
        // infections, are considered.
        if (markAll) {
            builder.append(" AND ").append("c8").append(" = 0 ");
        }

        int updated;

        Cursor cursor = null;
        try {
            cursor = database.query("t2", new String[]{"_id", "c2"},
                    builder.toString(), args.toArray(new String[args.size()]), null);
            if (cursor == null) updated = 0;
            else {
                StringBuilder ids = new StringBuilder();
                while (cursor.moveToNext()) {
                    String entry = cursor.getString(1);
                    if (entry.equals(key) || entry.startsWith(path)) {
                        if (ids.length() > 0) {
                            ids.append(", ");
                        }
                        ids.append(cursor.getString(0));
                    }
                }
                // The matching _id values collected above are retired in a single update.
                updated = database.update("t2", values, "_id IN ( " + ids + ")", null);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        if (updated > 0) {
            notifyChange(scanUri, -1L);
        }

        return updated;
    }

    @Override
    public final long insert(Infection infection, long taskId) {
        Cursor cursor = null;
        try {
            if (infection.isApplication) {
                StringBuilder builder = new StringBuilder();
                builder.append("c3").append("= ? AND ").append("c8").append("= 1");
                cursor = database.query("t2", null,
                        builder.toString(), new String[]{infection.packageName}, null);
            } else {
                cursor = database.query("t2", null, "c2=?",
                        new String[]{infection.path}, null);
            }
        } catch (SQLiteException e) {
            e.getMessage();
        }

        long id = -1L;
        boolean insertNew = true;

        // The default only matters when no row was found, and in that case it is never compared.
        int storedSeverity = 1;

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                id = cursor.getLong(cursor.getColumnIndex("_id"));
                storedSeverity = cursor.getInt(cursor.getColumnIndex("c5"));
            }
            cursor.close();
        }

        ContentValues values = new ContentValues();
        values.put("c1", taskId);
        values.put("c2", infection.path);
        values.put("c3", infection.packageName);
        values.put("c4", infection.name);
        values.put("c5", infection.severity);
        values.put("c6", 0);
        values.put("c8", infection.isApplication ? 1 : 0);

        // An existing entry with the same severity is updated in place; otherwise it is replaced.
        if (id >= 0L) {
            if (storedSeverity == infection.severity) {
                int rows = database.update("t2", values, "_id=?", new String[]{id + ""});
                // A failed in-place update returns -1 and, because insertNew is already false, no
                // row is inserted.
                if (rows != 1) id = -1L;
                insertNew = false;
            } else {
                database.delete("t2", "_id=?", new String[]{id + ""});
            }
        }

        if (insertNew) id = database.insert("t2", values);

        // If the entry's c7 flag is set, the scan notification and the t3 link below are both
        // skipped.
        if (id != -1L && !isFlagSet(id)) {
            notifyChange(scanUri, id);
            if (infection.isApplication) {
                String url = infection.path;
                values.clear();
                values.put("cad4", id);
                values.put("cad10", System.currentTimeMillis());
                // For an application, the t3 records whose cad2 equals the infection path are
                // pointed at this entry through cad4.
                int updated = database.update("t3", values, "cad2 = ?", new String[]{url});
                if (updated > 0) notifyByUrl(url);
            }
        }

        return id;
    }

    @Override
    public final long insertEntry(int entryType, String fileName, boolean callHome, boolean isWorkProfile) {
        long entryCount;

        // Once the limit is reached, the oldest tenth of the entries is dropped.
        if ((entryCount = database.count("t1")) >= maxRecords) {
            // Entries with c6 = 1 belonging to the oldest tasks are deleted before the tasks
            // themselves, since the subquery selects those tasks from t1 and would find nothing
            // once they were gone.
            long toDelete = maxRecords / 10L;
            StringBuilder subQuery = new StringBuilder();
            subQuery.append("SELECT ").append("_id").append(" from ").append("t1").append(" ORDER BY ").append("_id").append(" ASC LIMIT ").append(toDelete);
            StringBuilder builder9 = new StringBuilder();
            builder9.append("DELETE from ").append("t2").append(" WHERE ").append("c6").append(" = 1 AND ").append("c1").append(" IN (").append(subQuery).append(")");
            StringBuilder builder10Data = new StringBuilder();
            builder10Data.append("DELETE from ").append("t1").append(" WHERE ").append("_id").append(" IN (").append(subQuery).append(")");
            try {
                database.execute(builder9.toString());
                database.execute(builder10Data.toString());
            } catch (SQLException e) {
                e.getMessage();
            }
        }

        ContentValues values = new ContentValues();
        values.put("c1", entryType);
        values.put("c2", 0);
        values.put("c3", fileName);
        values.put("c4", callHome);
        values.put("c10", isWorkProfile ? 1 : 0);
        long generatedId = database.insert("t1", values);
        if (generatedId != -1L) {
            long id = generatedId;
            notifyChange(baseUri, id);
        }
        return generatedId;
    }

    @Override
    public final void updateQueue(FileTask fileTask) {
        int scanInitiator = fileTask.resultCode;
        if (scanInitiator != 0 && scanInitiator != 101) {
            return;
        }

        if (fileTask.infectionIds == null) {
            fileTask.infectionIds = new ArrayList();
        }

        List<String> ignoredTaskIds = fileTask.infectionIds;
        if (ignoredTaskIds == null || ignoredTaskIds.isEmpty()) {
            return;
        }

        if (ignoredTaskIds.size() == 1 && ignoredTaskIds.get(0).equals("-1")) {
            return;
        }

        int taskType = fileTask.getType();
        String fileName = fileTask.getPath();
        long taskId = fileTask.id;
        ContentValues values = new ContentValues();
        values.put("c6", 1);
        values.put("c7", 0);
        String where = null;

        // Base filter: entries of other tasks (c1 differs from this task's id) whose _id is in the
        // task's id list.
        StringBuilder filterBuilder = new StringBuilder("c1<> ? ");
        ArrayList<String> filterArgs = new ArrayList();
        filterArgs.add(String.valueOf(taskId));
        appendIdFilter(ignoredTaskIds, filterBuilder);

        String cleanedPath = withTrailingSlash(fileName);
        switch (taskType) {
            case 1:
                // Type 1 narrows the filter to application entries with the same package name as
                // the task.
                filterBuilder.append(" AND ").append("c8").append(" = 1 AND ").append("c3").append(" = ? ");
                filterArgs.add(((ThreatResult) fileTask).packageName);
                where = filterBuilder.toString();
                break;
            case 2:
                if (fileTask.infectionIds == null) {
                    fileTask.infectionIds = new ArrayList();
                }
                // Type 2 retires entries at or below the task path, of both kinds.
                deleteMatching(fileName, taskId, false, fileTask.infectionIds);
                return;
            case 3:
            case 6:
                // Types 3 and 6 narrow the filter to application entries.
                filterBuilder.append(" AND ").append("c8").append(" = 1 ");
                where = filterBuilder.toString();
                break;
            case 5:
            case 7:
            case 8:
                where = filterBuilder.toString();
                break;
            case 4:
                if (fileTask.infectionIds == null) {
                    fileTask.infectionIds = new ArrayList();
                }
                // Type 4 uses the slashed path as the key and, through markAll, only
                // non-application entries.
                deleteMatching(cleanedPath, taskId, true, fileTask.infectionIds);
                return;
        }

        // Any other type leaves where null, so nothing is updated.
        if (where != null && database.update("t2", values, where, filterArgs.toArray(new String[0])) > 0) {
            notifyChange(scanUri, -1L);
        }
    }
}
