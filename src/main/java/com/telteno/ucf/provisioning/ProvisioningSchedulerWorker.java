/*
 * Runs as a WorkManager job that reads the "key_action" string from its input data. Only
 * "action_get_license_information" does any work: it gets a DoormanServicesListener from the
 * global Koin root scope, calls refresh() on it and reports success. A missing key, a value that
 * is not a string, or any other action ends in failure. The static counters stateIndex and
 * stateCounter are rewritten modulo 128 in each method, and the static initialiser sets the four
 * key characters before decodeString can read them.
 */
package com.telteno.ucf.provisioning;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.core.CharCipher;
import kotlin.jvm.internal.Reflection;
import app.core.DoormanServicesListener;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.KoinComponent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.Koin;
import org.koin.core.KoinComponent;

/**
 * Work manager implementation to schedule Licensing management
 *
 */
public final class ProvisioningSchedulerWorker extends Worker implements KoinComponent {
    /**
     * @param context 应用程序上下文
     * @param workerParams 工作者参数
     */
    public ProvisioningSchedulerWorker(Context context, final WorkerParameters workerParams) {
        super(context, workerParams);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParams, "workerParameters");
    }

    /**
     * 根据输入数据中的 "key_action" 执行操作，仅支持获取许可证信息。
     */
    @Override
    public final Result doWork() {
        int sum = stateCounter + 121;
        stateIndex = sum % 128;

        Object object;
        // A missing key or a value of another type gives null, which falls through to failure.
        String stringObject = ((object = getInputData().getKeyValueMap().get("key_action")) instanceof String ? (String) object : null);
        if (sum % 2 == 0) {
        }
        Result result;
        if (stringObject != null) {
            int check = stateIndex + 59;
            stateCounter = check % 128;
            int hashCode = stringObject.hashCode();
            if (check % 2 != 0) {
            }
            // The hash only narrows the match; the equals check confirms it, so a different string
            // with the same hash still fails.
            switch (hashCode) {
                case -1564420932:
                    if (stringObject.equals("action_get_license_information")) {
                        decodeString(new char[]{}).intern();
                        // Resolved from the root scope with no qualifier; getKoin throws if Koin
                        // has not been started, so Koin must be started before this job runs.
                        DoormanServicesListener provisioningHandler = (DoormanServicesListener) getKoin().getRootScope().get(Reflection.getOrCreateKotlinClass(DoormanServicesListener.class), (Qualifier) null, (Function0) null);
                        provisioningHandler.refresh();
                        result = new Result.Success();
                        Intrinsics.checkNotNullExpressionValue(result, "Result.success()");
                        return result;
                    }
                    break;
            }
        }

        decodeString(new char[]{}).intern();
        // Reached for a missing, non-string or unknown action, and for a hash match whose text
        // differs.
        result = new Result.Failure();
        // Failed
        Intrinsics.checkNotNullExpressionValue(result, "Result.failure()");
        return result;
    }

    private static char keyC, itemKeyA, keyD, itemKeyB;
    private static int stateIndex, stateCounter;

    static {
        stateIndex = 1;
        // The keys must be set during class initialisation, before any decodeString call reads
        // them.
        init();
        stateIndex = (stateCounter + 91) % 128;
    }

    /**
     * 返回已启动应用的注入器实例。
     */
    @Override
    public final Koin getKoin() {
        stateCounter = (stateIndex + 59) % 128;
        KoinApplication application = GlobalContext.getOrNull();
        // Without a started Koin application, no dependency can be resolved, so this fails fast
        // with IllegalStateException.
        if (application == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        stateCounter = (stateIndex + 109) % 128;
        Koin injector = application.getKoin();
        int check = stateIndex + 37;
        stateCounter = check % 128;
        if (check % 2 != 0) {
        }
        return injector;
    }

    // 解码混淆字符串：首个字符为长度，其余字符按对解密
    private static String decodeString(char[] encoded) {
        int sum = stateIndex + 111;
        stateCounter = sum % 128;
        // An empty array returns before any key is used.
        if (encoded.length == 0) return "";
        char[] decoded = new char[encoded.length];
        char[] pair;
        int index;
        // The parity of stateIndex + 111 picks where decoding starts. For example, stateIndex 1
        // gives 112, which is even, so decoding starts at index 0; odd sums start at index 1.
        if (sum % 2 == 0) {
            pair = new char[2];
            index = 0;
        } else {
            pair = new char[3];
            index = 1;
        }

        // Characters are handled in pairs, so the count from the start index must be even, or
        // encoded[index + 1] goes out of bounds.
        for (; index < encoded.length; index += 2) {
            stateIndex = (stateCounter + 89) % 128;
            pair[0] = encoded[index];
            pair[1] = encoded[index + 1];
            CharCipher.cipher(pair, keyC, itemKeyA, keyD, itemKeyB);
            decoded[index] = pair[0];
            decoded[index + 1] = pair[1];
        }

        // The first decoded character gives the result's length, counted from index 1. It must not
        // exceed the array length minus one.
        char length = decoded[0];
        return new String(decoded, 1, length);
    }

    static void init() {
        keyC = '\u3844';
        itemKeyA = '\u7a5c';
        keyD = '\u1b64';
        itemKeyB = '\u622b';
    }

}
