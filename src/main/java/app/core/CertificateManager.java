/*
 * Manages the client certificate and private key used for TLS client authentication. loadKeys
 * reads a certificate file and a Base64 key file named for the current generation. When they are
 * missing it falls back to a key store entry, but only if an expiry preference exists. Failing
 * that, read generates a 2048-bit key pair on a background thread and posts it to handler as a
 * KeyPairHolder. putPublicKey adds the pending public key and secretValue to a request built by
 * createRequest. importCertificate writes the returned certificate and the pending private key
 * under a new generation and calls loadKeys again. onStatusChanged starts another generation once
 * renewAt has passed.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ViewConfiguration;

import app.core.R;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyManagementException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Locale;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509KeyManager;
import javax.security.auth.x500.X500Principal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing ClientStatus.StatusListener lets status changes trigger the renewal check in
 * onStatusChanged.
 */
public final class CertificateManager implements ClientStatus.StatusListener {

    /**
     * Built from the constructor's keyStoreName argument plus a fixed suffix; getSessionUrl and
     * createRequest use it as the request URL, not as a key store name.
     */
    private String keyStoreName;
	
    /**
     * Sent with the public key by putPublicKey; it is the digest of the Android ID joined with a
     * fixed string, or empty when the device reports no Android ID.
     */
    private String secretValue;
    
    /**
     * The entry alias looked up in the key store; before Android M it is also the name of the key
     * store file in the working directory.
     */
    private String keyAlias;
    
    
    Context appContext;
    
    /**
     * The key generation thread; read refuses to start another while this is non-null.
     */
    Thread thread;
    
    
    /**
     * Single-element array set by loadKeys once a key and certificate are both available; hasKeys,
     * getPrivateKey, getCertificate and createRequest all test it for null.
     */
    KeyManagerImpl[] keyManagers;
    TrustManager[] trustManagers;
    
    public static final class SslContextHolder {

        public SSLContext sslContext;

        
        SslContextHolder(SSLContext sslContext) {
        	
            this.sslContext = sslContext;
        }
    }
    
    /**
     * Answers every client-side lookup with the same key and chain regardless of key type, issuers
     * or socket; the server-side methods return null, so this manager can only authenticate the
     * client.
     */
    static final class KeyManagerImpl implements X509KeyManager {

    	
    	
    	private PrivateKey privateKey;

    	
    	/**
    	 * Holds just the leaf certificate, so the peer receives no intermediate certificates from
    	 * this manager.
    	 */
    	private X509Certificate[] certificateChain = new X509Certificate[1];

    	
    	/**
    	 * Computed once per instance; getClientAliases returns this array and chooseClientAlias
    	 * its first element.
    	 */
    	private final String[] aliases =
    			new String[] { decodeAlias("", "", "").intern() };

    	
    	KeyManagerImpl(PrivateKey privateKey, X509Certificate x509Certificate) {
    		
    		
    		this.privateKey = privateKey;
    		
    		certificateChain[0] = x509Certificate;		
    	}

    	
		@Override
		public final String[] getClientAliases(String s,
				Principal[] principals) {
			
			return aliases;
		}

    	
		@Override
		public final String[] getServerAliases(String s,
				Principal[] principals) {
			
			// A null result tells the TLS stack that no server alias is available.
			return null;
		}

    	
		@Override
		public final String chooseClientAlias(String[] strings,
				Principal[] principals, Socket socket) {
			
			return aliases[0];
		}

    	
		@Override
		public final String chooseServerAlias(String s,
				Principal[] principals, Socket socket) {
			
			return null;
		}

    	
		@Override
		public final X509Certificate[] getCertificateChain(String s) {
			
			// Returns the internal array itself; getCertificate reads element 0 of it.
			return certificateChain;
		}

    	
		@Override
		public final PrivateKey getPrivateKey(String s) {
			
			return privateKey;
		}

		// Decodes the obfuscated alias string using the two key strings.
		private static String decodeAlias(String encoded, String tweak, String key) {

			char[] keyChars = key.toCharArray();
			char[] tweakChars = tweak.toCharArray();
			char[] encodedChars = encoded.toCharArray();
			// The loop below indexes state up to position 3, so a non-empty input needs a key
			// string of at least four characters and a tweak string of at least three.
			char[] state = keyChars.clone();
			char[] tweakState = tweakChars.clone();

			if (encodedChars.length > 0) {
				state[0] ^= 0x93b7;
				tweakState[2] = (char) tweakState[2];
			}

			int length = encodedChars.length;
			char[] decoded = new char[length];

			for (int ix = 0; ix < length; ix++) {

				R.If.IconCompatParcelizer(state, tweakState, ix);
				// Each input character is XORed with one of the four state characters, chosen in
				// turn by (ix + 3) % 4 after R.If.IconCompatParcelizer is called with the state
				// and the index; the casts keep only the low 16 bits of the long constant.
				decoded[ix] = (char) (int) (encodedChars[ix] ^ state[(ix + 3) % 4] ^ 0xffffffff972c09b1L);
			}

			return new String(decoded);
		}

    }
    
	/**
	 * Carries a generated pair from the generator thread together with the flag read was called
	 * with: true when the renewal path in onStatusChanged started it, false when loadKeys did.
	 */
	static final class KeyPairHolder {
    	
    	
    	KeyPair keyPair;
    	
    	
    	boolean fromStorage;
    	    	
    	
        KeyPairHolder(KeyPair keyPair, boolean fromStorage) {
        	
            this.keyPair = keyPair;
            
            this.fromStorage = fromStorage;
        }
    }
    
	/**
	 * A non-null value means a generated pair is waiting for its certificate; read will not start
	 * another generation meanwhile, and importCertificate clears it after a successful import.
	 */
	KeyPairHolder keyPairHolder;

	/**
	 * Must be assigned before read is called, because the generator thread posts its result to it
	 * as message 1.
	 */
	Handler handler;		     
    
