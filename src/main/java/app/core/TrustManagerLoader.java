/*
 * Builds trust managers that trust only the certificates read from the given stream. Up to ten
 * X.509 certificates are parsed one after another and stored in a fresh, empty key store, which
 * then initialises a trust manager factory of the platform's default algorithm. Any certificate,
 * key store, algorithm or I/O failure is logged and turns into a null return, so callers must
 * check for null. The static counters are updated along the way but never affect the returned
 * array.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public abstract class TrustManagerLoader {
    private static byte[] byteTable = new byte[]{};
    /**
     * Read only when byteTable is null, as the fallback source for the log message characters.
     */
    private static short[] shortTable;
    private static int phase;
    private static int cursor = 1;

    public static TrustManager[] createTrustManagers(InputStream stream) {
		{
            try {
                CertificateFactory certificateFactory = CertificateFactory.getInstance("");

                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with a null stream creates an empty store; setCertificateEntry on a
                // store that was never loaded would throw KeyStoreException.
                keyStore.load(null, null);
				{
					phase = (cursor + 103) % 128;
					// Caps the import at ten certificates; a stream holding fewer ends the loop
					// early through the CertificateException below.
					for (int i = 0; i < 10; i++) {
						cursor = (phase + 35) % 128;

						try {
                            X509Certificate certificate =
                                    (X509Certificate) certificateFactory.generateCertificate(stream);
                            // The loop index becomes the alias, so the entries are "0", "1" and so
                            // on, and each alias is unique.
                            keyStore.setCertificateEntry(String.valueOf(i), certificate);
                        } catch (CertificateException e) {
							// No further certificate could be read from the stream.
							break;
						}
					}
				}
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // Initialising with this store makes its certificate entries the trust anchors
                // instead of the platform defaults.
                trustManagerFactory.init(keyStore);
                return trustManagerFactory.getTrustManagers();
            } catch (CertificateException |
                     KeyStoreException |
                     NoSuchAlgorithmException |
                     IOException e) {
                // Builds the log message from the character table.
                StringBuilder log = new StringBuilder();
                cursor = (phase + 3) % 128;
                int index = -1111460400 + 1111460416;
                char c = (char) (-623588357 + 623588441);
                log.append(c);
                // Appends at most seventeen more characters after the first, moving backwards
                // through the table.
                for (int i = 1; i < 18 && (byteTable == null || index < byteTable.length); i++) {
                    cursor = (phase + 35) % 128;
                    short s = byteTable != null ? byteTable[index] : shortTable[index];
                    c += s ^ 0x7f;
                    log.append(c);
                    index--;
                }
                // After logging, null is returned rather than rethrowing the exception.
                AppLogger.error(log.toString().intern(), "", e);
                return null;
            }
        }
    }

}
