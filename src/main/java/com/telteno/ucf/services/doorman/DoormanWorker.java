package com.telteno.ucf.services.doorman;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.telteno.ucf.interfaces.ccr.CcrPausedException;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;

import app.core.SettingsController;
import app.core.CharCipher2;
import app.core.DoormanServiceClient;
import app.core.DoormanServiceManager;
import app.core.ConnectionFactory;
import app.core.LiveDataExtensionsKt;
import app.core.Logger2;
import app.core.StatusSource;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty1;

import org.koin.core.KoinApplication;
import org.koin.core.KoinComponent;
import org.koin.core.Koin;
import org.koin.core.scope.Scope;
import org.koin.core.context.GlobalContext;
import org.koin.core.qualifier.Qualifier;

import org.json.JSONObject;
import org.koin.core.Koin;
import org.koin.core.KoinComponent;

public final class DoormanWorker extends Worker implements KoinComponent {
    // Substitution table and its size used by decryptString.
    private static char[] cipherTable;
    private static char cipherSize;
    // Counters driving the opaque branches.
    private static int stepCounter = 1;
    private static int stepState;
    private final Lazy ccr$delegate;

    static {
        initCipherTable();
        KProperty1 ccrProperty = Reflection.property1(new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(DoormanWorker.class), "",
                "getCcr()Lcom/telteno/ucf/interfaces/Ccr;"));
        int step = stepCounter + 99;
        stepState = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            try {
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public DoormanWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        Qualifier qualifier = null;
        Function0 parameters = null;
        Scope scope = getKoin().getRootScope();
        Function0 initializer = new Initializer(scope, qualifier, parameters);
        this.ccr$delegate = LazyKt.lazy(initializer);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        float complexToFloat = TypedValue.complexToFloat(0);
        byte offset = (byte) (90 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        char[] encoded = {};
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        decryptString(offset, encoded, 14 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern();
        Object actionValue = getInputData().getKeyValueMap().get("key_action_name");
        String actionName;
        if ((actionValue instanceof String ? 86 : 57) != 86) {
            actionName = null;
        } else {
            actionName = (String) actionValue;
        }
        missingAction: {
            if (actionName != null) {
                int step = stepCounter + 97;
                stepState = step % 128;
                int parity = step % 2;
                int zeroHashFlag = 1;
                otherAction: {
                    int hashCode;
                    hashedAction: {
                        if ((parity != 0 ? 0 : 1) != 1) {
                            hashCode = actionName.hashCode();
                            int hashIsZero;
                            try {
                                superHashCode();
                                hashIsZero = hashCode != 0 ? 0 : zeroHashFlag;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (hashIsZero == 0) {
                                break hashedAction;
                            }
                        } else {
                            hashCode = actionName.hashCode();
                            if ((hashCode != 0 ? 1 : 0) == 1) {
                                break hashedAction;
                            }
                        }
                        if (actionName.equals("")) {
                            break missingAction;
                        }
                        break otherAction;
                    }
                    if (hashCode == 94374192) {
                        int matchStep = stepState + 71;
                        stepCounter = matchStep % 128;
                        int matchParity = matchStep % 2;
                        if ((actionName.equals("action_get_service_information") ? 63 : 87) == 63) {
                            int requestStep = stepCounter + 3;
                            stepState = requestStep % 128;
                            int requestParity = requestStep % 2;
                            return performRequest();
                        }
                    }
                }
                decryptString((byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 90),
                        new char[]{}, 13 - (android.os.Process.myPid() >> 22)).intern();
                return ListenableWorker.Result.failure();
            }
        }
        decryptString((byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 90),
                new char[]{}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 13).intern();
        return ListenableWorker.Result.failure();
    }

    private final ListenableWorker.Result performRequest() {
        int entryStep = stepState + 47;
        stepCounter = entryStep % 128;
        int entryParity = entryStep % 2;
        float complexToFloat = TypedValue.complexToFloat(0);
        decryptString((byte) (90 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                new char[]{}, ExpandableListView.getPackedPositionType(0L) + 13).intern();
        Object urlValue = getInputData().getKeyValueMap().get("key_doorman_url");
        String doormanUrl;
        if (urlValue instanceof String) {
            doormanUrl = (String) urlValue;
        } else {
            doormanUrl = null;
        }
        Object usernameValue = getInputData().getKeyValueMap().get("key_simple_username");
        String username;
        if (usernameValue instanceof String) {
            username = (String) usernameValue;
        } else {
            username = null;
        }
        Object passwordValue = getInputData().getKeyValueMap().get("key_simple_password");
        String password;
        if (passwordValue instanceof String) {
            password = (String) passwordValue;
        } else {
            password = null;
        }
        Object uuidValue = getInputData().getKeyValueMap().get("key_client_uuid");
        String clientUuid;
        if (uuidValue instanceof String) {
            int uuidStep = stepState + 121;
            stepCounter = uuidStep % 128;
            int uuidParity = uuidStep % 2;
            clientUuid = (String) uuidValue;
        } else {
            clientUuid = null;
        }
        Object clientPasswordValue = getInputData().getKeyValueMap().get("key_client_password");
        String clientPassword = clientPasswordValue instanceof String ? (String) clientPasswordValue : null;
        Object regionValue = getInputData().getKeyValueMap().get("key_client_region");
        String clientRegion = (regionValue instanceof String ? 75 : 28) != 28 ? (String) regionValue : null;
        Object userAgentValue = getInputData().getKeyValueMap().get("key_user_agent");
        String userAgent;
        if (userAgentValue instanceof String) {
            userAgent = (String) userAgentValue;
        } else {
            userAgent = null;
        }
        Object namesValue = getInputData().getKeyValueMap().get("key_service_names");
        String[] serviceNames;
        if ((namesValue instanceof String[] ? 3 : 99) != 3) {
            serviceNames = null;
        } else {
            serviceNames = (String[]) namesValue;
            int namesStep = stepState + 27;
            stepCounter = namesStep % 128;
            int namesParity = namesStep % 2;
        }
        Object versionsValue = getInputData().getKeyValueMap().get("key_service_versions");
        int[] serviceVersions;
        if (versionsValue instanceof Integer[]) {
            Integer[] versionObjects = (Integer[]) versionsValue;
            serviceVersions = new int[versionObjects.length];
            int position = 0;
            while ((position < versionObjects.length ? 3 : 36) != 36) {
                int loopStep = stepState + 111;
                stepCounter = loopStep % 128;
                if (loopStep % 2 == 0) {
                    serviceVersions[position] = versionObjects[position].intValue();
                    position += 18;
                    continue;
                }
                serviceVersions[position] = versionObjects[position].intValue();
                position++;
            }
        } else {
            serviceVersions = null;
        }
        CharSequence urlSequence = doormanUrl;
        int urlMissing;
        if ((urlSequence != null ? 1 : 0) == 1) {
            int urlStep = stepState + 41;
            stepCounter = urlStep % 128;
            int urlParity = urlStep % 2;
            if (urlSequence.length() != 0) {
                int lengthStep = stepCounter + 75;
                stepState = lengthStep % 128;
                if ((lengthStep % 2 != 0 ? 1 : 0) != 1) {
                    urlMissing = 0;
                } else {
                    urlMissing = 1;
                }
            } else {
                urlMissing = 1;
            }
        } else {
            urlMissing = 1;
        }
        invalidInput: {
            if (urlMissing == 0) {
                CharSequence usernameSequence = username;
                if ((usernameSequence != null && usernameSequence.length() != 0 ? 0 : 1) == 0) {
                    CharSequence passwordSequence = password;
                    if ((passwordSequence != null && passwordSequence.length() != 0 ? 0 : 1) == 0) {
                        CharSequence userAgentSequence = userAgent;
                        int userAgentMissing;
                        if (userAgentSequence != null && (userAgentSequence.length() != 0 ? 1 : 0) != 0) {
                            int agentStep = stepState + 39;
                            stepCounter = agentStep % 128;
                            if (agentStep % 2 == 0) {}
                            userAgentMissing = 0;
                        } else {
                            userAgentMissing = 1;
                        }
                        if (userAgentMissing == 0) {
                            int namesStep = stepState + 87;
                            stepCounter = namesStep % 128;
                            if (namesStep % 2 == 0) {
                                try {
                                    superHashCode();
                                } catch (Throwable e) {
                                    throw e;
                                }
                                if (serviceNames == null) {
                                    break invalidInput;
                                }
                            } else if (serviceNames == null) {
                                break invalidInput;
                            }
                            if (((serviceNames.length == 0 ? 1 : 0) == 0 ? 7 : 19) != 19 && serviceVersions != null) {
                                int versionsMissing;
                                if ((serviceVersions.length == 0 ? 99 : 16) != 16) {
                                    int emptyStep = stepCounter + 27;
                                    stepState = emptyStep % 128;
                                    int emptyParity = emptyStep % 2;
                                    versionsMissing = 1;
                                } else {
                                    versionsMissing = 0;
                                }
                                if (versionsMissing == 0 && serviceNames.length == serviceVersions.length) {
                                    HashMap<String, Integer> versionsByName = new HashMap<>();
                                    int count = serviceNames.length;
                                    for (int index = 0; index < count; index++) {
                                        String serviceName = serviceNames[index];
                                        versionsByName.put(serviceName, serviceVersions[index]);
                                    }
                                    StatusSource statusSource;
                                    if (((SettingsController) ccr$delegate.getValue()).hasCredentials()) {
                                        int sourceStep = stepCounter + 27;
                                        stepState = sourceStep % 128;
                                        int sourceParity = sourceStep % 2;
                                        statusSource = ((SettingsController) ccr$delegate.getValue()).getStatusSource();
                                    } else {
                                        statusSource = null;
                                    }
                                    ConnectionFactory connectionFactory = ConnectionFactory.getDefault();
                                    LiveDataExtensionsKt liveDataExtensions = new LiveDataExtensionsKt();
                                    DoormanServiceClient doormanServiceClient = new DoormanServiceClient(doormanUrl,
                                            statusSource, connectionFactory, userAgent, liveDataExtensions, username,
                                            password, clientUuid, clientPassword, clientRegion);
                                    ListenableWorker.Result result;
                                    try {
                                        if (false) {
                                            throw (CcrPausedException) null;
                                        }
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        DoormanServiceClient.ServiceInformationResult serviceInfo =
                                                doormanServiceClient.requestServices(versionsByName);
                                        int httpResult = serviceInfo.getHttpResult();
                                        JSONObject body = serviceInfo.getJsonObject();
                                        String bodyText;
                                        if ((body != null ? 1 : 0) != 1) {
                                            bodyText = null;
                                        } else {
                                            bodyText = body.toString();
                                        }
                                        GsonBuilder gsonBuilder = new GsonBuilder();
                                        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
                                        Gson gson = gsonBuilder.create();
                                        DoormanServiceManager noArgs = DoormanServiceManager.INSTANCE;
                                        DoormanServicesJSON doormanServicesJSON = bodyText == null ? null
                                                : gson.fromJson(new StringReader(bodyText), DoormanServicesJSON.class);
                                        DoormanServiceManager.updateServices(doormanServicesJSON);
                                        Data.Builder dataBuilder = new Data.Builder();
                                        dataBuilder.putInt("key_http_result", httpResult);
                                        Data output = dataBuilder.build();
                                        if (httpResult == 200) {
                                            result = ListenableWorker.Result.success(output);
                                        } else {
                                            result = ListenableWorker.Result.failure();
                                        }
                                    } catch (CcrPausedException e) {
                                        Logger2.log("",
                                                decryptString((byte) (89 - (byte) KeyEvent.getModifierMetaStateMask()),
                                                        new char[]{},
                                                        13 - Color.red(0)).intern(), "Ccr is paused", true);
                                        result = ListenableWorker.Result.retry();
                                    } catch (IOException e) {
                                        byte offset = (byte) (90 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                        char[] encoded = {};
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        decryptString(offset, encoded, 14 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))
                                                .intern();
                                        result = ListenableWorker.Result.retry();
                                    }
                                    return result;
                                }
                            }
                        }
                    }
                }
            }
        }
        float length = PointF.length(0.0F, 0.0F);
        decryptString((byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 90),
                new char[]{}, 12 - (byte) KeyEvent.getModifierMetaStateMask()).intern();
        return ListenableWorker.Result.failure();
    }

    @Override
    public final Koin getKoin() {
        KoinApplication koinApplication;
        int started;
        try {
            koinApplication = GlobalContext.getOrNull();
            started = koinApplication != null ? 1 : 0;
        } catch (Exception e) {
            throw e;
        }
        if (started != 1) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        int readStep = stepState + 61;
        stepCounter = readStep % 128;
        int readParity = readStep % 2;
        Koin koin = koinApplication.getKoin();
        int returnStep = stepState + 5;
        stepCounter = returnStep % 128;
        int returnParity = returnStep % 2;
        return koin;
    }

    // Decodes an obfuscated string by pairwise substitution through cipherTable. The tables were
    // blanked: an empty one gives "".
    private static String decryptString(byte offset, char[] encoded, int length) {
        if (encoded.length == 0) return "";
        try {
            char[] table = cipherTable;
            char size = cipherSize;
            char[] decoded = new char[length];
            if ((length % 2 != 0 ? 16 : 72) != 72) {
                length--;
                decoded[length] = (char) (encoded[length] - offset);
            }
            int index = 1;
            Exception error;
            if (length > 1) {
                int startStep = stepCounter + 119;
                stepState = startStep % 128;
                if (startStep % 2 == 0) {
                    index = 0;
                }
                for (; index < length; index += 2) {
                    char first = encoded[index];
                    int nextIndex = index + 1;
                    char second = encoded[nextIndex];
                    if (first == second) {
                        int pairStep = stepState + 67;
                        stepCounter = pairStep % 128;
                        int pairParity = pairStep % 2;
                        decoded[index] = (char) (first - offset);
                        decoded[nextIndex] = (char) (second - offset);
                    } else {
                        int firstRow = CharCipher2.row(first, size);
                        int firstColumn = CharCipher2.column(first, size);
                        int secondRow = CharCipher2.row(second, size);
                        int secondColumn = CharCipher2.column(second, size);
                        if (firstColumn == secondColumn) {
                            int shiftedFirstRow = CharCipher2.shift(firstRow, size);
                            int shiftedSecondRow = CharCipher2.shift(secondRow, size);
                            int firstCell = CharCipher2.cellIndex(shiftedFirstRow, firstColumn, size);
                            int secondCell = CharCipher2.cellIndex(shiftedSecondRow, secondColumn, size);
                            decoded[index] = table[firstCell];
                            decoded[nextIndex] = table[secondCell];
                        } else if ((firstRow == secondRow ? 14 : 6) != 6) {
                            int rowStep = stepState + 119;
                            stepCounter = rowStep % 128;
                            int rowParity = rowStep % 2;
                            try {
                                int shiftedFirstColumn = CharCipher2.shift(firstColumn, size);
                                int shiftedSecondColumn = CharCipher2.shift(secondColumn, size);
                                int firstCell = CharCipher2.cellIndex(firstRow, shiftedFirstColumn, size);
                                int secondCell = CharCipher2.cellIndex(secondRow, shiftedSecondColumn, size);
                                decoded[index] = table[firstCell];
                                decoded[nextIndex] = table[secondCell];
                            } catch (Exception caught) {
                                error = caught;
                                throw error;
                            }
                        } else {
                            int firstCell = CharCipher2.cellIndex(firstRow, secondColumn, size);
                            int secondCell = CharCipher2.cellIndex(secondRow, firstColumn, size);
                            decoded[index] = table[firstCell];
                            decoded[nextIndex] = table[secondCell];
                        }
                    }
                }
            }
            String text = new String(decoded);
            try {
                int endStep = stepCounter + 85;
                stepState = endStep % 128;
                if (endStep % 2 == 0) {
                    return text;
                }
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            try {
                return text;
            } catch (Throwable caught) {
                throw caught;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void initCipherTable() {
        cipherTable = new char[]{};
        cipherSize = '\u0003';
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