	String certPrefKey;

	/**
	 * Certificate end time in whole seconds since the epoch; 0 means it has not been recorded yet.
	 */
	private int expiresAt;
    
	/**
	 * Time in seconds after which onStatusChanged starts renewal; 0 disables the check and, in
	 * loadKeys, causes saveExpiry to compute it.
	 */
	private int renewAt;

	int generation;

	/**
	 * Base file names; appendGeneration adds the generation number when it is above 0.
	 */
	String certFileName;

    String keyFileName;
    
    
    public static final int SEED = 90;
    /**
     * The static initializer reads index 11 and the following entries to build the charset name
     * for the character table.
     */
    private static byte[] seedBytes = {};
    private static char[] decodeTable = null;
    private static long decodeKey = 0;
    /**
     * Source characters that decodeString copies its slice from.
     */
    private static char[] generatorTable = {};
    
    /**
     * Derives every name by appending fixed suffixes to the arguments. The three stored integers
     * default to 0, so on a first run expiresAt and renewAt are 0 and loadKeys will compute them
     * from the certificate.
     */
    CertificateManager(Context context, String keyStoreName, String assetKey) {
    	
    	
    	this.appContext = context.getApplicationContext();
    	
		this.keyStoreName = keyStoreName + decode(0, '\0', 15).intern();

		this.certPrefKey = keyStoreName + decode(15, '\0', 19).intern();

		// Android ID lookup; the setting name comes from decode.
		String androidId = Settings.Secure.getString(appContext.getContentResolver(),
				decode(756, '\0', 10).intern());
		
		if (!(androidId != null && !androidId.isEmpty())) {
			
			secretValue = "";
		}
		else {
			
			// The one-argument hashString returns its input unchanged, so the digest covers the
			// Android ID followed by the fixed string.
			secretValue = hashString(androidId, hashString(decode(766, '\0', 12).intern()));
		}

		this.keyAlias = assetKey + decode(34, '\0', 6).intern();
		
    	this.certFileName = assetKey + decode(40, '\u1798', 10).intern();
    	
    	this.keyFileName = assetKey + decode(50, '\0', 10).intern();
    				
    	expiresAt = AppPreferences.getPreferences().getInt(
    			decode(60, '\0', 11).intern(), 0);

		renewAt = AppPreferences.getPreferences().getInt(
				decode(71, '\0', 9).intern(), 0);

		generation = AppPreferences.getPreferences().getInt(
				decode(80, '\ue575', 22).intern(), 0);
    }
    
    	
	@Override
	public final void onStatusChanged(boolean bool) {
		
		
		// The boolean argument is ignored; only renewAt decides. For example, with renewAt 1000
		// and a current time of 1001, read(true) is called, and read still returns early if a
		// generation is running or a pair is pending.
		int currentTime = AppPreferences.getNotifier().getSubscriptionNowAsInt();

		boolean flag = (renewAt > 0);				
		
		if (flag && (renewAt < currentTime)) {

			AppLog.logInfo(decode(102, '\u55e1', 11).intern(), decode(113, '\0', 18).intern());  
			
			read(true);
     	}
    }
        
	/** Server time (seconds) of the last failed certificate renewal; 0 or less: none. */
	int lastLoginTime;

	/** Records the outcome of a renewal: 0/1 after an answer, the server time after a failure. */
	static void setErrorCode(CertificateManager manager, int code) {
		manager.lastLoginTime = code;
	}

	/** The certificate request URL (the base URL the controller gave). */
	final String getSessionUrl() {
		return keyStoreName;
	}

	/** A key pair is being generated for a certificate request. */
	final boolean hasPendingWork() {
		return thread != null && keyPairHolder == null;
	}

