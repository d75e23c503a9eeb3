/*
 * Starts and binds SpApiService with the doorman URL, user, password and user-agent product as
 * intent extras. When the connection comes from SpApiService, its binder is wrapped in an
 * NrsService adapter and handed to the subclass's onConnected. Any other component is unbound at
 * once, and a lost connection is passed to onDisconnected.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.telteno.spapi.OrspNrsCategory;
import com.telteno.spapi.SpApiService;
import com.telteno.ucf.appcontrol.AppControlForegroundService;

public abstract class SpApiConnector {

    public static final class CategoryInfo {

        public final String name;
        public final int value;

        CategoryInfo(OrspNrsCategory category) {
            // A null category yields a null name and value -1.
            if(category != null) {
                name = category.name;
                value = category.value;
            } else {
                name = null;
                value = -1;
            }
        }
    }

    private final String[] cr;
    private final String doormanUrl;
    private String userAgentProduct;

    public final Context context;

    public SpApiConnector(Context context, String[] credentials, String doormanUrl, String userAgentProduct) {
        this.context = context;
        this.cr = credentials;
        this.doormanUrl = doormanUrl;
        this.userAgentProduct = userAgentProduct;
    }

    public abstract void onConnected(NrsService uc);

    public abstract void onDisconnected();

    public final boolean bind() {
        synchronized (this) {
            Intent intent = new Intent(context, SpApiService.class);
            // credentials must hold exactly two entries, user at index 0 and password at index 1,
            // and the URL must be non-empty; otherwise nothing is started and false is returned.
            if(cr == null || cr.length != 2 || doormanUrl == null || doormanUrl.isEmpty())
                return false;
            intent.putExtra("INTENT_EXTRA_DOORMAN_URL", doormanUrl);
            intent.putExtra("INTENT_EXTRA_USER", cr[0]);
            intent.putExtra("INTENT_EXTRA_PASSWD", cr[1]);
            intent.putExtra("INTENT_EXTRA_USER_AGENT_PRODUCT", userAgentProduct);

            String pkgName = OrspInterface.class.getName();
            // The service is started before binding because bindService below passes flags 0, with
            // no BIND_AUTO_CREATE, so it would not create the service itself.
            context.startService(intent); // invoke onStartCommand of service.
            // The action is set after startService, so only the bind intent carries it.
            intent.setAction(pkgName);
            return context.bindService(intent, connection, 0);
        }
    }

    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName className, IBinder iBinder) {
            String localClassName = className.getClassName();
            NrsService uc;
            // Only a binder whose component is SpApiService is wrapped; any other connection
            // leaves uc null.
            if (localClassName != null && localClassName.equals(SpApiService.class.getName()))
                uc = new AppControlForegroundService.NrsServiceAdapter(OrspInterface.Stub.asInterface(iBinder));
            else {
                uc = null;
            }
            if (uc == null) {
                className.getClassName();
                synchronized (SpApiConnector.this) {
                    // The unbind takes the same lock as bind(), so it cannot interleave with a
                    // bind in progress.
                    context.unbindService(connection);
                }
            } else {
                onConnected(uc);
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            // Android calls this when the service's process goes away; the binding stays in place,
            // so onServiceConnected can fire again after a restart.
            onDisconnected();
        }

    };
}
