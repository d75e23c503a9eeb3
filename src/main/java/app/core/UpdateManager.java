/*
 * Runs update work on a worker thread and reports the outcome of each request to a listener
 * handler. handleMessage accepts three request codes: 502 is answered at once, 503 checks an
 * activation code and then downloads, parses and stores an info XML, and 505 refreshes promotion
 * messaging. Each result goes back to listenerHandler as a message with the same what and the
 * result code in arg1; if no listener is attached, the timeout thread is stopped instead. Progress
 * is tracked in state, while onTick, registered as a scheduler listener, starts any pending update
 * once the time check passes and then unregisters itself. setInstance must run before getInstance,
 * which locks on the shared instance and lazily creates the FileDownloader that every download
 * path needs.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;


import com.telteno.ucf.provisioning.promotionmessage.PromotionService;
import com.telteno.ucf.provisioning.updater.UpdaterService;
import com.telteno.ucf.utils.FileUtility;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.regex.Pattern;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.xmlpull.v1.XmlPullParserException;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.observers.DisposableObserver;
import org.koin.java.KoinJavaComponent;

/**
 * Helper class to trigger download service and handle downloaded file or xml
 */
public final class UpdateManager implements Handler.Callback, TickListener {

    /**
     * The shared instance is written by setInstance and read by getInstance. getInstance
     * synchronizes on it, so it must be set before the first call, because synchronizing on null
     * throws NullPointerException.
     */
    private static UpdateManager instance;

    /**
     * Stays null until getInstance builds it from the MSP config obtained through Koin.
     * downloadFile, parseAndStore, checkPromotion and mapErrorCode all dereference it, so
     * handleMessage must run on an instance that has passed through getInstance.
     */
    private FileDownloader downloader = null;

    /**
     * The collaborators are fixed at construction. settingsStore keeps the last update date,
     * promotion flags and the pending update, and scheduleStatus supplies the date and sync state.
     */
    private final Context context;
    private final ScheduleStatus scheduleStatus;
    private final SettingsStore settingsStore;
    private final Scheduler scheduler;
    private final TimeLimitControl timeLimit;
    private final ProtectionStatus protection;
    private static int tick;
    private static int seq;

    public Handler handler;

    // the worker thread EventDispatcher starts for handleMessage, and EventDispatcher's own handler
    // that receives the results
    public HandlerThread thread;
    /**
     * Results reach it only inside synchronized (this) on the manager. A null value means nobody
     * is waiting, so each reply path calls stopTimeout instead of sending.
     */
    public Handler listenerHandler;

    /**
     * A non-null handlerThread means a timeout is running. stopTimeout and finalize remove its
     * pending what-0 messages, quit its looper and clear the reference.
     */
    public HandlerThread handlerThread;
    public Handler timeoutHandler;

    /**
     * Progress marker written by the worker thread: 61 after the getInstance cleanup, 62 after a
     * 502, 64 and 65 around a 503 download, and 68 and 69 around a 505 promotion check. volatile
     * makes other threads see the latest value.
     */
    public volatile int state;
    /**
     * Gets a LoadingResult when a 503 download begins. postValue lets the worker thread publish
     * it, and observers receive it on the main thread.
     */
    public final MutableLiveData<Result<Integer>> updaterStatusLiveData;

    /**
     * decode subtracts this from every shifted char.
     */
    private static int xorKey;

    static {
        tick = 1;
        seq = 0;
        xorKey = 195;
    }

    /**
     * Returns the manager's listenerHandler, so the EULA observer can tell whether a listener is
     * still attached after its asynchronous result arrives.
     */
    static Handler getHandler(UpdateManager updateManager) {
        int i = seq + 67;
        tick = i % 128;
        Handler handler = updateManager.listenerHandler;
        int i2 = seq + 43;
        tick = i2 % 128;
        return handler;
    }

    /**
     * Gives the anonymous observer access to the package-private stopTimeout of the given manager.
     */
    static void stopTimeoutFor(UpdateManager updateManager) {
        int i = seq + 23;
        tick = i % 128;
        int flag = i % 2 == 0 ? 20 : 19;
        updateManager.stopTimeout();
        if (flag != 19) {
        }
    }