	final boolean hasKeys() {
		
        // True only after loadKeys has built the key managers.
        return (keyManagers != null) == true;
    }
	
	
	final boolean hasKeyPair() {
		
		return (keyPairHolder != null) == true;
	}
		    	
	
    private static byte[] readFileBytes(File file) throws IOException {

    	try (InputStream inputStream = new BufferedInputStream(new FileInputStream(file))) {
    		
    		// The buffer is sized from the file length, so the whole file is read into memory at
    		// once.
    		byte[] buffer = new byte[(int)file.length()];
    		
    		inputStream.read(buffer);

    		return buffer;
    	}
    }
    
    
    private PrivateKey readPrivateKey(File keyFile) throws IOException, NoSuchAlgorithmException,
    		NoSuchProviderException, InvalidKeySpecException {
	
		byte[] keyBytes = readFileBytes(keyFile);
		
		// Four fixed strings are removed from the file text before decoding; only what remains is
		// treated as Base64.
		String keyString = new String(keyBytes)
								.replace(decode(148, '\ubec3', 32).intern(), "")
								.replace(decode(180, '\u0b90', 29).intern(), "")
								.replace(decode(209, '\uee88', 28).intern(), "")
								.replace(decode(237, '\0', 25).intern(), "");
		
		// Android's Base64.decode throws IllegalArgumentException on bad input, and loadKeys
		// answers that by generating a new key pair.
		byte[] decodedKey = Base64.decode(keyString, Base64.DEFAULT);
    	
		return parsePrivateKey(decodedKey);
    }
    
    
    private static PrivateKey parsePrivateKey(byte[] decodedKey) throws NoSuchAlgorithmException,
    		NoSuchProviderException, InvalidKeySpecException {
    	
    	
    	PrivateKey privateKey = null;

    	
    	KeyFactory keyFactory = null;
    	
    	try {
    		
    		// Tries the algorithm on the default providers first and only then on a named
    		// provider; a second NoSuchAlgorithmException, or a NoSuchProviderException, reaches
    		// the caller.
    		keyFactory = KeyFactory.getInstance(
    				decode(262, '\0', 3).intern());
    	}catch (NoSuchAlgorithmException e) { 
    		
    		keyFactory = KeyFactory.getInstance(
    				decode(262, '\0', 3).intern(),
    				decode(265, '\0', 2).intern());
    	}
    	
    	
    	PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(decodedKey);

    	try {
    		
    		// Decodes a PKCS#8 encoding, which is the form importCertificate writes with
    		// getEncoded. Any failure here is rethrown unchanged.
    		privateKey = keyFactory.generatePrivate(keySpec);
    	}
    	catch (Throwable t) {
    		
    		if (true) {
    			
    			throw t;   			
    		}
    	}

    	
    	return privateKey;
    }

    
    private static X509Certificate readCertificate(File certFile) throws
    		IOException, CertificateException {
	
		byte[] certBytes = readFileBytes(certFile);
		
		X509Certificate certificate = parseCertificate(certBytes);
		
		return certificate;
    }
    
    
    private static X509Certificate parseCertificate(byte[] certBytes)
    		throws CertificateException {
    	
    	
    	X509Certificate certificate = null;
    	
    	
    	// The factory type comes from decode; a parsed certificate that is not an X509Certificate
    	// fails the cast below with a ClassCastException, which is rethrown.
    	CertificateFactory certFactory = CertificateFactory
    			.getInstance(decode(267, '\0', 5).intern());

    	
    	Certificate certificateToCast = certFactory.generateCertificate(
    			new ByteArrayInputStream(certBytes));
    	
    	try {
    		
    		certificate = (X509Certificate) certificateToCast;
    	}
    	catch (Throwable t) {
    		
    		if (true) {
    			
    			throw t;   			
    		}
    	}
    	
    	
    	return certificate;
    }
	
	
    private char[] packageDigestChars() throws NoSuchAlgorithmException {
    	
    	
    	char[] chars = null; 
    	
    	    	
    	// The password depends on the app's uid, so a different uid yields a different password,
    	// and a key store file written before that change cannot be opened.
    	ApplicationInfo appInfo = appContext.getApplicationInfo();
    	
    	MessageDigest messageDigest = MessageDigest.getInstance(
    			decode(272, '\0', 7).intern());

    	StringBuilder sb = new StringBuilder();    	
    	sb.append(decode(279, '\0', 12).intern());
    	// The uid is appended in lowercase hex; for example, uid 10123 becomes "278b".
    	sb.append(Integer.toHexString(appInfo.uid));
    	String uuidString = sb.toString();
    	
    	messageDigest.update(uuidString.getBytes());
    	    	
    	byte[] digestBytes = messageDigest.digest();
    	// NO_PADDING and NO_WRAP keep the password free of trailing '=' signs and line breaks.
    	byte[] digestEncBytes = Base64.encode(digestBytes, Base64.NO_PADDING | Base64.NO_WRAP);
    	
    	    	
    	int length = digestEncBytes.length;
    	
    	chars = new char[length];
		
    	for (int ix = 0; ix < length; ix++) {
			
			chars[ix] = (char) digestEncBytes[ix];
			
			// Each byte is zeroed as soon as it has been copied, so the encoded digest does not
			// stay in memory; only the returned chars remain.
			digestEncBytes[ix] = 0;
		}

		return chars;
    }
        
    
    private KeyStore.PrivateKeyEntry loadKeyEntry() throws IOException, UnrecoverableEntryException,
			CertificateException {
    	
    	KeyStore.PrivateKeyEntry keyEntry = null;
    	    	
    	KeyStore keyStore = null;
    	
    	
    	try {
    		
    		// Before Android M a password-protected file-backed key store is used; from M onward a
    		// key store type that needs no input stream, loaded with null.
    		boolean droidMarshmallow = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    		
    		if (!droidMarshmallow) {
    			
    			try {
        			
        			keyStore = KeyStore.getInstance(
        					decode(306, '\u233e', 12).intern());
        		}
    			catch (KeyStoreException e) {
        			
    				keyStore = KeyStore.getInstance(
    						decode(306, '\u233e', 12).intern(),
    						decode(265, '\0', 2).intern());
        		}

        		FileDirectory fileDirectory = FileDirectory.getInstance();
        		
        		File workingDirectory = fileDirectory.getDirectory();
        		File keyFile = new File(workingDirectory, keyAlias);
        		
    			// A missing file ends in the FileNotFoundException handler, which returns null
    			// without logging.
    			try (InputStream keyStream = new BufferedInputStream(new FileInputStream(keyFile))) {
    				
    				char[] digestChars = packageDigestChars();
    				
    				keyStore.load(keyStream, digestChars);
    				
    				// The password characters are overwritten once load has used them.
    				Arrays.fill(digestChars, '0');
    			}
    		}
    		else {
    			
    			keyStore = KeyStore.getInstance(
    					decode(291, '\u4551', 15).intern());
    			keyStore.load(null);
    		}
			
			// Only the file-backed store is given a password for the entry; the M-and-later store
			// gets null protection.
			KeyStore.Entry entry = keyStore.getEntry(keyAlias, droidMarshmallow ? null : new KeyStore.PasswordProtection(packageDigestChars()));
			
			// The entry is accepted only if it is a private key entry whose certificate is an
			// X509Certificate; otherwise the method returns null.
			boolean proceedToInit = (entry instanceof KeyStore.PrivateKeyEntry);			
			
			if (proceedToInit) {

				KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) entry;				
				
				if (privateKeyEntry.getCertificate() instanceof X509Certificate) {
				
					keyEntry = privateKeyEntry;
				}
			}
		}
    	catch (KeyStoreException e) {
			
    		// Key store, algorithm and provider errors are logged and produce null. Other
    		// IOExceptions, UnrecoverableEntryException and CertificateException reach loadKeys.
    		AppLog.logError(decode(102, '\u55e1', 11).intern(), e);
    	}
		catch (NoSuchAlgorithmException e) {
			
    		AppLog.logError(decode(102, '\u55e1', 11).intern(), e);
		}
		catch (NoSuchProviderException e) {
			
    		AppLog.logError(decode(102, '\u55e1', 11).intern(), e);
		}
		catch (FileNotFoundException e) {		
				
			// no stored key store: nothing to load
		}
		catch (EOFException e) {		
			
			// truncated key store: nothing to load
		}    	
    	    	
