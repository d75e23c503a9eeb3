/*
 * Runs cleanup jobs from the task queue and reports results to remote listeners. Type 443312
 * removes the items recorded in the repository, either every row outside a given path list or only
 * the listed paths. Each row is either an installed package, for which the system uninstall screen
 * is opened, or a file, which is tried by direct delete, then through a persisted document tree
 * permission, then through the media store. Type 443311 checks whether a scanned path or package
 * is gone and prunes the matching repository rows, and type 553311 stores a schedule setting.
 * Listeners receive the item total first, then one result per row, then a done signal.
 */
package app.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.telephony.PhoneNumberUtils;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import androidx.documentfile.provider.DocumentFile;

public final class FileDeletionTask extends TaskQueue {
    /**
     * Remote listeners for delete results. It may be null, and every broadcast checks for that
     * before locking on the list.
     */
    private final RemoteCallbackList<DeleteStatusCallback> callbacks;
    private static int stateB = 1;
    private static int stateA = 0;
    private static long keyA = 0L;
    private static int keyB = 0;
    private static char keyC = '\ud20a';
    /**
     * Number of items in the current batch, set before any row is processed and sent as the
     * progress total.
     */
    public int itemCount;
    /**
     * True while a batch of type 443312 is running, reset after the done broadcast.
     */
    public boolean processing;
    public AtomicLong idCounter;

    /**
     * The superclass gets the notifier, a queue name produced by readText, and the repository that
     * the task handlers read and prune.
     */
    public FileDeletionTask(ScanNotifier scanNotifier, JobRepository jobRepository, RemoteCallbackList<DeleteStatusCallback> callbacks2) {
        super(scanNotifier, readText((char) (5252 - PhoneNumberUtils.toaFromString("")), new char[]{}, Color.argb(0, 0, 0, 0), new char[]{}, new char[]{}).intern(), jobRepository);
        this.processing = false;
        this.idCounter = new AtomicLong(1L);
        this.callbacks = callbacks2;
    }

    /**
     * Sends onDeleteFailed with a path and a status code to every listener. processRow uses 1 for
     * a deleted item, 2 for a started uninstall, 3 for a failed delete and 4 when no document
     * could be found. Locking the list keeps a second beginBroadcast from starting before
     * finishBroadcast.
     */
    private void notifyCallbacks(String message, int status) {
        if (this.callbacks != null) {
            synchronized(this.callbacks) {
                int N = this.callbacks.beginBroadcast();
                while (true) {
                    int N2 = N;
                    N = N2 - 1;
                    // N2 holds the count before the decrement, so three listeners are visited at
                    // indexes 2, 1 and 0, and the loop stops once the count reaches zero.
                    if (N2 <= 0) {
                        break;
                    }
                    try {
                        // A RemoteException means that listener's process has died. It is dropped
                        // so the other listeners still hear the result.
                        this.callbacks.getBroadcastItem(N).onDeleteFailed(message, status);
                    } catch (RemoteException e) {
                    }
                }
                this.callbacks.finishBroadcast();
            }
        }
    }

    /**
     * Sends onDeleteProgress with the batch total to every listener, using the same reverse loop
     * and lock as the failure broadcast.
     */
    private void notifyCallbacks(int status) {
        if (this.callbacks != null) {
            synchronized(this.callbacks) {
                int N = this.callbacks.beginBroadcast();
                while (true) {
                    int N2 = N;
                    N = N2 - 1;
                    if (N2 <= 0) {
                        break;
                    }
                    try {
                        this.callbacks.getBroadcastItem(N).onDeleteProgress(status);
                    } catch (RemoteException e) {
                    }
                }
                this.callbacks.finishBroadcast();
            }
        }
    }

    /**
     * When recursive is true, the path is treated as a package name. Otherwise it is treated as a
     * file path. onExecute passes the task's followLinks flag here.
     */
    private static boolean isPathGone(String path, boolean recursive) {
        stateB = (stateA + 117) % 128;
        checkPackage: {
            if ((stateA + 117) % 2 == 0) {
                if (!recursive) {
                    break checkPackage;
                }
            } else if (!recursive) {
                break checkPackage;
            }
            // The path names an installed package: it is gone once the package is not found
            try {
                ScannerController.context.getPackageManager().getApplicationInfo(path, 0);
            } catch (PackageManager.NameNotFoundException e) {
                return true;
            }
            stateB = (stateA + 65) % 128;
            if ((stateA + 65) % 2 == 0) {
            }
            return false;
        }
        // For a file path, gone means File.exists returns false.
        boolean gone = !new File(path).exists();
        stateA = (stateB + 99) % 128;
        if ((stateB + 99) % 2 != 0) {
        }
        return gone;
    }