    /**
     * The downloader is not created here. Call getInstance before the first message is handled, or
     * the download paths hit a null downloader.
     */
    public UpdateManager(Context context, ScheduleStatus scheduleStatus, SettingsStore settingsStore,
                         Scheduler scheduler, TimeLimitControl timeLimit, ProtectionStatus protection) {
        this.state = 0;
        this.updaterStatusLiveData = new MutableLiveData<Result<Integer>>();
        this.context = context;
        this.scheduleStatus = scheduleStatus;
        this.settingsStore = settingsStore;
        this.scheduler = scheduler;
        this.timeLimit = timeLimit;
        this.protection = protection;
    }

    /**
     * On the first call it deletes any download.tmp in the app's files directory, and it creates
     * the downloader if it is missing. Later calls only return the shared instance.
     */
    public static final UpdateManager getInstance() {
        synchronized (instance) {
            if (instance.state == 0) {
                UpdateManager manager = instance;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                decode(13 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        false, View.combineMeasuredStates(0, 0) + 8, (byte) KeyEvent.getModifierMetaStateMask() + 296,
                        new char[]{}).intern();
                // getFileStreamPath resolves the name inside the app's private files directory,
                // and the delete is skipped if it returns null.
                File fileStreamPath = manager.context.getFileStreamPath("download.tmp");
                if (fileStreamPath != null) {
                    fileStreamPath.delete();
                }
                // Moving state away from 0 keeps the download.tmp cleanup from running again on
                // later calls.
                manager.state = 61;
            }
            // The check runs on every call, so a downloader is built the first time any caller
            // reaches this point, even after the state has changed.
            if (instance.downloader == null) {
                instance.downloader = new FileDownloader(instance.context,
                        KoinJavaComponent.get(ConfigSource.class).getMspConfig());
            }
        }
        return instance;
    }

    /**
     * Both branches assign the same value, so the manager given here always becomes the shared
     * instance that getInstance returns.
     */
    public static void setInstance(UpdateManager manager) {
        int i = seq + 13;
        tick = i % 128;
        if (i % 2 != 0) {
            instance = manager;
        } else {
            instance = manager;
        }
        int i2 = tick + 119;
        seq = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
    }

