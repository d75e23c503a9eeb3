/*
 * Describes one APK file for the scanner by combining three lazily loaded sources: entry digests
 * from the archive's JAR manifest, signer certificate hashes from PackageManager, and package
 * metadata from PackageManager.getPackageArchiveInfo. Each source is loaded on first use and
 * cached in fields, so the getters can be called in any order. Every PackageManager path
 * dereferences ScannerController.context, which must be set first. Reading the digests first runs
 * a full JAR verification that sets tampered, then loads the signatures, and stops without
 * collecting digests if there are none. containsPath ties these together to decide whether a
 * lookup key belongs to this APK.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ApkInfo extends ScannedFile {

    public final boolean trusted;

    /**
     * Leaves the trusted flag false; the two-argument constructor lets the caller set it.
     */
    public ApkInfo(File apk) {
        super(apk);
        this.trusted = false;
    }
    public ApkInfo(File apk, boolean trusted) {
        super(apk);
        this.trusted = trusted;
    }


    /**
     * The digest sets are null until parse gets as far as the JAR manifest. They stay null if the
     * APK has no AndroidManifest.xml entry, no signer data or no JAR manifest, so callers must
     * allow null.
     */
    private Set<String> sha1Digests = null;
    private Set<String> sha256Digests = null;
    /**
     * Holds the cached signer hashes, filled by whichever signature loader runs first. Null means
     * either not yet loaded or PackageManager could not read the archive; in that case each later
     * call tries again.
     */
    private Set<SignatureHash> signatures = null;

    private String packageName = null;
    private String versionName;
    private Set<String> permissions;
    private String appLabel;
    private String installerName;

    /**
     * parsed is set even when parse fails, so a broken archive is not read twice. loadFailed stops
     * the metadata getters from retrying after getPackageArchiveInfo returned nothing.
     */
    private boolean parsed = false;
    private boolean loadFailed = false;

    /**
     * Runs parse on the first call; the result may be null, as described on the fields.
     */
    protected final Set<String> getSha1Digests() {
        if(!this.parsed) {
            this.parse();
        }

        return this.sha1Digests;
    }

    protected final Set<String> getSha256Digests() {
        if(!this.parsed) {
            this.parse();
        }

        return this.sha256Digests;
    }

    /**
     * Compares case-insensitively against each signer's sha256 string. The first call loads the
     * signatures through the loader for the running SDK; that loader stores its result in the
     * signatures field, which the loop below then reads.
     */
    public final boolean hasSignature(String sha256) {
        if(sha256 == null) {
            return false;
        }
        if(this.signatures == null) {
            Set<SignatureHash> signatures;
            if(android.os.Build.VERSION.SDK_INT > 29) {
                signatures = this.signaturesFromSigningInfo();
            } else {
                signatures = this.signaturesFromSignatures();
            }
            // With no readable signer data, this reports no match instead of iterating a null set.
            if(signatures == null) {
                return false;
            }
        }
        for(SignatureHash hash : this.signatures) {
            if(sha256.equalsIgnoreCase(hash.sha256)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each metadata getter calls loadPackageInfo when its own field is still null and no earlier
     * load failed, so one successful load serves all of them.
     */
    public final String getVersionName() {
        if(this.versionName == null && !this.loadFailed) {
            this.loadPackageInfo();
        }
        return this.versionName;
    }
    public final String getPackageName() {
        if(this.packageName == null && !this.loadFailed) {
            this.loadPackageInfo();
        }
        return this.packageName;
    }
    @Override
    public final FileKind kind() {
        return FileKind.APK;
    }
    /**
     * Null when the APK requests no permissions; loadFailed stays false in that case, so every
     * call queries PackageManager again.
     */
    public final Set<String> getPermissions() {
        if(this.permissions == null && !this.loadFailed) {
            this.loadPackageInfo();
        }
        return this.permissions;
    }
    /**
     * Unlike hasSignature, this returns the loader's result directly, so it may be null. Above API
     * 29 it uses SigningInfo; otherwise it uses the legacy signatures array.
     */
    public final Set<SignatureHash> getSignatures() {
        if(android.os.Build.VERSION.SDK_INT > 29) {
            return this.signaturesFromSigningInfo();
        } else {
            return this.signaturesFromSignatures();
        }
    }

    public final String getAppLabel() {
        if(this.appLabel == null && !this.loadFailed) {
            this.loadPackageInfo();
        }
        return this.appLabel;
    }

    public final String getInstallerName() {
        if(this.installerName == null && !this.loadFailed) {
            this.loadPackageInfo();
        }
        return this.installerName;
    }

    /**
     * The digests of these core entries are always collected before any native library digests, so
     * the 512 cap below cannot crowd them out.
     */
    private static final String [] REQUIRED_ENTRIES = {
            "AndroidManifest.xml",
            "classes.dex",
            "resources.arsc"
    };
    /**
     * Set when the APK's entries do not match its signature (an entry was changed after
     * signing).
     */
    public boolean tampered = false;

    /**
     * Reads every entry with JAR verification on; a digest or signature mismatch marks the APK as
     * tampered.
     */
    private void validate() {
        JarFile jar = null;
        try {
            // The true flag turns on verification. JarFile checks an entry's digest only when that
            // entry is read to the end, which is why every stream is drained.
            jar = new JarFile(this.file, true);
            byte[] buffer = new byte[8192];
            java.util.Enumeration<JarEntry> entries = jar.entries();
            while (entries.hasMoreElements()) {
                JarEntry entry = entries.nextElement();
                java.io.InputStream in = jar.getInputStream(entry);
                try {
                    while (in.read(buffer) > 0) {
                        // reading the entry runs the verification
                    }
                } finally {
                    in.close();
                }
            }
        } catch (SecurityException e) {
            // The first mismatching entry ends the pass, so later entries are not checked.
            this.tampered = true;
        } catch (java.io.IOException e) {
            // unreadable: not a verdict on the signature
        } finally {
            if (jar != null) {
                try {
                    jar.close();
                } catch (java.io.IOException ignored) {
                }
            }
        }
    }

    /**
     * Runs at most once per instance, in a fixed order: validate, then signatures, then manifest
     * digests. Any exception while reading the archive is swallowed, which leaves the digest sets
     * null or partly filled.
     */
    private void parse() {
        if(this.parsed) {
            return;
        }
        this.validate();

        JarFile apkJar = null;

        try {
            // Opened without verification, because validate has already done the verified pass.
            apkJar = new JarFile(this.file);
            JarEntry manifest = apkJar.getJarEntry("AndroidManifest.xml");
            if(manifest != null) {
                if(this.signatures == null) {
                    this.getSignatures();
                }
                // Without signer data no digests are collected, and both digest sets stay null.
                if(this.signatures == null) {
                    return;
                }
                java.util.jar.Manifest jarManifest = apkJar.getManifest();
                if(jarManifest != null) {
                    Map<String, Attributes> entries = jarManifest.getEntries();
                    // The sets are created only once a JAR manifest exists. Null therefore means
                    // no manifest was reached, while empty means a manifest without matching
                    // digests.
                    this.sha1Digests = new HashSet<String>();
                    this.sha256Digests = new HashSet<String>();
                    // digests of the core apk entries, SHA-256 preferred over SHA-1
                    for(int i = 0; i < REQUIRED_ENTRIES.length; i++) {
                        Attributes elementAttrs = entries.get(REQUIRED_ENTRIES[i]);
                        if(elementAttrs == null) {
                            continue;
                        }
                        // An entry carrying both SHA-256-Digest and SHA1-Digest adds only its
                        // SHA-256 value.
                        if(elementAttrs.containsKey(new Attributes.Name("SHA-256-Digest"))) {
                            String sha256Digest = elementAttrs.getValue("SHA-256-Digest");
                            this.sha256Digests.add(FileHashes.decodeDigest(sha256Digest));
                        } else if(elementAttrs.containsKey(new Attributes.Name("SHA1-Digest"))) {
                            String sha1Digest = elementAttrs.getValue("SHA1-Digest");
                            this.sha1Digests.add(FileHashes.decodeDigest(sha1Digest));
                        }
                        // Removes the core entries from the map returned by getEntries, so the
                        // library loop below does not meet them again.
                        entries.remove(REQUIRED_ENTRIES[i]);
                    }
                    // native library digests, at most 512 of each kind
                    for(Map.Entry<String, Attributes> entry : entries.entrySet()) {
                        // The loop stops as soon as either set holds 512 values, and the core
                        // digests already added count toward that. For example, 3 core SHA-256
                        // digests plus 509 library SHA-256 digests also end the collection of
                        // SHA-1 ones.
                        if (this.sha1Digests.size() >= 512 || this.sha256Digests.size() >= 512) {
                            break;
                        }
                        String key = entry.getKey();
                        // Only entries under lib/ are counted; every other entry is skipped.
                        boolean isNativeLibrary = key.startsWith("lib/");
                        if (!isNativeLibrary) {
                            continue;
                        }
                        Attributes elementAttributes = entry.getValue();
                        // Here SHA-1 is checked first, the reverse of the core entries, so a
                        // library listing both digests adds only its SHA-1 value.
                        if(elementAttributes.containsKey(new Attributes.Name("SHA1-Digest"))) {
                            String sha1Digest = elementAttributes.getValue("SHA1-Digest");
                            this.sha1Digests.add(FileHashes.decodeDigest(sha1Digest));
                        }
                        else if(elementAttributes.containsKey(new Attributes.Name("SHA-256-Digest"))) {
                            String sha256Digest = elementAttributes.getValue("SHA-256-Digest");
                            this.sha256Digests.add(FileHashes.decodeDigest(sha256Digest));
                        }
                    }
                }
            }
        } catch (Exception ignore) {

        } finally {
            // Set in finally, so an exception or the early return above still prevents any further
            // parse attempt.
            this.parsed = true;
            if(apkJar != null) {
                try {
                    apkJar.close();
                } catch (IOException ignore) { }
            }
        }
    }

    /**
     * True when key is one of this APK's hashes: the file's sha1, a manifest digest or a signer
     * certificate hash.
     */
    public final boolean containsPath(String key) {
        if (key == null) {
            return false;
        }
        // The checks run cheapest first: the file's own sha1, then the manifest digests, then the
        // signer hashes. The digest step triggers parse and its full verification pass.
        if (isPrimaryPath(key)) {
            return true;
        }
        Set<String> sha1s = getSha1Digests();
        Set<String> sha256s = getSha256Digests();
        // The digest lookups are exact, case-sensitive matches, unlike the case-insensitive signer
        // comparison.
        if ((sha1s != null && sha1s.contains(key)) || (sha256s != null && sha256s.contains(key))) {
            return true;
        }
        return hasSignature(key);
    }

    /**
     * True when key is the sha1 of the APK file itself.
     */
    public final boolean isPrimaryPath(String key) {
        return matchesSha1(key);
    }

    /**
     * The permissions the APK asks for, against which a verdict's permission list is checked.
     */
    public final Set<String> getAllowList() {
        return getPermissions();
    }

    /**
     * Pairs one signer certificate's SHA-256 from FileHashes.sha256 with the certificate's Base64
     * encoding without line breaks.
     */
    public final class SignatureHash {
        public SignatureHash(String sha256, String base64) {
            this.sha256 = sha256;
            this.base64 = base64;
        }
        public final String sha256;
        public final String base64;
    }
    /**
     * Returns the cached set if either loader has already run. It leaves signatures null when
     * PackageManager or the archive info is unavailable, so a later call tries again.
     */
    private Set<SignatureHash> signaturesFromSigningInfo() {
        if(this.signatures != null){
            return this.signatures;
        }
        Context ctx = ScannerController.context;
        PackageManager pm = ctx.getPackageManager();
        if(pm == null) {
            return this.signatures;
        }
        PackageInfo packageInfo = pm.getPackageArchiveInfo(this.file.getAbsolutePath(), PackageManager.GET_SIGNING_CERTIFICATES);
        if(packageInfo == null) {
            return this.signatures;
        }
        SigningInfo signingInfo = packageInfo.signingInfo;
        if(signingInfo != null) {
            this.signatures = new HashSet<SignatureHash>();
            Signature [] signatures;
            // With several signers only the current content signers are taken. With one signer the
            // certificate history is used, which also includes earlier certificates from key
            // rotation.
            if(signingInfo.hasMultipleSigners()) {
                signatures = signingInfo.getApkContentsSigners();
            } else {
                signatures = signingInfo.getSigningCertificateHistory();
            }
            for(Signature s : signatures) {
                byte [] data = s.toByteArray();
                this.signatures.add(new SignatureHash(FileHashes.sha256(data), Base64.encodeToString(data, Base64.NO_WRAP)));
            }
        }
        return this.signatures;
    }
    /**
     * Legacy path for API 29 and below, using the deprecated GET_SIGNATURES flag, with the same
     * caching rules as signaturesFromSigningInfo.
     */
    private Set<SignatureHash> signaturesFromSignatures() {
        if(this.signatures != null) {
            return this.signatures;
        }
        Context ctx = ScannerController.context;
        PackageManager pm = ctx.getPackageManager();
        if(pm == null) {
            return this.signatures;
        }
        PackageInfo packageInfo = pm.getPackageArchiveInfo(this.file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if(packageInfo == null) {
            return this.signatures;
        }
        this.signatures = null;
        if(packageInfo.signatures != null) {
            this.signatures = new HashSet<SignatureHash>(packageInfo.signatures.length);
            for(Signature sig : packageInfo.signatures) {
                byte [] data = sig.toByteArray();
                this.signatures.add(new SignatureHash(FileHashes.sha256(data), Base64.encodeToString(data, Base64.NO_WRAP)));
            }
        }
        return this.signatures;
    }

    /**
     * Fills the package name, version, label, requested permissions and installer from one archive
     * query. loadFailed is set when PackageManager or the archive info is missing, which stops
     * every metadata getter from retrying.
     */
    private void loadPackageInfo() {
        String archivePath = this.file.getAbsolutePath();
        Context ctx = ScannerController.context;
        PackageManager pm = ctx.getPackageManager();
        boolean success = false;
        if(pm != null) {
            PackageInfo packageInfo = pm.getPackageArchiveInfo(archivePath, PackageManager.GET_PERMISSIONS);
            if (packageInfo != null) {
                this.packageName = packageInfo.packageName;
                this.versionName = packageInfo.versionName;
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                String appFile = archivePath;
                // Pointing both source paths at the archive lets loadLabel read the label from the
                // APK's own resources, since an archive-only ApplicationInfo has no installed
                // source to read from.
                applicationInfo.sourceDir = appFile;
                applicationInfo.publicSourceDir = appFile;
                this.appLabel = applicationInfo.loadLabel(pm).toString();
                String[] rp = packageInfo.requestedPermissions;
                if (rp != null) {
                    this.permissions = new HashSet<String>();
                    for(String s : rp) {
                        this.permissions.add(s);
                    }
                }
                try {
                    // Asks about the package as installed on this device, not about the archive
                    // file.
                    this.installerName = pm.getInstallerPackageName(this.packageName);
                    if (this.installerName == null) {
                        // The results map as follows: null becomes Unknown; an empty string
                        // becomes NotInstalled; IllegalArgumentException, thrown when no package
                        // by that name is installed, also becomes NotInstalled.
                        this.installerName = "Unknown";
                    } else if (this.installerName.isEmpty()) {
                        this.installerName = "NotInstalled";
                    }
                } catch (IllegalArgumentException iae) {
                    this.installerName = "NotInstalled";
                }
                success = true;
            }
        }
        this.loadFailed = !success;
    }
}