    // Looks up the media store entry for a path, inserting one if none exists
    private static Uri getMediaUri(Context ctx, String path) {
        ContentResolver contentResolver = ctx.getContentResolver();
        if (contentResolver != null) {
            Uri uri = MediaStore.Files.getContentUri("external");
            // Looks for the files-table row whose _data column equals the path exactly.
            Cursor cursor = contentResolver.query(uri, new String[]{MediaStore.MediaColumns._ID, "_data"}, "_data = ? ", new String[]{path}, null);
            if (cursor != null) {
                try {
                    if (cursor.getCount() > 0) {
                        stateA = (stateB + 19) % 128;
                        cursor.moveToFirst();
                        path.equals(cursor.getString(cursor.getColumnIndex("_data")));
                        // Column 0 is the _ID requested in the projection, so the first match
                        // yields the URI of that single item.
                        uri = MediaStore.Files.getContentUri("external", cursor.getLong(0));
                    } else {
                        // With no row, one is inserted with only the path, so there is a URI to
                        // delete through. insert may return null.
                        ContentValues values = new ContentValues();
                        values.put("_data", path);
                        uri = contentResolver.insert(MediaStore.Files.getContentUri("external"), values);
                        stateB = (stateA + 45) % 128;
                    }
                } catch (Throwable e) {
                    // The cursor is closed before the error is rethrown. The normal path closes it
                    // after the try.
                    cursor.close();
                    throw e;
                }
                cursor.close();
                stateB = (stateA + 35) % 128;
            }
            return uri;
        }
        stateB = (stateA + 37) % 128;
        return null;
    }

    // Resolves a file to a document inside one of the persisted tree permissions
    private static DocumentFile findDocumentFile(Context ctx, File file) {
        // The path is made relative to its volume's mount root. For example,
        // /storage/emulated/0/Download/a.apk under root /storage/emulated/0 gives Download/a.apk,
        // split into Download and a.apk. If the canonical path cannot be read, null is returned.
        String baseFolder = MountedVolume.getMountRoot(file).getPath();
        String fullPath;
        try {
            fullPath = file.getCanonicalPath();
        } catch (IOException e) {
            return null;
        }
        String relPath = fullPath.substring(baseFolder.length() + 1);
        String[] parts = relPath.split("\\/");
        List<UriPermission> permissions = ctx.getContentResolver().getPersistedUriPermissions();
        permissions.size();
        for (UriPermission permission : permissions) {
            String uriString = permission.getUri().toString();
            Uri treeUri = permission.getUri();
            // DocumentFile.fromTreeUri needs API 21, so older systems get no tree document.
            DocumentFile treeDoc = Build.VERSION.SDK_INT >= 21 ? DocumentFile.fromTreeUri(ctx, treeUri) : null;
            boolean hasSuffix = uriString.endsWith("");
            String uriSub = uriString.substring(uriString.indexOf("") + 3);
            int i = 0;
            if (!hasSuffix) {
                stateB = (stateA + 73) % 128;
                i = uriSub.split("\\/").length;
                if ((stateA + 73) % 2 == 0) {
                }
            }
            // Walks down the tree one path part at a time, matching child names. It stops at the
            // first part with no matching child and leaves treeDoc at the deepest match so far.
            while (i < parts.length) {
                String part = parts[i];
                DocumentFile[] documentFileArr = treeDoc.listFiles();
                DocumentFile documentFile = null;
                for (DocumentFile thisDocument : documentFileArr) {
                    if (part.equals(thisDocument.getName())) {
                        documentFile = thisDocument;
                        break;
                    }
                }
                if (documentFile == null) {
                    break;
                }
                documentFile.getName();
                i++;
                treeDoc = documentFile;
            }
            // A result that is not a directory is returned. If the walk stopped on a directory,
            // the next persisted permission is tried. When every permission has been tried, null
            // is returned.
            if (!treeDoc.isDirectory()) {
                stateA = (stateB + 15) % 128;
                treeDoc.getName();
                if ((stateB + 15) % 2 != 0) {
                }
                return treeDoc;
            }
        }
        return null;
    }

