/*
 * Starts activities for FinderSetupView callers: deep-link targets, the block and alarm silencer
 * screens, the in-app browser, external browsers, Chrome, battery settings, a vendor power manager
 * screen and any package's launcher activity. Calls go through the held Context, so most intents
 * built here add FLAG_ACTIVITY_NEW_TASK. URL handling tries the resolved handler, then another
 * exported handler when Chrome is missing, then Chrome by package. Block screens can be deferred
 * through a PendingIntent sent one second later on the main thread. The only shared state is the
 * constructor values, and the methods can be called in any order.
 */
package app.core

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.telteno.browser.BrowserActivity
import com.telteno.ui.block.BlockActivity
import com.telteno.ui.finder.AlarmSilencerActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * [FinderSetupView] implementation. Uses [NavigationLauncher] for deep-links and
 * starts the browser, block and alarm silencer activities, Chrome, the battery
 * settings and the Huawei PowerManager.
 */
class BrowserLauncher(
    private val context: Context,
    private val deepLinkCreator: NavigationLauncher,
    /** Compared against resolved activities to recognize our own browser. */
    private val ourBrowserActivityPackageName: String,
) : FinderSetupView {

    /**
     * The intent comes from NavigationLauncher with a null second argument and is started
     * unchanged, so any flags it needs must be set by intentFor.
     */
    override fun launch(target: NavigationLauncher.NavigationTarget) {
        val intent = deepLinkCreator.intentFor(target, null)
        context.startActivity(intent)
    }

    override fun showBlock(
        type: BlockReason,
        startPending: Boolean,
    ) {
        val intent =
            Intent().apply {
                setClass(context, BlockActivity::class.java)
                // NEW_TASK lets a non-Activity context start the screen. CLEAR_TOP reuses an
                // existing BlockActivity at the top instead of stacking another one.
                // EXCLUDE_FROM_RECENTS keeps the screen out of the recents list.
                flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                // BEDTIME maps to BED_TIME and TIME_LIMIT_EXCEEDED maps to TIME_LIMIT. Every other
                // reason, including any reason added later, falls to BLOCKED_APP.
                putExtra("BlockActivityTypeExtraKey", when (type) { BlockReason.BEDTIME -> Navigator.BlockReason.BED_TIME; BlockReason.TIME_LIMIT_EXCEEDED -> Navigator.BlockReason.TIME_LIMIT; else -> Navigator.BlockReason.BLOCKED_APP })
            }
        if (startPending) {
            decode(23, 0, 30562.toChar()).intern()
            // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent.
            // For example, if two calls arrive within the one-second delay, the first coroutine's
            // send() throws CanceledException, which is swallowed, so only the latest block screen
            // opens.
            val pendingIntent =
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )

            // GlobalScope ties the delayed send to no lifecycle, so it still fires after the
            // caller is gone.
            GlobalScope.launch(Dispatchers.Main) {
                // Fire the pending intent after a one second delay
                delay(1000)
                try {
                    pendingIntent.send()
                } catch (ignored: PendingIntent.CanceledException) {
                }
            }
        } else {
            decode(23, 0, 30562.toChar()).intern()
            context.startActivity(intent)
        }
    }

    /**
     * Uses the same flags as the block screen but adds no extras.
     */
    override fun showAlarmSilencer() {
        val intent =
            Intent().apply {
                setClass(context, AlarmSilencerActivity::class.java)
                flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            }
        decode(23, 0, 30562.toChar()).intern()
        context.startActivity(intent)
    }

    /**
     * The explicit class means the URL always opens in our own BrowserActivity, whatever other
     * apps handle it.
     */
    override fun openUrl(url: String) {
        val view = Intent(Intent.ACTION_VIEW)
        view.data = Uri.parse(url)
        decode(23, 0, 30562.toChar()).intern()
        view.setClass(context, BrowserActivity::class.java)
        view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(view)
    }

    override fun openUrlPreferChrome(url: String) {
        decode(23, 0, 30562.toChar()).intern()
        var view = Intent(Intent.ACTION_VIEW)
        view.data = Uri.parse(url)

        // Copy taken before the flags and class name are set
        val otherApp = view.clone() as Intent
        view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // The handler found here only decides whether we launch another app directly. Our own
        // browser is skipped by the name check below.
        val info =
            ComponentHelper.findNonResolverInfo(context, view)
        // This is a prefix match on the activity class name. With a package name of "com.x", the
        // activity "com.x.Browser" is skipped but "com.xy.Browser" is not. The loop below instead
        // compares package names for equality.
        if (info != null && !info.activityInfo.name.startsWith("$ourBrowserActivityPackageName.")) {
            // A resolved activity that is not exported is never tried, and control moves on to the
            // Chrome checks.
            if (info.activityInfo.exported) {
                // Open the resolved activity directly, as it is not our own browser activity.
                view.setClassName(
                    info.activityInfo.applicationInfo.packageName,
                    info.activityInfo.name,
                )
                try {
                    context.startActivity(view)

                    return
                } catch (neverNotExpectedException: Exception) {
                    decode(23, 0, 30562.toChar()).intern()
                    // From here on, the plain clone is used, so the starts below run without
                    // FLAG_ACTIVITY_NEW_TASK.
                    view = otherApp
                }
            }
        }

        // Chrome is not installed, use the first exported activity of another app
        // that handles the URL
        if (!ComponentHelper.isPackageInstalled(context, "com.android.chrome")) {
            // The first exported activity from a package other than ours is started. If no such
            // activity exists, nothing opens and the method still returns without trying Chrome.
            val resolveInfos = ComponentHelper.queryActivities(context.packageManager, view)
            for (resolveInfo in resolveInfos) {
                if (!resolveInfo.activityInfo.packageName.equals(ourBrowserActivityPackageName)
                ) { // Ignore ourselves.
                    if (resolveInfo.activityInfo.exported) {
                        String.format(
                            "launchUrlInSbIfAvailable() use non-SB %s/%s ",
                            resolveInfo.activityInfo.packageName,
                            resolveInfo.activityInfo.name,
                        )
                        decode(23, 0, 30562.toChar()).intern()
                        // Exported browser activity
                        view.setClassName(
                            resolveInfo.activityInfo.packageName,
                            resolveInfo.activityInfo.name,
                        )
                        context.startActivity(view)
                        // Stops after the first start, so at most one app is launched.
                        break
                    }
                }
            }

            // Another browser was launched above, if ever.
            return
        }

        // This restricts resolution to Chrome. There is no catch here, so an
        // ActivityNotFoundException reaches the caller.
        view.setPackage("com.android.chrome")
        context.startActivity(view)
    }

    /**
     * A null argument builds a bare browsable VIEW intent. Otherwise the caller's intent is copied
     * and left unmodified. Both paths set "enforced" to true and force BrowserActivity as the
     * component, which replaces any component the given intent had.
     */
    override fun openIntent(intent: Intent?) {
        if (intent == null) {
            val viewIntent =
                Intent(Intent.ACTION_VIEW).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                }
            viewIntent.putExtra("enforced", true)
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            viewIntent.component = ComponentName(context, BrowserActivity::class.java)
            context.startActivity(viewIntent)
        } else {
            val intent2 = Intent(intent)
            intent2.putExtra("enforced", true)
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent2.component = ComponentName(context, BrowserActivity::class.java)
            context.startActivity(intent2)
        }
    }

    override fun openChrome() {
        decode(23, 0, 30562.toChar()).intern()
        // Makes two attempts, first the explicit launcher component and then VIEW of about:blank
        // limited to the Chrome package. Only ActivityNotFoundException is caught, and each
        // failure is logged rather than thrown.
        if (ComponentHelper.isPackageInstalled(context, "com.android.chrome")) {
            try {
                // Try to launch from apps list entry
                val chrome = Intent(Intent.ACTION_MAIN)
                chrome.setComponent(
                    ComponentName.unflattenFromString("com.android.chrome/$CHROME_ACTIVITY"),
                )
                chrome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                chrome.addCategory(Intent.CATEGORY_LAUNCHER)
                context.startActivity(chrome)
            } catch (activityNotFoundException: ActivityNotFoundException) {
                Logger2.log(
                    "", decode(23, 0, 30562.toChar()).intern(),
                    "Failed to open Chrome main activity",
                    true,
                )
                try {
                    // Try to launch from browse cat.
                    val chrome1 = Intent(Intent.ACTION_VIEW)
                    chrome1.addCategory(Intent.CATEGORY_BROWSABLE)
                    chrome1.setPackage("com.android.chrome")
                    chrome1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    chrome1.setData(Uri.parse("about:blank"))
                    context.startActivity(chrome1)
                } catch (activityNotFoundException1: ActivityNotFoundException) {
                    Logger2.log(
                        "", decode(23, 0, 30562.toChar()).intern(),
                        "Failed twice to open chrome",
                        true,
                    )
                }
            }
        } else {
            Logger2.log(
                "", decode(23, 0, 30562.toChar()).intern(),
                "Tried to launch chrome, but there is no chrome found on phone.",
                true,
            )
        }
    }

    override fun openBatterySettings(preferRequest: Boolean) {
        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // When true, this opens the system prompt to exempt this app from battery optimization.
        // When false, it opens this app's details page. Both forms address the app with a
        // "package:" URI.
        if (preferRequest) {
            decode(23, 0, 30562.toChar()).intern()
            intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            intent.data = Uri.parse("package:${context.packageName}")
        } else {
            decode(23, 0, 30562.toChar()).intern()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(intent)
    }

    override fun openHuaweiPowerManager() {
        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.component = ComponentName("", "com.huawei.systemmanager.power.ui.HwPowerManagerActivity")
        // Only ActivityNotFoundException triggers the fallback to the main settings screen. Any
        // other exception from startActivity propagates.
        try {
            decode(23, 0, 30562.toChar()).intern()
            context.startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            decode(23, 0, 30562.toChar()).intern()
            // Fall back to the main settings screen.
            context.startActivity(Intent(android.provider.Settings.ACTION_SETTINGS))
        }
    }

    /**
     * @param packageId package whose launcher activity is started
     */
    override fun launchPackage(packageId: String) {
        // Each step is null-safe. If there is no package manager, or the package has no launch
        // intent (not installed or no launcher activity), nothing starts and nothing is thrown. A
        // "SENDER" extra is added before launch.
        context.packageManager?.getLaunchIntentForPackage(packageId)
            ?.apply { putExtra("SENDER", "") }
            ?.let(context::startActivity)
    }

    companion object {
        /**
         * openChrome joins this name with the Chrome package as "package/class" and passes the
         * result to ComponentName.unflattenFromString.
         */
        private const val CHROME_ACTIVITY =
            "com.google.android.apps.chrome.Main"

        // XOR-encoded characters read by decode()
        private val ENCODED_CHARS = charArrayOf()
        private const val DECODE_KEY = 2416605737059194312L

        /** Decodes [length] characters of [ENCODED_CHARS], starting at [offset], with [key]. */
        private fun decode(length: Int, offset: Int, key: Char): String {
            if (ENCODED_CHARS.isEmpty()) return ""
            val chars = CharArray(length)
            // Each output character is the stored character XORed with index times DECODE_KEY and
            // with key, then truncated to Int and then Char, so the same stored character decodes
            // differently at different positions. offset plus length must stay within
            // ENCODED_CHARS, or indexing throws.
            for (index in 0 until length) {
                chars[index] =
                    (ENCODED_CHARS[offset + index].code.toLong() xor (index * DECODE_KEY) xor key.code.toLong())
                        .toInt().toChar()
            }
            return String(chars)
        }
    }
}
