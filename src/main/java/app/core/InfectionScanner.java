package app.core;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.ViewConfiguration;

import com.telteno.ucf.interfaces.antivirus.InfectedFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import androidx.lifecycle.Observer;
import kotlin.text.StringsKt;

/**
 * Represents the Infection database
 */

public final class InfectionScanner implements Handler.Callback {
    final Context context;
    final Uri jobsUri;
    private final Uri infectionsUri;
    private final HandlerThread handlerThread;
    final PublishSubject<Result<Unit>> subject;
    private Handler handler;
    private ContentObserver observer;

    /**
     * Constructs the InfectionScanner
     *
     * @param context The context
     */
    public InfectionScanner(Context context) {
        PublishSubject<Result<Unit>> changeSubject;
        ContentObserver contentObserver;

        this.context = context;
        infectionsUri = Uri.parse(new StringBuilder().append("content://").append(this.context.getPackageName()).append(".ScanContentProvider").append("/infections").toString());
        jobsUri = Uri.parse(new StringBuilder().append("content://").append(this.context.getPackageName()).append(".ScanContentProvider").append("/jobs").toString());
        handlerThread = new HandlerThread("infectionHandler");
        changeSubject = PublishSubject.create();
        subject = changeSubject;

        handlerThread.start();

        handler = new Handler(handlerThread.getLooper(), (Handler.Callback) this);

        contentObserver = new ContentObserver(handler) {
            @Override
            public final void onChange(boolean selfChange) {
                getHandler(InfectionScanner.this).sendEmptyMessage(8);
            }
        };
        observer = contentObserver;

        this.context.getContentResolver().registerContentObserver(infectionsUri, true, observer);
    }

    /**
     * Gives access to the handler that processes the change messages
     *
     * @param scanner The scanner owning the handler
     * @return The handler of the scanner
     */
    public static final Handler getHandler(InfectionScanner scanner) {
        return scanner.handler;
    }

    /**
     * Retrieves the infections detected by the scanner
     *
     * @return The list of infected files, empty if there are none
     */
    public final synchronized List<InfectedFile> getInfections() {
        ArrayList<InfectedFile> infectedFiles;
        InfectionScanner infectionScanner;
        Cursor cursor;
        String packageName;
        String filepath;
        int visualState;
        String infectionName;
        InfectedFile it;
        BitmapDrawable iconDrawable;
        boolean isRepaired;

        infectedFiles = new ArrayList<InfectedFile>();
        infectionScanner = this;
        // The column names are blank in this build: the provider's infections address already
        // lists only active infections, and all columns are read by their position in the table
        // (_id, c1 job, c2 path, c4 name, c5 type, c3 package, c6, c7, c8 installed).
        cursor = infectionScanner.context.getContentResolver().query(infectionScanner.infectionsUri, null, null, null, null);


        if (cursor != null && cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                packageName = cursor.getString(5);
                filepath = cursor.getString(2);
                visualState = cursor.getInt(4);
                infectionName = cursor.getString(3);
                isRepaired = cursor.getInt(8) == 1;
                Object icon = AppInfoHelper.getIcon(infectionScanner.context, packageName);
                if (!(icon instanceof BitmapDrawable)) {
                    icon = null;
                }

                iconDrawable = (BitmapDrawable) icon;
                it = new InfectedFile(filepath, packageName, infectionName, visualState == 2, isRepaired, new File(filepath).length(), iconDrawable != null ? iconDrawable.getBitmap() : null, filepath.substring(filepath.lastIndexOf('/') + 1));
                infectedFiles.add(it);
                cursor.moveToNext();
            }
        }

        if (cursor != null) {
            cursor.close();
        }
        return infectedFiles;
    }

    /**
     * Retrieves the job title
     *
     * @param jobId The id of the job
     * @return The job title or null if not found
     */
    public final String getJobTitle(long jobId) {
        String jobTitle;
        try {
            // The job's own address; the path is the job table's fourth column (_id, c1, c2, c3).
            Cursor cursor = context.getContentResolver().query(android.content.ContentUris.withAppendedId(jobsUri, jobId), null, null, null, null);

            Object obj = null;

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    obj = cursor.getString(3);
                }

                cursor.close();
            }

            jobTitle = (String) obj;
            return jobTitle;

        } catch (Exception e) {
            throw e;
        }


    }

    @Override
    public final boolean handleMessage(Message message) {
        decode((byte) (80 - Drawable.resolveOpacity(0, 0)),
                new char[]{ },
                23 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern();
        switch (message.what) {
            case 8: {
                Unit it = Unit.INSTANCE;

                subject.onNext(new Result.SuccessResult<Unit>(it));
                break;
            }
            default:
                decode((byte) (79 + (ViewConfiguration.getGlobalActionKeyTimeout() < 0 ? -1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : 1))),
                        new char[]{ },
                        23 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern();

                break;
        }
        return true;
    }

    private static char[] sKeyChars = new char[]{ };
    private static char sKeyChar = '\u0004';

    // Decodes the input two characters at a time against the key table
    private static String decode(byte offset, char[] encoded, int length) {
        // The text is blank in this build; empty input gives the empty string.
        if (encoded.length == 0) {
            return "";
        }
        try {
            char keyCharArray[] = sKeyChars;
            char keyChar = sKeyChar;

            char[] out = new char[length];

            if (length % 2 != 0) {
                length--;
                out[length] = ((char) (encoded[length] - offset));
            }

            if (length > 1) {
                for (int i = 0; i < length; i += 2) {
                    char c1 = encoded[i];
                    char c2 = encoded[(i + 1)];
                    if (c1 == c2) {
                        out[i] = ((char) (c1 - offset));
                        out[(i + 1)] = ((char) (c2 - offset));
                    } else {
                        int row1 = CharCipher2.rowOf(c1, keyChar);
                        int col1 = CharCipher2.colOf(c1, keyChar);
                        int row2 = CharCipher2.rowOf(c2, keyChar);
                        int col2 = CharCipher2.colOf(c2, keyChar);
                        if (col1 == col2) {
                            int row1Shifted = CharCipher2.shift(row1, keyChar);
                            int row2Shifted = CharCipher2.shift(row2, keyChar);
                            int col1Shifted = CharCipher2.shiftPair(row1Shifted, col1, keyChar);
                            int col2Shifted = CharCipher2.shiftPair(row2Shifted, col2, keyChar);
                            out[i] = ((char) keyCharArray[col1Shifted]);
                            out[(i + 1)] = ((char) keyCharArray[col2Shifted]);
                        } else if (row1 == row2) {
                            int shiftedRow1 = CharCipher2.shift(col1, keyChar);
                            int shiftedRow2 = CharCipher2.shift(col2, keyChar);
                            int colPair1 = CharCipher2.shiftPair(row1, shiftedRow1, keyChar);
                            int colPair2 = CharCipher2.shiftPair(row2, shiftedRow2, keyChar);
                            out[i] = ((char) keyCharArray[colPair1]);
                            out[(i + 1)] = ((char) keyCharArray[colPair2]);

                        } else {
                            int colPairCross1 = CharCipher2.shiftPair(row1, col2, keyChar);
                            int colPairCross2 = CharCipher2.shiftPair(row2, col1, keyChar);
                            out[i] = ((char) keyCharArray[colPairCross1]);
                            out[(i + 1)] = ((char) keyCharArray[colPairCross2]);
                        }
                    }
                }
            }
            return new String(out, 0, out.length);
        } catch (Throwable e) {
        throw e;
        }
    }

    public static final class StringHolder {
        private StringHolder() {
        }

        public StringHolder(String value) {
            this.value = value;
        }

        public String value;
    }
}