    /**
     * Deletes the media store item for the path. getMediaUri may insert a row just so it can be
     * deleted. Setting media_type to 1 comes before the delete. Success means at least one row was
     * deleted, and any exception gives false.
     */
    private static boolean deleteMediaEntry(Context context, String absolutePath) {
        stateA = (stateB + 113) % 128;
        Uri contentUri = getMediaUri(context, absolutePath);
        boolean success = false;
        if (contentUri == null) {
            stateA = (stateB + 59) % 128;
            return (stateB + 59) % 2 != 0;
        }
        try {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put("media_type", 1);
            resolver.update(contentUri, values, (String) null, (String[]) null);
            int deleted = resolver.delete(contentUri, (String) null, (String[]) null);
            if (deleted > 0) {
                success = true;
            }
        } catch (Throwable e) {
        }
        stateB = (stateA + 1) % 128;
        if ((stateA + 1) % 2 == 0) {
        }
        return success;
    }

    /**
     * Handles one repository row and reports exactly one result for it. A file is deleted by the
     * first method that works, in the order shown below. Only a confirmed deletion removes the
     * row, which is looked up by its path.
     */
    private void processRow(Cursor cursor) {
        stateB = (stateA + 75) % 128;
        // Rows come from the infections table in this column order: file path, installed-package
        // flag, package name.
        String path = cursor.getString(0);
        boolean spec;
        if (cursor.getInt(1) == 1) {
            stateB = (stateA + 39) % 128;
            spec = true;
        } else {
            spec = false;
        }
        String packageName = cursor.getString(2);
        // Package rows open the system uninstall screen from the scanner's context and report 2 at
        // once. The row is kept, because the outcome of the uninstall is not known here.
        if (spec) {
            Uri uri = Uri.fromParts("package", packageName, (String) null);
            Intent intent = new Intent("android.intent.action.DELETE", uri);
            intent.addFlags(1351090176);
            ScannerController.context.startActivity(intent);
            notifyCallbacks(path, 2);
            return;
        }
        File file = new File(path);
        // Starting at true means a file that no longer exists counts as deleted, so its row is
        // removed and 1 is reported.
        boolean success = true;
        if (file.exists()) {
            stateB = (stateA + 49) % 128;
            file.canWrite();
            try {
                success = file.delete();
                file.exists();
                if ((stateA + 49) % 2 == 0) {
                }
            } catch (SecurityException e) {
                // A SecurityException from File.delete counts as a failed delete and moves on to
                // the fallbacks.
                success = false;
            }
        }
        // Error 3 remains when a document was found but could not be deleted. Error 4 is used when
        // no persisted permission covers the file. Either code is replaced by success if the media
        // store fallback works.
        int error = 3;
        if (!success) {
            // Fall back to the storage access framework
            DocumentFile documentFile;
            stateB = (stateA + 119) % 128;
            if ((stateA + 119) % 2 != 0) {
                documentFile = findDocumentFile(ScannerController.context, file);
            } else {
                documentFile = findDocumentFile(ScannerController.context, file);
            }
            if (documentFile == null) {
                error = 4;
            } else {
                documentFile.getName();
                success = documentFile.delete();
            }
        }
        if (!success) {
            // Last resort: delete through the media store
            deleteMediaEntry(ScannerController.context, file.getAbsolutePath());
            file.exists();
            // Success is judged by whether the file still exists, not by the return value of
            // deleteMediaEntry.
            success = !file.exists();
        }
        if (success) {
            stateA = (stateB + 89) % 128;
            // The row is removed by its path before 1 is reported, so listeners never see a
            // deleted item that is still stored.
            repository.deleteByKey(path);
            notifyCallbacks(path, 1);
            stateA = (stateB + 53) % 128;
            return;
        }
        notifyCallbacks(path, error);
    }

