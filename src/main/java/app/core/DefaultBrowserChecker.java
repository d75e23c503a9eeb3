/*
 * Decides whether a default-browser prompt should be shown and, when performed, sends the user to
 * a web link or to system settings. findDefaultBrowser resolves a web VIEW intent through the
 * package manager. It returns the matched activity's name and label, or null when nothing resolves
 * or a system chooser would handle the link. isVisible compares that name with the activity name
 * given at construction, and perform picks its target from whether a default was found. The static
 * counters and key are shared by every instance and every call.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

public final class DefaultBrowserChecker implements VisibilityListener {
    /**
     * XOR key that the static block sets through initKey before any decode call reads it.
     */
    private static long key;
    private static int sequenceTemp = 1;
    private static int sequence;
    private final Context context;
    /**
     * Fully qualified activity name of this app's browser screen, compared by equality with the
     * resolved default's activity name.
     */
    private final String ourBrowserActivityName;
    
    static {
        initKey();
        final int next = DefaultBrowserChecker.sequenceTemp + 35;
        DefaultBrowserChecker.sequence = next % 128;
        if (next % 2 != 0) {
            ((DefaultBrowserChecker) null).superHashCode();
        }
    }
    
    public DefaultBrowserChecker(final Context context, final String ourBrowserActivityName) {
        Preconditions2.checkParameter(context, "context");
        Preconditions2.checkParameter(ourBrowserActivityName, "ourBrowserActivityName");
        this.context = context;
        this.ourBrowserActivityName = ourBrowserActivityName;
    }
    
    /**
     * Each call queries the package manager afresh, so the result follows the user's current
     * default without caching.
     */
    private BrowserPackageInfo findDefaultBrowser() {
        try {
            // Only the handler for the https scheme matters here, so the fixed URL is never
            // opened.
            final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.google.com"));
            final PackageManager packageManager = this.context.getPackageManager();
            // 65536 is PackageManager.MATCH_DEFAULT_ONLY. With several browsers installed and none
            // chosen as default, resolution lands on the chooser activity instead of a browser.
            final ResolveInfo resolveActivity = packageManager.resolveActivity(intent, 65536);
            if (resolveActivity != null) {
                final int sequenceTemp = DefaultBrowserChecker.sequenceTemp + 113;
                DefaultBrowserChecker.sequence = sequenceTemp % 128;
                final int n = sequenceTemp % 2;
                final String name = resolveActivity.activityInfo.name;
                // The framework chooser's class is looked up reflectively to get its exact name. A
                // ClassNotFoundException from this line leaves through the catch block unchanged.
                final Class<?> forName = Class.forName("com.android.internal.app.ResolverActivity");
                Preconditions2.checkExpression(forName, "resolverActivityClass");
                final String resolverName = forName.getName();
                Preconditions2.checkExpression(resolverName, "resolverActivityClass.name");
                // The system chooser means no default browser is set
                if (!Preconditions2.areEqual((Object) name, (Object) resolverName)) {
                    final int sequence = DefaultBrowserChecker.sequenceTemp + 103;
                    DefaultBrowserChecker.sequence = sequence % 128;
                    final int n2 = sequence % 2;
                    // A Huawei device's own chooser name is treated like the stock chooser, so it
                    // also yields null.
                    if (!Preconditions2.areEqual((Object) resolveActivity.activityInfo.name, "com.huawei.android.internal.app.HwResolverActivity")) {
                        final CharSequence applicationLabel = packageManager.getApplicationLabel(resolveActivity.activityInfo.applicationInfo);
                        Preconditions2.checkExpression(applicationLabel, "packageManager.getApplic\u2026ionInfo\n                )");
                        final String name2 = resolveActivity.activityInfo.name;
                        Preconditions2.checkExpression(name2, "defaultRes.activityInfo.name");
                        return new BrowserPackageInfo(name2, applicationLabel);
                    }
                }
            }
            // Null covers three cases: no activity resolved, the stock chooser, or the Huawei
            // chooser.
            return null;
        }
        catch (Throwable thrown) {
            // Rethrows the original throwable without wrapping, so checked exceptions reach
            // callers even though none are declared.
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Visible unless a default browser exists and its activity name equals ourBrowserActivityName.
     * For example, with ours "x.Browser", a default of "x.Browser" gives false, while a default of
     * "y.Web" or no default gives true.
     */
    @Override
    public final boolean isVisible() {
        final BrowserPackageInfo defaultBrowser = this.findDefaultBrowser();
        decode(new char[]{}).intern();
        boolean visible = true;
        if (defaultBrowser != null) {
            final int sequence = DefaultBrowserChecker.sequence + 7;
            DefaultBrowserChecker.sequenceTemp = sequence % 128;
            final int n = sequence % 2;
            visible = !Preconditions2.areEqual((Object) this.ourBrowserActivityName, (Object) defaultBrowser.activityName);
            final int sequence2 = DefaultBrowserChecker.sequence + 43;
            DefaultBrowserChecker.sequenceTemp = sequence2 % 128;
            final int n2 = sequence2 % 2;
        }
        return visible;
    }
    
    @Override
    public final void perform() {
        final BrowserPackageInfo defaultBrowser = this.findDefaultBrowser();
        if (defaultBrowser != null) {
            final int sequence = DefaultBrowserChecker.sequence + 33;
            DefaultBrowserChecker.sequenceTemp = sequence % 128;
            if (sequence % 2 == 0) {
                Preconditions2.areEqual((Object) this.ourBrowserActivityName, (Object) defaultBrowser.activityName);
                final int length = ((Object[]) null).length;
            }
            else {
                Preconditions2.areEqual((Object) this.ourBrowserActivityName, (Object) defaultBrowser.activityName);
            }
        }
        // With no default set, the web link is started directly, leaving the choice of handler to
        // the system.
        if (defaultBrowser == null) {
            final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.google.com"));
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. It is required when the context is not
            // an Activity.
            intent.addFlags(268435456);
            this.context.startActivity(intent);
            final int sequence = DefaultBrowserChecker.sequence + 95;
            DefaultBrowserChecker.sequenceTemp = sequence % 128;
            final int n2 = sequence % 2;
            return;
        }
        // With a default browser present, the general system settings screen opens rather than a
        // browser-specific page.
        final Intent intent2 = new Intent("android.settings.SETTINGS");
        intent2.addFlags(268435456);
        this.context.startActivity(intent2);
    }
    
    // The first four decoded chars act as the XOR key and are not part of the result
    private static String decode(final char[] array) {
        final int sequence = DefaultBrowserChecker.sequence + 83;
        DefaultBrowserChecker.sequenceTemp = sequence % 128;
        char[] array2;
        int index;
        if (sequence % 2 == 0) {
            array2 = StringDecoder.decode(DefaultBrowserChecker.key, array);
            index = 3;
        }
        else {
            array2 = StringDecoder.decode(DefaultBrowserChecker.key, array);
            index = 4;
        }
        // From index 4 on, each char is XORed with one of the first four chars (index % 4) and
        // with (index - 4) * key. For example, index 5 uses array2[1] and one times the key.
        while (index < array2.length) {
            array2[index] = (char)(array2[index] ^ array2[index % 4] ^ (index - 4) * DefaultBrowserChecker.key);
            index++;
            final int sequenceTemp = DefaultBrowserChecker.sequenceTemp + 59;
            DefaultBrowserChecker.sequence = sequenceTemp % 128;
            final int n = sequenceTemp % 2;
        }
        return new String(array2, 4, array2.length - 4);
    }
    
    /**
     * Runs from the static initializer, so key is set before the first decode.
     */
    static void initKey() {
        key = 6875275376630557151L;
    }
    
    /**
     * Generic erasure turns the cast into a no-op, so the throwable is thrown as is. The
     * RuntimeException return type lets callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    /**
     * Returns Object's identity hash for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