    	return keyEntry;
    }
        
    
    final void loadKeys() {
    	
    	
    	PrivateKey privateKey = null;
    	
    	X509Certificate x509Certificate = null;
    	
    	try {
    		
    		boolean notStored = true;
    		
    		
        	File certFile = null;
        	
        	File keyFile = null;
    		
    		boolean loadKeys = true;
    		
    		// This loop runs at most once; break leaves loadKeys true when either file is missing,
    		// and reading both files sets it to false.
    		do {
    	
        		certFile = certFile();
        		keyFile = keyFile();
        	
        		notStored = (certFile.exists() == false);
        		
        		if (notStored) {
        			
        			break;
        		}
        		
    			notStored = (keyFile.exists() == false);
    			
    			if (notStored) {
    				
    				break;
    			}
        			
    			x509Certificate = readCertificate(certFile);
    			
    			privateKey = readPrivateKey(keyFile);
    		    		    		
    			loadKeys = false;
    		}
    		while (loadKeys);

			
    		if (loadKeys) {
				    			
				// The key store is consulted only when an expiry time has been stored, meaning a
				// certificate was obtained before.
				notStored = (AppPreferences.getPreferences().contains(
						decode(60, '\0', 11).intern()) == false);
			    						
				if (!notStored) {
					
					KeyStore.PrivateKeyEntry keyStoreEntry = loadKeyEntry();
    		
					if (keyStoreEntry != null) {

						privateKey = keyStoreEntry.getPrivateKey();			
	    				x509Certificate = (X509Certificate) keyStoreEntry.getCertificate();
					}
				}
    		}
    	
    					    	
    		// Without both a key and a certificate a new key pair is requested; read itself
    		// ignores the call if a generation is running or a pair is pending.
    		notStored = ((privateKey == null) || (x509Certificate == null));
    		
			if (notStored) {

				read(false);
			}
			else {

        		// Replaces any previous key managers, so an SSLContext built after this uses the
        		// newly loaded certificate.
        		keyManagers = new KeyManagerImpl[1];
        		keyManagers[0] = new KeyManagerImpl(privateKey, x509Certificate);
				
				// Fills in missing expiry data from the certificate itself, for example after the
				// files were copied in without preferences.
				if ((renewAt == 0) || (expiresAt == 0)) {
					
					saveExpiry(x509Certificate);
				}

    			AppLog.logInfo(decode(102, '\u55e1', 11).intern(), decode(318, '\u955b', 16).intern());			
    			AppLog.logWarning(decode(102, '\u55e1', 11).intern(), decode(334, '\0', 6).intern() + getSubjectName());
    		}        		    	
    	}    	
    	catch (CertificateException e) {
    	
    		// Unreadable certificate or key data starts a new key generation; provider, algorithm,
    		// method and I/O failures below only log, leaving keyManagers unchanged.
    		AppLog.logError(decode(102, '\u55e1', 11).intern(), e);
    		read(false);
    	}    	
    	catch (InvalidKeySpecException | IllegalArgumentException e) {

    		AppLog.logError(decode(102, '\u55e1', 11).intern(), e);
    		read(false);
    	}    	
    	catch (NoSuchProviderException e) {

    		AppLog.logError(decode(102, '\u55e1', 11).intern(), e);
    	}    	
    	catch (NoSuchAlgorithmException e) {

    		AppLog.logError(decode(102, '\u55e1', 11).intern(), e);
    	}
    	catch (NoSuchMethodError e) {

    		AppLog.logError(decode(102, '\u55e1', 11).intern(), e);
    	}
    	catch (IOException e) {
    		
    		AppLog.logError(decode(102, '\u55e1', 11).intern(), e);
    	}
    	catch (UnrecoverableEntryException e) {
    		
    		AppLog.logError(decode(102, '\u55e1', 11).intern(), e);
    		read(false);
    	}
    }    
    
	
	/**
	 * Returns null until loadKeys has succeeded; KeyManagerImpl ignores the alias, so passing null
	 * is fine.
	 */
	public final PrivateKey getPrivateKey() {
		
		
        PrivateKey privateKey = null;
        
        if (keyManagers != null) {
        	
        	privateKey = keyManagers[0].getPrivateKey(null);
    	}
    		    			
        return privateKey;
	}
	
	
	public final X509Certificate getCertificate() {
		
    	X509Certificate x509Certificate = null;
    	
    	if(keyManagers != null) {
    		
        	x509Certificate = keyManagers[0]
        			.getCertificateChain(null)[0];
    	}    	    	
    	
    	return x509Certificate;
	}
    
	
	private String getSubjectName() {
		
		
    	String subjectName = "";   
    	
    	Principal principal = null;
    	
    	X509Certificate x509Certificate = getCertificate();

		boolean proceedToInit = (x509Certificate != null);
		
		if (proceedToInit) {
			
	    	// getName on an X500Principal returns the RFC 2253 form of the subject; an empty
	    	// string is returned when no certificate is loaded.
	    	X500Principal subject = x509Certificate.getSubjectX500Principal();
	    	principal = subject;
	    	subjectName = principal.getName();
		}
		
		
		return subjectName;
	}    
	
	
    /**
     * Returns a holder, or null when the protocol is unavailable or initialisation fails.
     */
    final SslContextHolder createSslContext() {
    	
    	
    	SSLContext sslContext = null;
    	
    	try {
    		
    		sslContext = SSLContext.getInstance(
    				decode(340, '\0', 7).intern());
			
			// With keyManagers still null, init installs the default key managers, so the context
			// offers no client certificate.
			sslContext.init(keyManagers, trustManagers, new SecureRandom());					
    	}
    	catch(NoSuchAlgorithmException | KeyManagementException e) {
    		
    		AppLog.logError(decode(102, '\u55e1', 11).intern(), e);
    		
    		return null;
    	}
    	
    	SslContextHolder sslContextHolder = new SslContextHolder(sslContext);
    					
    	
    	return sslContextHolder;
    }
        
    
    private void read(boolean bool) {		
		
		// Only one generation can run: an existing thread or a pending pair makes the call a
		// no-op.
		if ((thread == null) == false) {
			
			return;
		}
		
		if (keyPairHolder != null) {
			
			return;
		}
				
		Runnable generatorTask = new Runnable() {
        	        	
			public final void run() {

				KeyPair keyPair = null;
				
				try {
					
					AppLog.logInfo(decodeString("", new int[]{}, true).intern(),
							decodeString("", new int[]{}, false).intern());
		    		
		    		KeyPairGenerator keyGenerator = null;
		    		
		    		try {
		    		
		    			keyGenerator = KeyPairGenerator.getInstance(
			        			decodeString("", new int[]{}, false).intern());
		    		}
		    		catch(NoSuchAlgorithmException e) {
		    			
		    			keyGenerator = KeyPairGenerator.getInstance(
			        			decodeString("", new int[]{}, false).intern(),
			        			decodeString("", new int[]{}, true).intern());
		    		}

		    		// RSA-style key sizes apply: the pair has a 2048-bit modulus drawn from a
		    		// fresh SecureRandom.
		    		keyGenerator.initialize(2048, new SecureRandom());
		    		
		        	keyPair = keyGenerator.generateKeyPair();

					
					AppLog.logInfo(decodeString("", new int[]{}, true).intern(),
							decodeString("", new int[]{}, false).intern());
				}				
				catch (NoSuchAlgorithmException | IllegalArgumentException e) {
					
					AppLog.logError(decodeString("", new int[]{}, true).intern()
							, e);
					
					// On failure nothing is posted to handler, so no KeyPairHolder is produced for
					// this run.
					return;
				}
				catch (NoSuchProviderException e) {
					
					AppLog.logError(decodeString("", new int[]{}, true).intern()
							, e);
					
					return;
				}
				
				KeyPairHolder keyPairHolder = new KeyPairHolder(keyPair, bool);				
				// Hands the pair to the handler's thread as message 1; bool becomes
				// KeyPairHolder.fromStorage.
				handler.obtainMessage(1, keyPairHolder).sendToTarget();
			}
		};						
    	
		thread = new Thread(generatorTask);						
		thread.start();						
	}
    
    // Decodes a key generation string: seed holds start, length, shift and rotation.
    private static String decodeString(String str, int[] seed, boolean reverse) {
    	// The seed must hold four entries: start, length, shift and rotation, in that order; str
    	// must supply at least length flag bytes.
    	if (seed.length == 0) {
    		return "";
    	}
    	byte[] flags = str.getBytes(StandardCharsets.ISO_8859_1);
    	int start = seed[0];
    	int length = seed[1];
    	int shift = seed[2];
    	int rotate = seed[3];
    	char[] chars = new char[length];
    	// Copies length characters starting at start, so start + length must not exceed the table
    	// size.
    	System.arraycopy(generatorTable, start, chars, 0, length);
    	if (flags != null) {
    		char[] decoded = new char[length];
    		char previous = '\0';
    		// Each character is rebuilt from its doubled table value, plus 1 when its flag byte is
    		// 1, minus the previous result. For example, table [3,5] with flags [1,0] gives 6+1−0
    		// = 7, then 10−7 = 3.
    		for (int i = 0; i < length; i++) {
    			if (flags[i] != 1) {
    				decoded[i] = (char) ((chars[i] << 1) - previous);
    			} else {
    				decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
    			}
    			previous = decoded[i];
    		}
    		chars = decoded;
    	}
	    // Rotates left by rotate: with [7,3] and rotate 1, split is 1, so the result is [3,7].
	    if (rotate > 0) {
	    	char[] copy = new char[length];
	    	System.arraycopy(chars, 0, copy, 0, length);
	    	int split = length - rotate;
	    	System.arraycopy(copy, 0, chars, split, rotate);
	    	System.arraycopy(copy, rotate, chars, 0, split);
	    }
	    // Reversal happens after rotation and before the shift, so the order of these steps
	    // matters.
	    if (reverse) {
	    	char[] reversed = new char[length];
	    	for (int i = 0; i < length; i++) {
	    		reversed[i] = chars[length - i - 1];
	    	}
	    	chars = reversed;
	    }
	    // Subtracting shift from every character is the last step.
	    if (shift > 0) {
	    	for (int i = 0; i < length; i++) {
	    		chars[i] -= shift;
	    	}
	    }
	    return new String(chars);
	}
	
	
	final boolean putPublicKey(JSONObject params) {
		
		
		// A public key is sent only while a generated pair is waiting for its certificate.
		if (keyPairHolder == null) {
			
			return false;
		}		
		
		
		PublicKey publicKey = keyPairHolder.keyPair.getPublic();
		
		// getEncoded yields the X.509 SubjectPublicKeyInfo; Base64.DEFAULT wraps lines at 76
		// characters and ends with a newline before the closing fixed string.
		String keyString = decode(577, '\u2b17', 27).intern() +
				Base64.encodeToString(publicKey.getEncoded(), Base64.DEFAULT) +
					decode(604, '\0', 25).intern();
		
		try {
			
			// Modifies the caller's params in place; a JSON failure returns false.
			params.put(decode(629, '\u2588', 3).intern(), keyString);			
			params.put(decode(632, '\0', 3).intern(), secretValue);			
		}
		catch (JSONException e) {
			
			AppLog.logError(decode(102, '\u55e1', 11).intern(), e);
			
			return false;
		}
	
		
		return true;
	}
	
	
	boolean importCertificate(JSONObject response) throws IOException, JSONException {
		
		
		// A missing object or certificate field throws JSONException before any file is written.
		JSONObject jsonObject = response.getJSONObject(decode(635, '\0', 18).intern());
		String certificate = jsonObject.getString(decode(653, '\0', 4).intern());
		
		// Requires a pending key pair; the returned certificate is stored with this private key.
		PrivateKey privateKey = keyPairHolder.keyPair.getPrivate();
		
		
		File certificateFile = null;
		
		File privateKeyFile = null;
		
		int tmpGeneration = -1;
		
		try {
			
			// Parsing first means an invalid certificate is rejected before anything is written.
			X509Certificate x509Certificate = parseCertificate(certificate.getBytes());
			
			AppLog.logWarning(decode(102, '\u55e1', 11).intern(), decode(657, '\u88ba', 13).intern() + x509Certificate.getSubjectX500Principal().getName());
					
				    		
			tmpGeneration = AppPreferences.getPreferences().getInt(
					decode(670, '\ub7b3', 10).intern(), 0);

			// With keys already loaded this is a renewal, so it writes to the next generation's
			// names and leaves the current files in place. For example, generation 0 becomes 1 and
			// the files become the base names plus "1".
			if (keyManagers != null) {
				
	        	tmpGeneration ++;
	    	}
			
			
			String certFileName = appendGeneration(this.certFileName, tmpGeneration);
			String keyFileName = appendGeneration(this.keyFileName, tmpGeneration);
			
			FileDirectory fileDirectory = FileDirectory.getInstance();
			
    		String privateKeyEnc = Base64.encodeToString(privateKey.getEncoded(), Base64.DEFAULT);
						
			certificateFile = new File(fileDirectory.getDirectory(), certFileName);
    		privateKeyFile = new File(fileDirectory.getDirectory(), keyFileName);
    		
    		// The certificate text is stored as received; readCertificate parses these bytes again
    		// later.
    		try (OutputStream certOutputStream = new FileOutputStream(certificateFile)) {
    			
    			certOutputStream.write(certificate.getBytes());
    		}

    		try (OutputStream keyOutputStream = new FileOutputStream(privateKeyFile)) {
    			
    			keyOutputStream.write(privateKeyEnc.getBytes());
    		}
    		
    		
    		// The generation is saved only after both files are written, so certFile and keyFile
    		// switch to the new names only on success.
    		AppPreferences.getPreferencesEditor().putInt(decode(670, '\ub7b3', 10).intern(), tmpGeneration)
    				.apply();
    		
    		
    		try {
    			
    			// The response's expiry and renewal times take precedence; if either is missing,
    			// saveExpiry computes both from the certificate.
    			expiresAt = jsonObject.getInt(decode(680, '\0', 7).intern());
    			renewAt = jsonObject.getInt(decode(687, '\u7c0a', 5).intern());
    			
    			AppLog.logWarning(decode(102, '\u55e1', 11).intern(), String.format(
    					Locale.US, decode(692, '\0', 34).intern(), expiresAt, renewAt));
    			
    			AppPreferences.getPreferencesEditor().putInt(
    					decode(60, '\0', 11).intern(), expiresAt)
    					.putInt(decode(71, '\0', 9).intern(), renewAt)
    					.apply();
    		}
    		catch (JSONException e) {
    			
    			saveExpiry(x509Certificate);
    		}
    						
    		// Clearing the pending pair before loadKeys lets a later read start a fresh
    		// generation.
    		keyPairHolder = null;

    		// Reloads from the new generation's files and replaces keyManagers.
    		loadKeys();

    		return true;
		}
		catch(CertificateException e) {
			
			// An unparsable certificate returns false and keeps the pending pair, so a later
			// import can still use it.
			AppLog.logError(decode(102, '\u55e1', 11).intern(),
					decode(726, '\u20dd', 26).intern(), e);			
		}
		catch(IOException e) {
			
			// Partly written files are removed so a later loadKeys does not read half a pair.
			if (certificateFile != null) {
				
				certificateFile.delete();		
			}
			
			if (privateKeyFile != null) {
				
				privateKeyFile.delete();
			}
						
    		// The pending pair is dropped only for renewal-started generations; the exception is
    		// rethrown either way.
    		if (keyPairHolder.fromStorage) {
    			
    			keyPairHolder = null;
    		}
    		
			throw e;			
    	}
    				
		return false;
	}

	
	final JsonRequestBase createRequest(final SignedRequest request, final ResponseListener responseListener) {

		
		// No request is built once keys are loaded; the caller gets null.
		if (keyManagers != null) {
			
    		
			AppLog.logDebug(decode(102, '\u55e1', 11).intern(), decode(382, '\u1390', 42).intern());
			
			return null;
		}

		
		AppLog.logInfo(decode(102, '\u55e1', 11).intern(), decode(424, '\0', 16).intern());
    	
    	JSONObject headers = null;
		
		JSONObject params = new JSONObject();
		
		// The request URL starts as keyStoreName and may gain query parameters below.
		String url = keyStoreName;		
		
		// Without a request only the empty params are sent to the base URL.
		if (request != null) {
			
			AppLog.logWarning(decode(102, '\u55e1', 11).intern(), decode(440, '\ua76a', 43).intern());
			
			String data = request.getData();
			
			// Data, when present, travels in the JSON body; headers and URL parameters are used
			// only when there is no data.
			if (!TextUtils.isEmpty(data)) {
				
				try {
					
					params.putOpt(decode(483, '\uadcd', 16).intern(), data);
				} catch (JSONException e) {
					
					// the request is sent without the data
				}				
			}
			else {
				
				// Headers from the request are passed to the uploader unchanged.
				headers = request.getHeaders();
		        			        
		        url = VpnController.buildUrl(url, request.getParams());
			}
		}
		
		return new JsonPayloadUploader(this, url, params, headers, responseListener);
	}
    
	
	/**
	 * Callbacks handed to createRequest and passed to the uploader.
	 */
	public interface ResponseListener {
		
		
	    void onStatus(boolean bool);
	    
	    void onResult(boolean bool, String message);
	}
    
	
	public interface ResultCallback {
		
		
	    void onResult(boolean bool);
	}
	
	
	/**
	 * The source of the data, headers and URL parameters createRequest sends.
	 */
	public interface SignedRequest {
		
		
	    JSONObject getHeaders();
	    
	    JSONObject getParams();
	    
	    String getData();
	}

	
	private void saveExpiry(X509Certificate certificate) {
		
		
		// ONE_YEAR is 365 days in seconds and THREE_MONTHS is 90 days.
		final int ONE_YEAR = 31536000;
		
		final int THREE_MONTHS = 7776000;
		
		final int MILLIS_PER_SECOND = 1000;
		final long TWO_YEARS = 2 * ONE_YEAR;
		
		
		long expTime, diffTime;

		// getNotAfter is in milliseconds; expiresAt and renewAt are stored in seconds.
		expTime = certificate.getNotAfter().getTime();

		expiresAt = (int) (expTime / MILLIS_PER_SECOND);
		
		// diffTime is the remaining validity in seconds measured from now.
		diffTime = expTime - System.currentTimeMillis();
		diffTime /= MILLIS_PER_SECOND;		
		
		int renewOffset = ONE_YEAR;
		
		// Certificates with more than two years left are renewed one year before expiry, and all
		// others 90 days before. For example, one year of validity left means about 31,536,000 s,
		// which is under 63,072,000, so renewAt = expiresAt − 7,776,000.
		if (diffTime <= TWO_YEARS) {
			
			renewOffset = THREE_MONTHS;
		}
				
		// Both values are written to the same preference keys the constructor reads.
		renewAt = (int) (expiresAt - renewOffset);
		
		AppPreferences.getPreferencesEditor().putInt(decode(60, '\0', 11).intern(), expiresAt)
				.putInt(decode(71, '\0', 9).intern(), renewAt)
				.apply();
	}
	
	
	/**
	 * Opens an asset through a method found by reflection and copies it into the working directory
	 * under the same name; the result is false on I/O failure.
	 */
	static boolean copyAsset(Context context) {
		
		try {
				
			AssetManager assetManager = context.getAssets();
			
			String assetName = decode(131, '\0', 17);
			
			InputStream assetIn;		
			
			try {
				
				float scrollFriction = ViewConfiguration.getScrollFriction();
				long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
				
				// The asset opener class is resolved at run time and its method is looked up by name.
				Class<?> openerClass = (Class<?>) ReflectionHelper.loadClass(
						ViewConfiguration.getScrollBarSize() >> 8,
						(char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 14031),
						(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 4);
				if (openerClass == null) return false; // the opener's name is a hidden string: no asset to copy
				
				assetIn = (InputStream) openerClass
						.getMethod("MediaBrowserCompat$CustomActionResultReceiver", AssetManager.class,
								String.class)
						.invoke(null, assetManager, assetName.intern());
			}
			catch(Throwable t) {
				
				// Reflection wraps the opener's own exception, so its cause is rethrown to let an
				// IOException reach the handler below.
				Throwable cause = t.getCause();
				
				if (cause != null) {
					
					throw cause;
				}
				
				throw t;
			}
			
			// Both streams close even when copying fails part way.
			try (InputStream input = assetIn) {
		
				FileDirectory fileDirectory = FileDirectory.getInstance();
				
				File workingDirectory = fileDirectory.getDirectory();
				
				try (OutputStream outStream = new FileOutputStream(new File(
						workingDirectory, 
						decode(131, '\0', 17).intern()))) {
					
					
					int bytesRead = 0;
					
					// Copies in 4096-byte chunks until read returns 0 or −1.
					byte[] buffer = new byte[4096];
					
					bytesRead = input.read(buffer);
					
					boolean proceedToInit = (bytesRead > 0);
					
					while (proceedToInit) {
						
						outStream.write(buffer, 0, bytesRead);
						
						bytesRead = input.read(buffer);
						
						proceedToInit = (bytesRead > 0);
					}
				}
			}
			
			return true;
		}
		catch(IOException e) {
			
			AppLog.logError(decode(102, '\u55e1', 11).intern(), e);
			
			return false;
		}
		catch(Throwable t) {
			
			// Non-I/O failures are rethrown unchanged without being declared.
			throw sneakyThrow(t);
		}
	}
	
	
    /**
     * Digests the two strings joined together; if the algorithm is missing, the error is logged
     * and an empty string is returned.
     */
    private static String hashString(String str1, String str2) {
    	
    	String str = str1 + str2;
    	
    	MessageDigest messageDigest = null;
		
		try {
			
			messageDigest = MessageDigest.getInstance(
	    			decode(272, '\0', 7).intern());
			messageDigest.update(str.getBytes());
			
			byte[] messageDigestMD5 = messageDigest.digest();
			
			StringBuilder hexString = new StringBuilder();
			
			
			boolean proceedToInit = true;
			
			
			final String format = decode(752, '\u86b6', 4).intern();			
			final Locale locale = Locale.US;
			Object[] args = new Object[1];			
			
			// proceedToInit stays true, so the condition is simply ix < len.
			for (int ix = 0, len = messageDigestMD5.length;
					(ix < len) == proceedToInit; ix++) {
				    
				byte b = messageDigestMD5[ix];				
				
				// Masking maps a negative byte to 0–255; for example, byte −1 is formatted as 255.
				args[0] = Integer.valueOf(b & 0xFF);
				
				hexString.append(
						String.format(locale, format, args));
			}
			
			
			str = hexString.toString();
		}
		catch (NoSuchAlgorithmException e) {
			
			AppLog.logError(decode(102, '\u55e1', 11).intern(), e);
			
			str = "";
		}
		
	
    	return str;
	}
    
    
    /**
     * Returns its argument unchanged.
     */
    private static String hashString(String str) {
    	    	
    	String hashedKey = str;
    	
    	return hashedKey;
	}
    
    
    /**
     * For example, "cert" with generation 2 becomes "cert2"; 0 or a negative generation leaves the
     * name unchanged.
     */
    static String appendGeneration(String certFileName, int tmpGeneration) {
    	
    	String string = certFileName + ((tmpGeneration > 0) ? String.valueOf(tmpGeneration) : "");
		
    	return string;
	}
    		
    
    /**
     * The stored generation is read on every call, so this follows importCertificate's update at
     * once.
     */
    private File keyFile() {
    	
    	FileDirectory fileDirectory = FileDirectory.getInstance();
    	
    	String keyFileName = currentName(this.keyFileName);
    	
    	File keyFile = new File(fileDirectory.getDirectory(), keyFileName);
        	
    	return keyFile;
	}
    
    
    /**
     * Resolves the certificate name the same way keyFile does, so the two always use the same
     * generation.
     */
    private File certFile() {
    	        	
		FileDirectory fileDirectory = FileDirectory.getInstance();
		
		String certFileName = currentName(this.certFileName);		
		
		File certFile = new File(fileDirectory.getDirectory(), certFileName);
    	
    	return certFile;		
	}
    
    
    private static String currentName(String str) {
    	
    	
		int tmpGeneration = AppPreferences.getPreferences().getInt(
				decode(670, '\ub7b3', 10).intern(), 0);    	
		String genString = appendGeneration(str, tmpGeneration);		
    	
		return genString;
	}    
    
    
    /** The CA certificate file the OpenVPN configuration names. */
    final String getCaPath() {
        return getCopiedAssetPath();
    }

    /** The client certificate file the OpenVPN configuration names. */
    final String getCertPath() {
        return certFile().getAbsolutePath();
    }

    /** The app's version name, written into the OpenVPN configuration. */
    static String getVersion() {
        try {
            Context context = VpnApplication.getInstance();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The same path copyAsset writes to, which getCaPath returns.
     */
    public static String getCopiedAssetPath() {
    	
    	FileDirectory fileDirectory = FileDirectory.getInstance();
    	
    	String assetName = decode(131, '\0', 17).intern();
    	
    	return new File(fileDirectory.getDirectory(), assetName).getPath();
    }
	    
	
    /**
     * Does nothing at generation 0; otherwise it deletes the files that CertificateManager$3
     * accepts for fileNameKey and the current generation.
     */
    final void deleteOldFiles(String fileNameKey) {
    	    	    	
    	int tmpGeneration = AppPreferences.getPreferences().getInt(
				decode(670, '\ub7b3', 10).intern(), 0);
    	
    	if (tmpGeneration > 0) {
			
			FileDirectory fileDirectory = FileDirectory.getInstance();
			File currFileDir = fileDirectory.getDirectory();
			
			// listFiles returns null when the directory cannot be read, which the check below
			// handles.
			File[] outFiles = currFileDir.listFiles(new CertificateManager$3(
					this, fileNameKey, tmpGeneration));
			
			if ((outFiles != null) && (outFiles.length > 0)) {
				
				for (File outFile : outFiles) {
					
					outFile.delete();
		    	}
			}
    	}
	}
    
    // Decodes an obfuscated string from the character table.
    static String decode(int i, char c, int length){
        
    	// Without a key from the static initializer no table lookup is attempted.
    	if (decodeKey == 0L) {
    		return "";
    	}
    	char[] cArr = new char[length];
        for (int i2 = 0; i2 < length; i2++) {
            // Each output character is the table character XOR (index × decodeKey XOR c), cut to
            // 16 bits; at index 0 only c applies. i + length must not exceed 778.
            cArr[i2] = (char) (((int) decodeTable[i + i2]) ^ ((i2 * decodeKey) ^ ((long) c)));
        }
        return new String(cArr);
    }
    
    /**
     * Erasure removes the cast to T, so checked exceptions pass through undeclared; callers write
     * "throw sneakyThrow(t)" to satisfy the compiler.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    	
    	throw (T) thrown;
    }
    
    // Builds the character table: the charset name is derived from the seed bytes.
    static {
    	
        // Builds a charset name from seedBytes, reads an encoded string into 778 chars through a
        // big-endian CharBuffer, then sets decodeTable and decodeKey together; any failure leaves
        // a zero-filled table and no key.
        try{
        	
        	char [] chars = new char[778];
        	
        	byte first = (byte) (seedBytes[11] + 1);
        	byte second = (byte) seedBytes[11];
        	int length = first * 4 + 10;
        	int key = (byte) (second + 1) * 4 + 73;
        	int sndKey = second + 4;
        	byte [] prefix = new byte [length];
        	int ix = -1;
        	int last = length - 1;
        	
        	if (seedBytes == null) {
        		ix = -1;
        		key = key + sndKey - 11;
        	}
        	
        	// Each prefix byte takes the running key, which then advances by the next seed byte
        	// minus 11, until the last index is filled.
        	for(;;){
        	
        		sndKey++;
        		ix++;
        		prefix[ix] = (byte) key;
        		if (ix == last){
        			
        			ByteBuffer
        				.wrap("".getBytes(new String(prefix, 0)))
        					.asCharBuffer().get(chars, 0, 778);
        			
        			decodeTable = chars;
        			decodeKey = -4588304880455301190L;
        			break;
                }
                key = key + seedBytes[sndKey] - 11;
            }
	    }
        catch(Throwable e) {
        	
        	// the encoded tables are blank: the strings read from them stay blank
        	decodeTable = new char[778];
        }
    }
}
