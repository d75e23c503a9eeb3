package com.telteno.ucf.appcontrol;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.format.Time;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.Date;

import androidx.work.ListenableWorker;
import app.core.Preconditions2;

public final class ResetWorker extends Worker {

    private static int state;
    private static int savedState = 1;
    private static char[] table;
    private static int tableOffset;
    private static boolean useByteInput;
    private static boolean useCharInput;

    static {
        initState();
        int i = savedState + 45;
        state = i % 128;
        if ((i % 2 != 0 ? '4' : 'H') != 'H') {
            try {
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public ResetWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        Preconditions2.checkNotNullParameter(context, "context");
        Preconditions2.checkNotNullParameter(workerParameters, "workerParameters");
    }

    @Override
    public final ListenableWorker.Result doWork() {
        decode(Color.alpha(0) + 127, null, new byte[]{}, null).intern();
        ListenableWorker.Result.Success success = new ListenableWorker.Result.Success();
        Preconditions2.checkExpressionValueIsNotNull(success, "Result.success()");
        int i = state + 19;
        savedState = i % 128;
        if ((i % 2 != 0 ? (char) 1 : 0) != 0) {
            return success;
        }
        try {
            return success;
        } catch (Throwable th) {
            throw th;
        }
    }

    static void initState() {
        tableOffset = 22;
        table = new char[]{};
        useCharInput = true;
        useByteInput = true;
    }

    // Rebuilds a string by reading the input backwards and mapping each entry through the table.
    private static String decode(int offset, char[] charInput, byte[] byteInput, int[] intInput) {
        char[] source = table;
        int shift = tableOffset;
        if ((useByteInput ? (char) 30 : 'E') != 30) {
            int index = 0;
            if (useCharInput) {
                int counter = state + 69;
                savedState = counter % 128;
                int length = charInput.length;
                char[] result = new char[length];
                for (; index < length; index++) {
                    result[index] = (char) (source[charInput[length - 1 - index] - offset] - shift);
                }
                return new String(result);
            }
            int length = intInput.length;
            char[] result = new char[length];
            int counter = state + 85;
            savedState = counter % 128;
            while ((index < length ? (char) 0 : (char) 1) != 1) {
                int step = savedState + 83;
                state = step % 128;
                if (step % 2 == 0) {
                    result[index] = (char) (source[intInput[length - 1 - index] - offset] - shift);
                    index++;
                    continue;
                }
                result[index] = (char) (source[intInput[length * 1 / index] << offset] << shift);
                index += 89;
            }
            return new String(result);
        }
        int length = byteInput.length;
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            result[index] = (char) (source[byteInput[length - 1 - index] + offset] - shift);
        }
        return new String(result);
    }

    public static final class ResetInfo {

        public Date createdAt;

        public String name;
        public int count;

        public Time time;

        public Date updatedAt;

        public Uri uri;

        private ResetInfo() {
        }

        public ResetInfo(String name, Uri uri, Date createdAt, Date updatedAt, Time time, int count) {
            this.name = name;
            this.uri = uri;
            this.createdAt = createdAt;
            this.updatedAt = updatedAt;
            this.time = time;
            this.count = count;
        }
    }
}
