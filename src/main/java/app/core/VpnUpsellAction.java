/*
 * Reports whether the VPN upsell should be offered by watching group data from the controller.
 * start checks its Unit argument and registers one observer on resultData for the controller's
 * group LiveData. Each non-null group emission then posts a SuccessResult of TRUE or FALSE to
 * resultData. The observer is built once in the constructor and reaches resultData through the
 * static getResultLiveData accessor, and init fills the static decode tables when the class loads.
 */
package app.core;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import com.telteno.ucf.interfaces.frea.FreaGroupData;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * VpnUpsellAction tells whether the VPN upsell component is available or not,
 * based on the group's subscription status, ownership and VPN feature.
 */
public final class VpnUpsellAction extends RequestProcessor {

    private final FreaGroupController   freaController;
    /**
     * Created once per action, so every start call registers this same instance.
     */
    private final Observer<FreaGroupData>     groupObserver;

    public VpnUpsellAction(final FreaGroupController freaController) {
        super();

        Intrinsics.checkNotNullParameter(freaController, "frea");
        this.freaController = freaController;

        this.groupObserver = new Observer() {
            private static char[] encoded = new char[]{};
            private static long mask = 8340030096874941152L;

            // Decodes an obfuscated string from the encoded chars
            private static String decodeChars(int n, int n2, char c) {
                // With an empty table nothing is indexed, so n and n2 do not matter. Otherwise n
                // chars are read from index n2 onward, each XORed with its position times mask and
                // with c.
                if (encoded.length == 0) {
                    return "";
                }
                char[] cArray = new char[n];
                for (int n3 = 0; n3 < n; n3++) {
                    cArray[n3] = (char) (encoded[n2 + n3] ^ n3 * mask ^ c);
                }
                return new String(cArray);
            }

            @Override
            public final void onChanged(final Object obj) {
                final FreaGroupData value = (FreaGroupData) obj;
                decodeChars(30 + View.MeasureSpec.makeMeasureSpec(0, 0), 0 + TextUtils.indexOf((CharSequence)"", (CharSequence)"", 0), (char)TextUtils.indexOf((CharSequence)"", (CharSequence)"", 0)).intern();
                // A null emission posts nothing, which leaves resultData at its previous value.
                if (value != null) {
                    // TRUE needs all four conditions: the subscription is not EXPIRED, the user is
                    // the owner, the upsell flag is set and getVpnFeature is false. For example,
                    // an owner on an active plan whose VPN feature is already true gets FALSE.
                    if (value.getSecuritySubscription().getStatus() != FreaGroupData.SecuritySubscription.LicenseStatus.EXPIRED &&
                            value.isOwner() && value.getSecuritySubscription().getVpnUpsell() &&
                            !value.getSecuritySubscription().getVpnFeature()) {
                        // setValue is LiveData's main-thread setter; MediatorLiveData calls source
                        // observers on the main thread.
                        getResultLiveData(VpnUpsellAction.this).setValue(new Result.SuccessResult(Boolean.TRUE));
                    } else {
                        getResultLiveData(VpnUpsellAction.this).setValue(new Result.SuccessResult(Boolean.FALSE));
                    }
                }
            }
        };
    }

    @Override
    public final void start(final Object obj) {
        final Unit unit = (Unit)obj;
        Intrinsics.checkNotNullParameter(unit, "parameters");
        decode((short)(36 - Color.red(0)), 995366703 - TextUtils.getTrimmedLength(""), (byte)KeyEvent.normalizeMetaState(0), -57 - Color.blue(0), ExpandableListView.getPackedPositionType(0L) - 1885219669).intern();
        // MediatorLiveData ignores a second addSource with the same source and observer but throws
        // IllegalArgumentException if that source was added with a different observer. Values from
        // the source flow only while resultData itself has active observers.
        resultData.addSource(freaController.groupData(), groupObserver);
    }

    private static int keyOffset;
    private static int charBase;
    private static int indexBase;
    private static short[] shortData;
    private static byte[] byteData;

    static {
        init();
    }

    // Decodes an obfuscated string; the length comes from the data when it is -1
    private static String decode(short s, int x, byte b, int y, int z) {
        StringBuilder sb = new StringBuilder();
        // Unlike the other decode helpers, the empty check is skipped when byteData is null, so
        // the shortData branches can run in that case.
        if (byteData != null && byteData.length == 0) {
            return "";
        }
        // Here keyOffset 87 plus the -57 that start passes gives a length of 30, not the -1 flag,
        // so no stored length is read.
        int iL = keyOffset + y;
        boolean storedLength = iL == -1;
        if (storedLength) {
            if (byteData != null) {
                iL = (byte) (byteData[indexBase + z] + keyOffset);
            } else {
                iL = (short) (shortData[indexBase + z] + keyOffset);
            }
        }
        if (iL > 0) {
            // end points to the last entry of the run and moves down; each step adds the shifted
            // entry, XORed with b, to the running char.
            int end = z + iL - 2 + indexBase + (storedLength ? 1 : 0);
            char ch = (char)((x  + charBase));
            sb.append(ch);
            for (int i1 = 1; i1 < iL; i1++) {
                if (byteData != null) {
                    ch = (char) (ch + ((byte) (byteData[end] + s) ^ b));
                } else {
                    ch = (char) (ch + ((short) (shortData[end] + s) ^ b));
                }
                end--;
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    static void init() {    keyOffset = 87;charBase = -995366624;indexBase = 1885219669;byteData = new byte[]{}; }

    /**
     * Static so the anonymous observer can reach the inherited resultData through the outer
     * instance; it returns the same MediatorLiveData that start adds the source to.
     */
    public static final MediatorLiveData getResultLiveData(final VpnUpsellAction vpnUpsellAction) {
        return vpnUpsellAction.resultData;
    }
}
