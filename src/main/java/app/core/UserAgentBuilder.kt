/*
 * Builds a user-agent string. productToken joins the upper-cased product name, a version token
 * taken from the package's versionName and the tenant id, and userAgent adds the model, the
 * Android release and the operator to that token.
 */
package app.core

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.UnsupportedEncodingException
import java.util.Locale

class UserAgentBuilder(
    private val context: Context, private val productName: String,
    private val tenantId: String,
) {
    /**
     * Returns a user-agent string built from the product token, the given model,
     * the Android release and the given operator.
     */
    @JvmOverloads
    fun userAgent(model: String? = null, operator: String? = null): String {
        val appToken = productToken()
        val deviceModel = model ?: ""
        val version = Build.VERSION.RELEASE
        val netOperator = operator ?: ""

        // A missing model leaves two spaces, e.g. "APP/1.0 (operator t)  Android/14 op", which
        // this collapses to one; a missing operator still leaves a trailing space.
        return String.format(
            "%s %s Android/%s %s", appToken, deviceModel, version,
            netOperator
        ).replace("  ", " ")
    }

    private fun appVersionToken(): String {
        // Stays empty if the package is not found or the charset is unsupported, giving "NAME/
        // (operator t)".
        var appVersionToken = ""
        try {
            val packageInfo =
                context.packageManager.getPackageInfo(context.packageName, 0)
            val versionStr = packageInfo.versionName

            if (versionStr != null) {
                // Encodes the text as ISO-8859-1 and decodes the bytes as UTF-8; plain ASCII
                // version names come through unchanged.
                val usAsciiString = String(
                    versionStr.toByteArray(charset("ISO-8859-1")),
                    Charsets.UTF_8
                )
                appVersionToken = usAsciiString.replace(" ", "_")
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
        } catch (ignored: UnsupportedEncodingException) {
        }

        return appVersionToken
    }

    fun productToken(): String {
        val productToken = String.format(
            "%s/%s (operator %s)",
            productName.uppercase(Locale.getDefault()),
            appVersionToken(), tenantId
        )

        return productToken.replace("  ", " ")
    }

}
