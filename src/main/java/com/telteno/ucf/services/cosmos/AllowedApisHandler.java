/*
 * Applies a doorman services result to the owning CosmosManager. When the result's allowed APIs
 * contain a Cosmos client API, its service URL, headers and params replace the manager's own, and
 * any settings retrieval that was deferred is started. DoormanObserver creates one handler per
 * received result and passes it on as a one-argument callback.
 */
package com.telteno.ucf.services.cosmos;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class AllowedApisHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    private static int offset = 2093879566;
    private static int bias = 13;
    private static short[] shortTable;
    private static int mask = 815811050;
    private static byte[] byteTable = {};
    /**
     * Used only through its owner field, the CosmosManager whose connection settings are replaced.
     */
    private DoormanObserver observer;

    @Override
    public final Object invoke(Object o) {
        DoormanServicesJSON doormanServicesJSON = (DoormanServicesJSON) o;

        DoormanServicesJSON.AllowedApis.Cosmos cosmos = doormanServicesJSON.getAllowed_apis().getCosmos();
        // A missing Cosmos section and a Cosmos section without a client API are handled alike:
        // nothing changes, and the manager keeps its earlier URL, headers and params.
        DoormanServicesJSON.AllowedApis.Api clientApi = cosmos == null ? null : cosmos.getClient_api();
        if (clientApi != null) {
            // URL, headers and params are all set before the retry below, because retrieveSettings
            // reads these fields when it builds the worker input.
            CosmosManager.setCosmosUrl(observer.owner, clientApi.getServiceUrl());
            CosmosManager.setHeaders(observer.owner, clientApi.getHeaders());
            CosmosManager.setParams(observer.owner, clientApi.getParams());
            CosmosManager.getCosmosUrl(observer.owner);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            short shift = (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
            int start = -815810984 - TextUtils.indexOf("", '0', 0, 0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            byte xor = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
            int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 14;
            float complexToFloat = TypedValue.complexToFloat(0);
            decodeStr(shift, start, xor, length,
                    -2093879566 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern();
            // A retrieval runs only if one was deferred earlier, for example after an empty Cosmos
            // URL or an expired-JWT worker error. A new endpoint alone does not trigger a fetch.
            CosmosManager.retryIfPending(observer.owner);
        }

        Unit unit = Unit.INSTANCE;

        return unit;
    }

    // Decodes an encoded string literal from the lookup tables.
    private static String decodeStr(short shift, int start, byte xor, int length, int index) {
        if (byteTable.length == 0) return "";
        StringBuilder lString = new StringBuilder();
        // The output has length plus bias characters. A count of -1 means the count is read from
        // the table at offset plus index instead, and a count of zero or less gives an empty
        // string.
        int count = length + bias;
        boolean fromTable = count == -1;
        if (fromTable) {
            if (byteTable != null) {
                count = (byte) (byteTable[offset + index] + bias);
            } else {
                count = (short) (shortTable[offset + index] + bias);
            }
        }

        if (count > 0) {
            int position = index + count - 2 + offset + (fromTable ? 1 : 0);
            char lc = (char) (start + mask);
            lString.append(lc);

            for (int ln = 1; ln < count; ln++) {
                short delta;
                if (byteTable != null) {
                    delta = (byte) (byteTable[position] + shift);
                } else {
                    delta = (short) (shortTable[position] + shift);
                }
                position--;
                lc += delta ^ xor;
                lString.append(lc);
            }
        }

        return lString.toString();
    }

    AllowedApisHandler(DoormanObserver doormanObserver) {
        // Arity 1 tells the Kotlin Lambda base that this is a one-argument function.
        super(1);
        this.observer = doormanObserver;
    }
}
