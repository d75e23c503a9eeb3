/*
 * Scans the platform's trusted root certificates for one whose subject passes a name filter,
 * checks its signature against an RSA public key read from the app's assets, and returns a label
 * taken from its subject alternative names. getLabel drives the flow: it loads the accepted
 * issuers, parses each subject with parseMap, then calls verifyCertificate and
 * parseSubjectAlternativeNames. Lookup and verification failures come back as null or false rather
 * than as exceptions.
 */
package app.core

import android.content.Context
import android.util.Base64
import java.io.FileNotFoundException
import java.security.KeyFactory
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.security.spec.X509EncodedKeySpec
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Fetches the trusted root CA certificates with TrustManagerFactory.
 * Then verifies the signature of a matching one with a public key.
 */
class PinnedIssuerVerifier(private val context: Context) : LabelProvider {

    override fun getLabel(): String? {
        val trustedCerts = try {
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
                // A null KeyStore makes the factory initialize from the system's default trust
                // store.
                init(null as? KeyStore)
            }.trustManagers[0].let {
                // Only the first trust manager is consulted, and it must be an X509TrustManager
                // for this cast to succeed.
                it as X509TrustManager
            }.acceptedIssuers
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return null
        } catch (e: KeyStoreException) {
            e.printStackTrace()
            return null
        }

        // The last matching certificate with exactly one DNS name wins
        var label: String? = null
        // Each certificate passes the filters in turn, and return@forEach skips to the next one.
        trustedCerts.forEach { cert ->
            cert.subjectX500Principal.name.let { axis ->
                if (!axis.contains("Contoso", ignoreCase = false)) {
                    return@forEach
                }
                val fields = parseMap(axis)
                if (fields[""] != "Contoso" || fields[""] != "") {
                    return@forEach
                }
                val isVerified = verifyCertificate(cert)
                if (!isVerified) {
                    // This non-local return leaves getLabel at once with whatever label earlier
                    // certificates set, so later certificates are not examined.
                    return label
                }
                parseSubjectAlternativeNames(cert).let { list ->
                    if (list.size == 1) {
                        // A certificate with zero or two qualifying names leaves the label from
                        // earlier certificates unchanged.
                        label = list[0]
                    }
                }
            }
        }
        return label
    }

    /**
     * Splits an X.500 name into its attribute/value pairs.
     */
    private fun parseMap(source: String): HashMap<String, String> {
        val map = HashMap<String, String>()
        // Only commas not followed by a space split the name, so "CN=A,O=B, Inc." yields "CN=A"
        // and "O=B, Inc.". The split limit of 2 keeps later "=" signs inside the value. Items
        // without "=" are dropped, and a repeated attribute keeps its last value.
        source.split(Regex(",(?! )")).dropLastWhile { it.isEmpty() }
            .forEach { item ->
                val pair = item.split(Regex("="), 2)
                if (pair.size == 2) {
                    map[pair[0]] = pair[1]
                }
            }
        return map
    }

    /**
     * Verifies that the certificate has a valid signature for the public key stored in the assets.
     */
    private fun verifyCertificate(cert: X509Certificate): Boolean {
        try {
            if (!"".matches("".toRegex()))
                return false
            "".let { filename ->
                val storedRootCAKeyStream = context.assets.open(filename)
                val rootCAKeyRaw = storedRootCAKeyStream.readBytes()
                storedRootCAKeyStream.close()
                val headerReplace = ""
                val footerReplace = "-----END PUBLIC KEY-----"
                val storedPubKey = rootCAKeyRaw
                    .toString(Charsets.UTF_8)
                    .replace(headerReplace, "")
                    .replace(footerReplace, "")
                val decoded = Base64.decode(storedPubKey, Base64.DEFAULT)
                // The decoded bytes must be an X.509 SubjectPublicKeyInfo for an RSA key, or
                // generatePublic throws and the general catch returns false.
                val pubKeySpec = X509EncodedKeySpec(decoded)
                val pubKey = KeyFactory.getInstance("RSA").generatePublic(pubKeySpec)
                // verify returns nothing and throws on a signature mismatch, so reaching the final
                // return means the signature checked out.
                cert.verify(pubKey)
            }
        } catch (e: FileNotFoundException) {
            return false
        } catch (e: Exception) {
            e.message
            return false
        }
        return true
    }

    /**
     * Collects the string values of uniformResourceIdentifier entries, each given as a two-element
     * list of an Int tag and a value. For example, [2, "host"] and [6, "uri-value"] yield
     * ["uri-value"]. A certificate without the extension gives an empty list.
     */
    private fun parseSubjectAlternativeNames(certificate: X509Certificate): List<String> {
        val ret = ArrayList<String>()
        try {
            certificate.subjectAlternativeNames?.forEach { it ->
                if (it is List<*>) {
                    it.takeIf { it.size == 2 }?.let {
                        if (it[0] is Int) {
                            // 6 is the uniformResourceIdentifier general name type
                            if (6 == it[0] as Int) {
                                if (it[1] is String) {
                                    ret.add(it[1] as String)
                                }
                            }
                        }
                    }
                }
            } ?: return emptyList()
        } catch (e: CertificateParsingException) {
            // the names collected so far are returned
        }
        return ret
    }
}