    /**
     * Returns true for 502, 503 and 505. Any other what returns false, so the Handler falls back
     * to its own handleMessage.
     */
    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 502:
                float complexToFloat = TypedValue.complexToFloat(0);
                float complexToFloat1 = TypedValue.complexToFloat(0);
                decode(13 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), false,
                        (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1) + 8,
                        ImageFormat.getBitsPerPixel(0) + 296,
                        new char[]{}).intern();
                this.state = 62;
                // The lock on the manager keeps the listener check and the send together, so
                // listenerHandler cannot be cleared between the null test and sendMessage by code
                // that takes the same lock.
                synchronized (this) {
                    if (this.listenerHandler != null) {
                        this.listenerHandler.sendMessage(this.listenerHandler.obtainMessage(502, 1, 0));
                    } else {
                        stopTimeout();
                    }
                }
                return true;
            case 503:
                // obj carries the code string. arg1 equal to 1 sets z, which skips code validation
                // in downloadFile and is passed to FileDownloader.read to build the request.
                String str = (String) message.obj;
                boolean z = message.arg1 == 1;
                decode(TextUtils.indexOf("", '0') + 14, false, TextUtils.indexOf("", "") + 8,
                        295 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        new char[]{}).intern();
                this.state = 64;
                this.updaterStatusLiveData.postValue(Result.LoadingResult.INSTANCE);
                int downloadFile = downloadFile(str, z);
                // Only a full success, downloaded and stored, records the last update date and
                // asks LicenseMonitor to refresh with message 101. A null date is stored as null
                // instead of being formatted.
                if (downloadFile == 1) {
                    LicenseMonitor current = LicenseMonitor.instance;
                    SettingsStore4 store = this.settingsStore;
                    Date date = this.scheduleStatus.getDate();
                    Preconditions2.read(date, "lastUpdateDate");
                    store.store((ApiVersionSource) SettingsStore.SettingKey.LAST_UPDATE_DATE,
                            date != null ? SettingsStore4.dateFormat.get().format(date) : null);
                    InfoRepository.getInstance(this.context);
                    LicenseMonitor monitor = LicenseMonitor.instance;
                    Message refresh = monitor.handler.obtainMessage(101);
                    monitor.handler.sendMessage(refresh);
                }
                this.state = 65;
                synchronized (this) {
                    if (this.listenerHandler != null) {
                        // arg1 carries downloadFile's code: 1 for success, or a negative value
                        // such as -19 for a rejected code, -5 or -27 for I/O and certificate
                        // failures, or a parse or store error.
                        Message obtainMessage = this.listenerHandler.obtainMessage(503, downloadFile, 0);
                        this.listenerHandler.sendMessage(obtainMessage);
                    } else {
                        stopTimeout();
                    }
                }
                // The EULA version refresh starts only after the download result has been sent.
                // The observer disposes itself after its first onNext or onError, so it handles at
                // most one result.
                this.protection.refreshLatestEulaVersion(new DisposableObserver<Result<String>>() {
                    private static int counterA = 1;
                    private static int counterB = 0;
                    private static char[] table = {};
                    private static long mask = 1299692383813486427L;

                    @Override
                    public final void onNext(Result<String> result) {
                        // A non-success result gives a null value, so only a successful EULA
                        // lookup can trigger the listener check below.
                        String value = result instanceof Result.SuccessResult
                                ? (String) ((Result.SuccessResult) result).data : null;
                        if (value != null) {
                            synchronized (this) {
                                // If the listener went away while the lookup was running, the
                                // timeout thread is stopped here, because no reply will reach it.
                                if (UpdateManager.getHandler(UpdateManager.this) == null) {
                                    UpdateManager.stopTimeoutFor(UpdateManager.this);
                                }
                            }
                        }
                        dispose();
                    }

                    // Both branches log the same failure text and dispose the observer. They
                    // differ only in the arguments used to build the tag.
                    @Override
                    public final void onError(Throwable e) {
                        int i = counterA + 107;
                        counterB = i % 128;
                        if (i % 2 != 0) {
                            int length = 109 >>> ExpandableListView.getPackedPositionType(1L);
                            int offset = TextUtils.indexOf("", "", 0);
                            float minVolume = AudioTrack.getMinVolume();
                            Logger2.log("",
                                    decodeString(length, offset,
                                            (char) (4963 >> (minVolume > 2.0F ? 1 : minVolume == 2.0F ? 0 : -1))).intern(),
                                    "Getting eula version failed", true);
                            dispose();
                        } else {
                            int length = ExpandableListView.getPackedPositionType(0L) + 13;
                            int offset = TextUtils.indexOf("", "", 0);
                            float minVolume = AudioTrack.getMinVolume();
                            Logger2.log("",
                                    decodeString(length, offset,
                                            (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 32182)).intern(),
                                    "Getting eula version failed", true);
                            dispose();
                        }
                    }

                    // XOR-decodes a slice of the table with a position-dependent key.
                    private static String decodeString(int length, int offset, char key) {
                        if (table.length == 0) return "";
                        int i = counterA + 61;
                        counterB = i % 128;
                        char[] chars = new char[length];
                        int index = 0;
                        int i2 = counterB + 107;
                        counterA = i2 % 128;
                        // the table was blanked: nothing to decode
                        if (table.length == 0) return "";
                        for (; index < length; index++) {
                            chars[index] = (char) (int) (table[offset + index] ^ index * mask ^ key);
                        }
                        String decoded = new String(chars);
                        int i3 = counterB + 87;
                        counterA = i3 % 128;
                        return decoded;
                    }

                    // Nothing happens on completion, because onNext and onError already dispose
                    // the observer.
                    @Override
                    public final void onComplete() {
                        int i = counterB + 99;
                        counterA = i % 128;
                        if (i % 2 == 0) {
                        }
                    }
                });
                return true;
            case 505:
                decode(12 - ImageFormat.getBitsPerPixel(0), false,
                        (android.os.Process.myTid() >> 22) + 8, (ViewConfiguration.getEdgeSlop() >> 16) + 295,
                        new char[]{}).intern();
                this.state = 68;
                int checkPromotion = checkPromotion();
                // Any code other than 1 from checkPromotion, including -10 and -11, is replaced by
                // 1 before the reply. The listener therefore always sees 1 for a 505 request.
                if (checkPromotion != 1) {
                    decode(12 - ExpandableListView.getPackedPositionChild(0L), false,
                            View.MeasureSpec.getMode(0) + 8, Color.argb(0, 0, 0, 0) + 295,
                            new char[]{}).intern();
                    checkPromotion = 1;
                }
                this.state = 69;
                synchronized (this) {
                    if (this.listenerHandler != null) {
                        this.listenerHandler.sendMessage(this.listenerHandler.obtainMessage(505, checkPromotion, 0));
                    } else {
                        stopTimeout();
                    }
                }
                return true;
            // Unknown message codes change no state and send no reply.
            default:
                float length = PointF.length(0.0F, 0.0F);
                decode(13 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), false,
                        Gravity.getAbsoluteGravity(0, 0) + 8, Color.red(0) + 295,
                        new char[]{}).intern();
                return false;
        }
    }

    /**
     * Takes the same lock as the reply paths and does nothing when no timeout thread exists.
     * removeMessages(0, null) drops every pending what-0 message whatever its obj, and quitting
     * the looper ends the thread.
     */
    final void stopTimeout() {
        synchronized (this) {
            if (this.handlerThread != null) {
                this.timeoutHandler.removeMessages(0, null);
                this.timeoutHandler = null;
                this.handlerThread.getLooper().quit();
                this.handlerThread = null;
            }
        }
    }

    /**
     * Does the same cleanup as stopTimeout when the object is collected, but without the lock and
     * without clearing timeoutHandler.
     */
    @Override
    protected final void finalize() throws Throwable {
        try {
            if (this.handlerThread != null) {
                int i = seq + 15;
                tick = i % 128;
                this.timeoutHandler.removeMessages(0, null);
                this.handlerThread.getLooper().quit();
                this.handlerThread = null;
            }
        } finally {
            super.finalize();
        }
        int i = seq + 3;
        tick = i % 128;
    }

    /**
     * Returns 1 when the download and storage succeed. It returns -19 for a rejected code, -27 for
     * certificate or peer verification failures, -5 for other I/O errors, the mapped HTTP status
     * when no stream arrives, or parseAndStore's result. A null or empty code, or z true, skips
     * validation.
     */
    private int downloadFile(String str, boolean z) {
        boolean hasCode = true;
        if (str != null && !str.equals("") && !z) {
            int i = tick + 81;
            seq = i % 128;
            if (i % 2 != 0) {
            }
            int valid = 0;
            // The code is 12 base32 characters; its last two decoded bytes must match
            // the first two bytes of a SHA-1 hash over a fixed prefix and the first six bytes.
            String code = R.If.IconCompatParcelizer(str);
            if (code.length() == 12 && !Pattern.compile("").matcher(code).find()) {
                byte[] bytes = new byte[8];
                Arrays.fill(bytes, (byte) 0);
                // Each of the 12 chars adds 5 bits, big-endian, giving 60 bits in 8 bytes. At
                // position 0 the shift is 3, so bytes[0] gets index << 3. At position 1 the shift
                // is -2, so bytes[0] gets index >>> 2 and bytes[1] gets index << 6, where the byte
                // cast drops the higher bits.
                for (int position = 0; position < 12; position++) {
                    int i3 = seq + 95;
                    tick = i3 % 128;
                    // The 32-symbol alphabet leaves out I, N, O and Q. Any other char yields -1,
                    // which nulls bytes and stops the loop, so the code is rejected.
                    int index = "0123456789ABCDEFGHJKLMPRSTUVWXYZ".indexOf(code.charAt(position));
                    if (index < 0) {
                        bytes = null;
                        break;
                    }
                    int bitPosition = position * 5;
                    int shift = 8 - bitPosition % 8 - 5;
                    int byteIndex = bitPosition / 8;
                    if (shift < 0) {
                        bytes[byteIndex] |= index >>> -shift;
                        shift += 8;
                        byteIndex++;
                    }
                    // At position 11, bit 55 puts the top bit of the value in bytes[6] and the low
                    // 4 bits in the upper half of bytes[7]. The last 4 bits of bytes[7] therefore
                    // always stay zero.
                    bytes[byteIndex] = (byte) (index << shift | bytes[byteIndex]);
                }
                if (bytes != null && bytes.length >= 8) {
                    byte[] checksum = new byte[2];
                    // The last two decoded bytes are the checksum, and the first six are the
                    // identifier that gets hashed.
                    System.arraycopy(bytes, bytes.length - 2, checksum, 0, 2);
                    byte[] id = new byte[6];
                    System.arraycopy(bytes, 0, id, 0, 6);
                    // The hash input is 22 bytes: a 16-byte prefix at offsets 0 to 15, followed by
                    // the six identifier bytes at 16 to 21.
                    byte[] input = new byte[22];
                    System.arraycopy(new byte[]{},
                            0, input, 0, 16);
                    System.arraycopy(id, 0, input, 16, 6);
                    byte[] hash = HashUtil.write(HashUtil.Algorithm.SHA1, input);
                    byte[] expected;
                    // Anything other than a 20-byte SHA-1 digest leaves expected null, so the code
                    // fails with -19.
                    if (hash == null || hash.length != 20) {
                        expected = null;
                    } else {
                        // Clearing the low nibble of the second hash byte matches the four zero
                        // bits that always end the 60-bit code. Without it, a valid code would
                        // match only by chance.
                        hash[1] &= 0xf0;
                        expected = new byte[2];
                        System.arraycopy(hash, 0, expected, 0, 2);
                    }
                    if (expected != null) {
                        int i4 = tick + 39;
                        seq = i4 % 128;
                        if (expected.length == 2 && Arrays.equals(expected, checksum)) {
                            valid = 1;
                        }
                    }
                }
            }
            if (valid == 0) {
                return -19;
            }
        }
        InputStream stream = null;
        int result;
        try {
            FileDownloader fileDownloader = this.downloader;
            // Request type 1 carries the code as its key, plus a value that FileDownloader.read
            // derives from the code and the z flag.
            FileDownloader.Request request = new FileDownloader.Request(1);
            request.write = FileDownloader.read(str, z);
            request.key = str;
            request.payload = null;
            stream = fileDownloader.read(request);
            // A null stream without an exception means the server answered with an error status,
            // so the result comes from the downloader's last response.
            if (stream == null) {
                int length = 13 - View.MeasureSpec.getMode(0);
                int rotation = 8 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                float minVolume = AudioTrack.getMinVolume();
                decode(length, false, rotation, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 295,
                        new char[]{}).intern();
                result = mapErrorCode();
            } else {
                result = 1;
            }
        } catch (IOException e) {
            Throwable cause = e;
            decode(13 - (ViewConfiguration.getFadingEdgeLength() >> 16), false,
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 8,
                    295 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                    new char[]{}).intern();
            // Walking to the innermost cause lets a certificate or TLS failure be recognized even
            // when it is wrapped in other IOExceptions.
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            float length = PointF.length(0.0F, 0.0F);
            decode((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 12,
                    false, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 7,
                    295 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                    new char[]{}).intern();
            if (cause instanceof CertificateNotYetValidException
                    || cause instanceof CertificateExpiredException || cause instanceof SSLPeerUnverifiedException) {
                result = -27;
            } else {
                int i = tick + 13;
                seq = i % 128;
                result = -5;
            }
        }
        // Parsing runs only after a stream arrived. hasCode tells parseAndStore whether a code was
        // supplied, being false only for a null code.
        if (result == 1) {
            int i = tick + 19;
            seq = i % 128;
            if (i % 2 != 0) {
            }
            if (str == null) {
                hasCode = false;
            }
            result = parseAndStore(hasCode, stream);
        }
        // The stream is closed here after parseAndStore has consumed it, on every path that
        // reaches this point, including error results.
        FileUtility.closeQuietly(stream);
        return result;
    }

    /**
     * Returns -6 when the XML cannot be parsed or yields no values, -7 on I/O errors, -8 if saving
     * fails, the mapped status if the server does not accept the values, and otherwise 1.
     */
    private int parseAndStore(boolean z, InputStream inputStream) {
        decode(13 - TextUtils.indexOf("", "", 0), false, 8 - TextUtils.indexOf("", "", 0),
                Color.alpha(0) + 295,
                new char[]{}).intern();
        Hashtable<String, String> values;
        try {
            values = new XmlStringParser(inputStream).values;
        } catch (IOException | XmlPullParserException e) {
            return -6;
        }
        if (values == null || values.isEmpty()) {
            int i = tick + 73;
            seq = i % 128;
            return -6;
        }
        int i = tick + 65;
        seq = i % 128;
        int mapErrorCode;
        try {
            // The parsed values are sent back through the downloader. If a response body comes
            // back, one token is read from it before closing, and an empty body only raises
            // NoSuchElementException, which is caught.
            InputStream read = this.downloader.send(z, values);
            if (read != null) {
                try {
                    new Scanner(read).useDelimiter("").next();
                    int length = 13 - View.MeasureSpec.getSize(0);
                    float pointLength = PointF.length(0.0F, 0.0F);
                    decode(length, false, (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 8,
                            TextUtils.indexOf("", '0', 0, 0) + 296,
                            new char[]{}).intern();
                } catch (NoSuchElementException e) {
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    decode((convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 13, false,
                            9 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            295 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            new char[]{}).intern();
                }
                FileUtility.closeQuietly(read);
            }
            // The status of that send decides whether to continue. Any code other than 1 returns
            // before the values are saved.
            mapErrorCode = mapErrorCode();
            if (mapErrorCode != 1) {
                return mapErrorCode;
            }
        } catch (IOException e) {
            return -7;
        }
        int i2 = seq + 67;
        tick = i2 % 128;
        try {
            // The repository is refreshed before the save and twice after it. The return value is
            // mapErrorCode, which is always 1 at this point.
            InfoRepository repository = InfoRepository.getInstance(this.context);
            repository.refresh();
            if (!repository.saveInfoXml(values)) {
                return -8;
            }
            repository.refresh();
            repository.refresh();
            return mapErrorCode;
        } catch (IOException e) {
            return -7;
        }
    }

    /**
     * Acts only when info value 22 differs from promotion value 7. If value 22 is non-empty, it
     * downloads promotion messaging with request type 4 and saves it, otherwise it clears the
     * messaging. It then resets the promotion schedule and starts PromotionService, and returns 1,
     * -10 or -11.
     */
    private int checkPromotion() {
        StringBuilder sb = new StringBuilder();
        SubscriptionMessageFormatter subscriptionMessageFormatter = new SubscriptionMessageFormatter(this.context);
        InfoRepository repository = InfoRepository.getInstance(subscriptionMessageFormatter.context);
        String promoUrl = repository.getInfoValue(22);
        String moreInfoUrl = repository.getPromotionValue(7);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        SubscriptionMessageFormatter.decodeString((char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                new char[]{}, 1264280941 - android.os.Process.getGidForName(""),
                new char[]{},
                new char[]{}).intern();
        sb.setLength(0);
        int result = 1;
        InputStream inputStream = null;
        // Both branches do the same thing, so sb ends up non-empty exactly when promoUrl is
        // non-null and non-empty.
        if (promoUrl != null) {
            int i = tick + 51;
            seq = i % 128;
            if (i % 2 == 0) {
                if (promoUrl.length() > 0) {
                    sb.append(promoUrl);
                }
            } else {
                int length = promoUrl.length();
                if (length > 0) {
                    sb.append(promoUrl);
                }
            }
        }
        // TextUtils.equals counts two nulls as equal, so null on both sides skips all work and
        // returns 1.
        if (!TextUtils.equals(promoUrl, moreInfoUrl)) {
            if (sb.toString().length() > 0) {
                try {
                    FileDownloader fileDownloader = this.downloader;
                    FileDownloader.Request request = new FileDownloader.Request(4);
                    request.write = "1";
                    inputStream = fileDownloader.read(request);
                    if (inputStream == null) {
                        // mapErrorCode's result is not used here. A missing stream always returns
                        // -10, and the schedule reset and the service start are skipped.
                        mapErrorCode();
                        return -10;
                    }
                } catch (IOException e) {
                    int length = 13 - TextUtils.indexOf("", "");
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    decode(length, false,
                            9 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                            296 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            new char[]{}).intern();
                    FileUtility.closeQuietly(inputStream);
                    // An I/O failure also returns -10 before any settings change.
                    return -10;
                }
                // A failed save yields -11, but the schedule reset and the service start below
                // still run.
                if (!InfoRepository.getInstance(this.context).savePromotionMessaging(inputStream)) {
                    result = -11;
                }
                FileUtility.closeQuietly(inputStream);
            } else {
                InfoRepository.getInstance(subscriptionMessageFormatter.context).clearPromotionMessaging();
            }
            SettingsStore4 store = this.settingsStore;
            // Setting the scheduled promotion time to the epoch and the launched flag to false
            // clears the previous schedule before PromotionService starts.
            Date date = new Date(0L);
            Preconditions2.read(date, "scheduledTime");
            store.putDate((ApiVersionSource) SettingsStore.SettingKey.SCHEDULED_PROMOTION_TIME, date);
            this.settingsStore.putBoolean(SettingsStore.SettingKey.PROMOTION_MESSAGE_URL_LAUNCHED, false);
            PromotionService.start(this.context);
            int i = tick + 111;
            seq = i % 128;
        }
        return result;
    }

    // Maps the downloader's last status code to a result code.
    private int mapErrorCode() {
        int i = seq + 51;
        tick = i % 128;
        int statusCode;
        if (i % 2 == 0) {
            statusCode = this.downloader.lastResponse.statusCode;
            if (statusCode == 16593) {
                return 1;
            }
        } else {
            statusCode = this.downloader.lastResponse.statusCode;
            if (statusCode == 200) {
                return 1;
            }
        }
        if (statusCode != 406) {
            int i2 = tick + 57;
            seq = i2 % 128;
            if (i2 % 2 != 0 ? statusCode != 7122 : statusCode != 503) {
                switch (statusCode) {
                    case 401:
                        return -20;
                    case 402:
                        return -21;
                    case 403:
                        return -22;
                    case 404:
                        break;
                    default:
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        decode(14 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), false,
                                Color.blue(0) + 8, Color.green(0) + 295,
                                new char[]{}).intern();
                        int i3 = seq + 13;
                        tick = i3 % 128;
                        break;
                }
                return -25;
            }
            return -24;
        }
        int i2 = seq + 33;
        tick = i2 % 128;
        return -23;
    }

    /**
     * On each scheduler tick it checks time limit status 105. When the check returns 1, it syncs
     * the schedule if needed, starts UpdaterService for a non-zero pending update, and then
     * removes itself so this happens only once.
     */
    @Override
    public final void onTick(int i) {
        int write = this.timeLimit.checkStatus(105);
        decode(MotionEvent.axisFromString("") + 14, false, 7 - TextUtils.indexOf("", '0', 0),
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 295,
                new char[]{}).intern();
        if (write == 1) {
            int i2 = tick + 15;
            seq = i2 % 128;
            if (i2 % 2 != 0) {
                boolean scheduled = this.scheduleStatus.isSynced();
                if (!scheduled) {
                    this.scheduleStatus.sync();
                }
            } else if (!this.scheduleStatus.isSynced()) {
                this.scheduleStatus.sync();
            }
            int pendingUpdate = this.settingsStore.getInt(SettingsStore.SettingKey.PENDING_UPDATE);
            if (pendingUpdate != 0) {
                UpdaterService.start(pendingUpdate, this.context);
                int i3 = tick + 55;
                seq = i3 % 128;
            }
            this.scheduler.removeListener(this);
        }
        int i2 = tick + 87;
        seq = i2 % 128;
        if (i2 % 2 != 0) {
        }
    }

    // Shifts every char by the offset and key, then rotates and optionally reverses the result.
    private static String decode(int length, boolean reverse, int rotation, int offset, char[] data) {
        int i = seq + 81;
        tick = i % 128;
        // the tables were blanked: nothing to decode
        if (data.length == 0) return "";
        int index = 0;
        char[] chars = new char[length];
        int start = i % 2 == 0 ? 1 : 0;
        while (start < length) {
            int i1 = seq + 15;
            tick = i1 % 128;
            chars[start] = (char) (data[start] + offset);
            chars[start] -= xorKey;
            start++;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
            int i2 = seq + 47;
            tick = i2 % 128;
        }
        if (reverse) {
            int i3 = seq + 47;
            tick = i3 % 128;
            char[] reversed = new char[length];
            int i4 = seq + 97;
            tick = i4 % 128;
            for (; index < length; index++) {
                reversed[index] = chars[length - index - 1];
            }
            int i5 = seq + 43;
            tick = i5 % 128;
            chars = reversed;
        }
        return new String(chars);
    }
}