    @Override
    protected final void onExecute(QueuedTask task) {
        Iterator<String> it;
        // Batch delete. When all is set, every stored row except the given paths is processed.
        // Otherwise only the listed paths are processed.
        if (task.getType() == 443312) {
            this.processing = true;
            MediaQueryEvent mediaQueryEvent = (MediaQueryEvent) task;
            if (mediaQueryEvent.all) {
                Cursor cursor = repository.queryExcluding(mediaQueryEvent.paths);
                this.itemCount = cursor.getCount();
                notifyCallbacks(this.itemCount);
                if (cursor.moveToFirst()) {
                    do {
                        processRow(cursor);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } else {
                // The total counts every listed path, including paths with no stored row. Those
                // are skipped below without any report.
                this.itemCount = mediaQueryEvent.paths.size();
                notifyCallbacks(this.itemCount);
                List<String> list = mediaQueryEvent.paths;
                if (list == null) {
                    it = null;
                } else {
                    it = list.iterator();
                }
                while (it.hasNext()) {
                    Cursor cursor3 = repository.queryByKey(it.next());
                    if (cursor3.moveToFirst()) {
                        processRow(cursor3);
                    }
                    cursor3.close();
                }
            }
            // The done signal goes out after every row has been handled. It holds this object's
            // lock as well as the list's lock.
            synchronized (this) {
                if (this.callbacks != null) {
                    synchronized (this.callbacks) {
                        int N = this.callbacks.beginBroadcast();
                        while (true) {
                            int N2 = N;
                            N = N2 - 1;
                            if (N2 <= 0) {
                                break;
                            }
                            try {
                                this.callbacks.getBroadcastItem(N).onDeleteDone();
                            } catch (RemoteException e) {
                            }
                        }
                        this.callbacks.finishBroadcast();
                    }
                }
            }
            this.processing = false;
        }
        // These checks run one after another, not as else-if, so a task runs at most one handler
        // only because each type code differs.
        if (task.getType() == 443311) {
            ScanTask t = (ScanTask) task;
            String path = t.name;
            // Nothing is changed while the package is still installed or the file still exists.
            if (!isPathGone(path, t.followLinks)) {
                return;
            }
            if (t.followLinks) {
                // Package entries are marked deleted rather than removed. Recursive paths drop
                // every row under the prefix, and any other path drops its single row.
                repository.markDeleted(path);
                return;
            }
            if (t.recursive) {
                repository.deleteByPrefix(path);
                return;
            }
            repository.deleteByKey(path);
            return;
        }
        if (task.getType() == 553311) {
            TimedScanTask timedScanTask = (TimedScanTask) task;
            // Stores the period and repeat values from the timed scan task in the repository.
            repository.setFlag(timedScanTask.period, timedScanTask.repeat);
        }
    }

    // Decodes an obfuscated string
    private static String readText(char key, char[] keyChars, int keyIndex, char[] dataChars, char[] outputChars) {
        // The text is blank in this build; empty data gives the empty name.
        if (dataChars.length == 0) {
            return "";
        }
        stateB = (stateA + 83) % 128;
        // The data and key arrays are cloned, so the caller's arrays stay unchanged. The result
        // always has the same length as outputChars.
        char[] inputChars = (char[]) dataChars.clone();
        char[] ks = (char[]) keyChars.clone();
        int i = 0;
        inputChars[0] = (char) (key ^ inputChars[0]);
        ks[2] += (char) keyIndex;
        int length = outputChars.length;
        char[] outputChars2 = new char[length];
        while (i < length) {
            stateB = (stateA + 19) % 128;
            if ((stateA + 19) % 2 != 0) {
                CharMixer.mix(inputChars, ks, i);
                outputChars2[i] = (char) (outputChars[i] ^ inputChars[(i + 3) % 4] ^ keyA ^ keyB ^ keyC);
                i++;
                continue;
            }
            CharMixer.mix(inputChars, ks, i);
            outputChars2[i] = (char) ((outputChars[i] | inputChars[i - 2 >> 5] | keyA) + keyB + keyC);
            i += 84;
        }
        return new String(outputChars2);
    }

    @Override
    protected final void onStop() {
        stateB = (stateA + 31) % 128;
        if ((stateA + 31) % 2 == 0) {
        }
    }

    @Override
    protected final void onStart(QueuedTask task) {
        stateB = (stateA + 5) % 128;
        if ((stateA + 5) % 2 == 0) {
        }
    }

    @Override
    protected final void onDone(QueuedTask task) {
        stateB = (stateA + 55) % 128;
    }
}
