/*
 * Turns a scanned file into lookup entries and then turns the coded results on those entries into
 * a verdict. collectInfos builds the WindowInfo list for a file, and classify reads back each
 * entry's code, mind flag and detection name, dispatching on file kind to the APK or the online
 * resolver. Codes fall into bands: 0–9 and 101 clean, 10–89 potentially unwanted, 90–100
 * malicious, and negative undecided. When a threat is chosen, applyThreat writes the detection
 * name and severity into the Infection object passed in.
 */
package app.core;

import android.text.TextUtils;

import com.telteno.ufo.Infection;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class ThreatClassifier
{
    /**
     * @param scannedFile The file to extract files to scan from.
     * @return collection of scannable objects.
     */
    public static ArrayList<WindowInfo> collectInfos(final ScannedFile scannedFile)
    {
        // A null file yields an empty list rather than null, so callers can iterate without
        // checks.
        if (scannedFile == null)
        {
            return new ArrayList<>();
        }

        if (scannedFile.getKind() == ScannedFile.FileKind.APK)
        {
            return collectApkInfos((ApkInfo)scannedFile);
        }
        else if (scannedFile.getKind() == ScannedFile.FileKind.ONLINE_PRECOGNIZED)
        {
            // An online-precognized file is looked up by its path alone, giving exactly one entry.
            ArrayList<WindowInfo> list = new ArrayList<>();
            String path = scannedFile.getPath();

            list.add(new WindowInfo(path));
            return list;
        }

        // Any other kind produces no entries.
        return new ArrayList<>();
    }

    /**
     * @param scannedFile The file the measurements are taken of
     * @param infos Information gathered from the file.
     * @return Verdict depending on what the measurements indicate.
     */
    public static Verdict classify(
            final ScannedFile scannedFile,
            final List<WindowInfo> infos,
            final Infection infection)
    {
        // Missing input is reported as UNKNOWN at NORMAL level, the same verdict given to an
        // unsupported file kind.
        if (scannedFile == null || infos == null)
        {
            return new Verdict(ScannerController.ScanResult.UNKNOWN, Verdict.VerdictLevel.NORMAL);
        }
        else
        {
            if (scannedFile.getKind() == ScannedFile.FileKind.APK)
            {
                return resolveApkVerdict((ApkInfo)scannedFile, infos, infection);
            }
            if (scannedFile.getKind() == ScannedFile.FileKind.ONLINE_PRECOGNIZED)
            {
                return resolveOnlineVerdict(infos, infection);
            }
        }

        return new Verdict(ScannerController.ScanResult.UNKNOWN, Verdict.VerdictLevel.NORMAL);
    }

    /**
     * Returns null when a full check finds the file missing, not a regular readable file, or of no
     * recognised type with no package data to detect against. With full false, the file is wrapped
     * as an ApkInfo without any existence or type check; the second argument is true when the file
     * has no trailer.
     */
    protected static ScannedFile createScannedFile(File file, boolean full, List<PackageChangeMonitor.PackageInfo2> packageInfos)
    {
        if (packageInfos != null)
        {
            packageInfos.size();
            file.getPath();
            for (PackageChangeMonitor.PackageInfo2 p : packageInfos)
            {
                String packageName = p.packageName;
            }
        }

        if (!full)
        {
            return new ApkInfo(file, !FileTypeDetector.hasTrailer(file));
        }

        ScannedFile scannedFile = null;
        if (file.exists() && file.isFile() && file.canRead())
        {
            // The candidate test comes before the APK test, so a file passing both becomes a
            // PackedScanTarget.
            if (FileTypeDetector.isCandidate(file))
            {
                scannedFile = new PackedScanTarget(file);
            }
            else if (FileTypeDetector.isApk(file))
            {
                scannedFile = new ApkInfo(file, !FileTypeDetector.hasTrailer(file));
            }
            else if(packageInfos != null && packageInfos.size() > 0)
            {
                scannedFile = FileTypeDetector.detect(file, packageInfos);
            }
        }

        return scannedFile;
    }

    /**
     * Entry order matters to resolveApkVerdict: the APK's SHA-1 comes first. Only for trusted APKs
     * do signature SHA-256 hashes, SHA-1 digests and, when the setting below is enabled, SHA-256
     * digests follow.
     */
    private static ArrayList<WindowInfo> collectApkInfos(final ApkInfo apkInfo)
    {
        ArrayList<WindowInfo> infos = new ArrayList<>();


        String path = apkInfo.getSha1();
        if (path != null)
        {
            infos.add(new WindowInfo(path));
        }

        if (apkInfo.trusted)
        {
            final Set<ApkInfo.SignatureHash> hashes = apkInfo.getSignatures();
            if (hashes != null)
            {
                for (ApkInfo.SignatureHash signatureHash : hashes)
                {
                    // The list is capped at 512 entries in total, shared across all sources
                    // including the leading SHA-1; once it is full, every later loop adds nothing.
                    if (infos.size() >= 512)
                    {
                        break;
                    }

                    infos.add(new WindowInfo(signatureHash.sha256));
                }
            }


            final Set<String> comp = apkInfo.getSha1Digests();
            if (comp != null)
            {
                for (final String next : comp)
                {
                    if (infos.size() >= 512)
                    {
                        break;
                    }

                    infos.add(new WindowInfo(next));
                }
            }

            // SHA-256 digests are looked up only when the setting under this key is enabled.
            if (UltralightSettings.getInstance().isEnabled("ULSETT_z40"))
            {
                final Set<String> extraNames = apkInfo.getSha256Digests();
                if (extraNames != null)
                {
                    for (String next : extraNames)
                    {
                        if (infos.size() >= 512)
                        {
                            break;
                        }

                        infos.add(new WindowInfo(next));
                    }
                }
            }
        }

        return infos;
    }

    /**
     * @param apkInfo information about the app
     * @param infos the information gathered from the apk
     * @param infection the infection object to write information to
     * @return a Verdict, a composite of the ScannerController.ScanResult and Verdict.VerdictLevel
     */
    private static Verdict resolveApkVerdict(
            final ApkInfo apkInfo,
            final List<WindowInfo> infos,
            final Infection infection)
    {
        // Reset entries with code 2 that the APK no longer contains.
        for (WindowInfo info : infos)
        {
            if (info.code == 2)
            {
                if (!apkInfo.containsPath(info.path))
                {
                    info.code = 0;
                }
            }
        }

        // The first primary entry decides the verdict if its code is known.
        for (final WindowInfo info : infos)
        {
            // Non-primary entries are skipped. After the first primary entry the loop always
            // exits, by a return when its code is in a known band or by the break below.
            if (!apkInfo.isPrimaryPath(info.path))
            {
                continue;
            }

            // Code 2 lies in the clean band, so a primary entry with code 2 gives CLEAN here
            // without consulting isAllowed.
            if ((info.code >= 0 && info.code <= 9) || info.code == 101)
            {
                if (info.code == 101)
                    return new Verdict(ScannerController.ScanResult.CLEAN, Verdict.VerdictLevel._101);

                if (info.mind)
                {
                    return new Verdict(ScannerController.ScanResult.CLEAN, Verdict.VerdictLevel.MIND);
                }

                return new Verdict(ScannerController.ScanResult.CLEAN, Verdict.VerdictLevel.NORMAL);
            }
            else if (info.code >= 90 && info.code <= 100)
            {
                applyThreat(infection, info.path, info.detectionName, true);

                ScannerController.ScanResult res = ScannerController.ScanResult.INFECTED;

                Verdict.VerdictLevel level = Verdict.VerdictLevel.NORMAL;
                if (info.mind)
                {
                    level = Verdict.VerdictLevel.MIND;
                }

                return new Verdict(res, level);
            }
            else if (info.code >= 10 && info.code <= 89)
            {
                applyThreat(infection, info.path, info.detectionName, false);

                ScannerController.ScanResult res = ScannerController.ScanResult.INFECTED_PUA;

                Verdict.VerdictLevel level = Verdict.VerdictLevel.NORMAL;
                if (info.mind)
                {
                    level = Verdict.VerdictLevel.MIND;
                }

                return new Verdict(res, level);
            }

            // A primary entry with an out-of-band code, such as 150, ends the primary search and
            // falls through to the checks over all entries.
            break;
        }

        // Check keywords to determine verdict
        boolean foundPerm = false;
        // Passes only if at least one entry's path is in the APK and every such entry is allowed.
        // For example, a single contained entry with code 2 and no extra text gives CLEAN, while
        // one with code 5 fails because isAllowed requires code 2.
        boolean allowedPerm = true;

        for (WindowInfo info : infos)
        {
            if (!apkInfo.containsPath(info.path))
            {
                continue;
            }

            foundPerm = true;
            allowedPerm = allowedPerm && isAllowed(info.code, apkInfo.getAllowList(), info.extra);
            if (!allowedPerm)
            {
                break;
            }
        }

        if (foundPerm && allowedPerm)
        {
            return new Verdict(ScannerController.ScanResult.CLEAN, Verdict.VerdictLevel.NORMAL);
        }

        // Malware verdicts first.
        for (final WindowInfo info : infos)
        {
            if (info.code >= 90 && info.code <= 100)
            {
                applyThreat(infection, info.path, info.detectionName, true);

                ScannerController.ScanResult res = ScannerController.ScanResult.INFECTED;

                Verdict.VerdictLevel level = Verdict.VerdictLevel.NORMAL;
                if (info.mind)
                {
                    level = Verdict.VerdictLevel.MIND;
                }

                return new Verdict(res, level);
            }
        }

        for (final WindowInfo info : infos)
        {
            // Undecided negative codes outrank PUA: entries with codes -1 and 50 that reach this
            // point give UNKNOWN_PARTIAL, not INFECTED_PUA.
            if (info.code < 0)
            {
                ScannerController.ScanResult res = ScannerController.ScanResult.UNKNOWN_PARTIAL;

                Verdict.VerdictLevel level = Verdict.VerdictLevel.NORMAL;
                if (info.mind)
                {
                    level = Verdict.VerdictLevel.MIND;
                }

                return new Verdict(res, level);
            }
        }

        // Check Pua
        for (final WindowInfo info : infos)
        {
            if (info.code >= 10 && info.code <= 89)
            {
                applyThreat(infection, info.path, info.detectionName, false);

                ScannerController.ScanResult res = ScannerController.ScanResult.INFECTED_PUA;

                Verdict.VerdictLevel level = Verdict.VerdictLevel.NORMAL;
                if (info.mind)
                {
                    level = Verdict.VerdictLevel.MIND;
                }

                return new Verdict(res, level);
            }
        }

        // Reached when no entry has a negative code or a code from 10 to 100, for example only
        // clean codes on non-primary entries that failed the allow pass.
        return new Verdict(ScannerController.ScanResult.UNKNOWN, Verdict.VerdictLevel.NORMAL);
    }

    /**
     * Sets the infection's name, and its severity to 1 for critical and 2 otherwise. Any [sha1]
     * placeholder, in any letter case, is replaced with the first 10 characters of path, so path
     * must be at least 10 characters long. A missing or blank name falls back to a generic Trojan
     * or Application name.
     */
    public static void applyThreat(final Infection infection, String path, String virusName, boolean critical)
    {
        if (virusName != null)
        {
            virusName = virusName.trim();
        }

        if (virusName == null || "".equals(virusName))
        {
            // Craft a response, which includes the id of the scanned item.
            virusName = (critical
                     ? "Trojan:Android/Generic.[sha1]!Online"
                     : "Application:Android/Generic.[sha1]!Online")
                    .replaceAll("\\[[sS][hH][aA]1\\]", path.substring(0, 10));
        }
        else
        {
            virusName = virusName.replaceAll("\\[[sS][hH][aA]1\\]", path.substring(0, 10));
            // If any bracketed placeholder survives the substitution, the name is dropped and one
            // recursive call with a null name builds the generic one. For example, "X.[md5]" with
            // critical true becomes "Trojan:Android/Generic." plus the first 10 characters of path
            // plus "!Online".
            if(virusName.matches(".*\\[.*\\].*"))
            {
                virusName = null;
                applyThreat(infection, path, virusName, critical);
                return;
            }
        }

        infection.name = virusName;
        infection.severity = (critical ? 1 : 2);
    }

    /**
     * Returns true only for code-2 entries whose permission names do not hit the allow list. An
     * empty name and a null or empty allow list all count as allowed; a permName that is not a
     * JSON array counts as not allowed.
     */
    private static boolean isAllowed(final int permWeight, final Set<String> allowList, final String permName)
    {
        if (permWeight != 2)
        {
            return false;
        }

        if (TextUtils.isEmpty(permName))
        {
            return true;
        }


        if (allowList == null)
        {
            return true;
        }

        if (allowList.isEmpty())
        {
            return true;
        }

        // Any listed permission matching an allowed one makes the entry not allowed.
        try
        {
            JSONArray permNames = new JSONArray(permName);
            for (int i = 0; i < permNames.length(); ++i)
            {
                // Each listed name is lowercased and used as a regular expression against each
                // normalised allow-list entry. For example, ["SEND_SMS"] against
                // android.permission.SEND_SMS compares send_sms with send_sms, matches, and
                // returns false.
                String perm = permNames.get(i).toString().toLowerCase(Locale.getDefault());
                if (!TextUtils.isEmpty(perm))
                {
                    for (final String p : allowList)
                    {
                        if (normalizePermission(p).matches(perm))
                        {
                            return false;
                        }
                    }
                }
            }
        }
        catch (JSONException ex)
        {
            return false;
        }

        return true;
    }

    /**
     * Lowercases the name and drops the 19-character android.permission. prefix, so
     * android.permission.CAMERA and camera normalise alike.
     */
    private static String normalizePermission(final String perm)
    {
        String out = perm.toLowerCase(Locale.getDefault());
        try
        {
            if (out.startsWith("android.permission."))
            {
                out = out.substring(19);
            }
        }
        catch (IndexOutOfBoundsException ex)
        {
            // Ignore
        }

        return out;
    }

    /**
     * Unlike the APK resolver, this takes the first entry, in list order, whose code is in a known
     * band, and it never yields MIND or UNKNOWN_PARTIAL. Entries with other codes, such as
     * negative ones, are skipped.
     */
    static Verdict resolveOnlineVerdict(List<WindowInfo> infos, Infection infection)
    {
        for(WindowInfo infoValue : infos)
        {
            if (infoValue.code >= 90 && infoValue.code <= 100)
            {
                applyThreat(infection, infoValue.path, infoValue.detectionName, true);

                return new Verdict(ScannerController.ScanResult.INFECTED, Verdict.VerdictLevel.NORMAL);
            }

            if (infoValue.code >= 10 && infoValue.code <= 89)
            {
                applyThreat(infection, infoValue.path, infoValue.detectionName, false);

                return new Verdict(ScannerController.ScanResult.INFECTED_PUA, Verdict.VerdictLevel.NORMAL);
            }

            boolean clean = (infoValue.code >= 0 && infoValue.code <= 9) || infoValue.code == 101;
            if (clean)
            {
                if (infoValue.code == 101)
                    return new Verdict(ScannerController.ScanResult.CLEAN, Verdict.VerdictLevel._101);
                else
                    return new Verdict(ScannerController.ScanResult.CLEAN, Verdict.VerdictLevel.NORMAL);
            }
        }

        return new Verdict(ScannerController.ScanResult.UNKNOWN, Verdict.VerdictLevel.NORMAL);
    }

    /**
     * Only cancelled, clean, infected and PUA results count as final; UNKNOWN and UNKNOWN_PARTIAL
     * do not.
     */
    public static boolean isFinalResult(ScannerController.ScanResult result)
    {
        return result == ScannerController.ScanResult.CANCELLED
                || result == ScannerController.ScanResult.CLEAN
                || result == ScannerController.ScanResult.INFECTED
                || result == ScannerController.ScanResult.INFECTED_PUA;
    }

    /**
     * Set only by the one-argument constructor. The no-argument constructor leaves it null, and
     * the static methods here never read it.
     */
    public ScanQueue scanEngine;

    public ThreatClassifier() {
    }

    public ThreatClassifier(final ScanQueue scanEngine) {
        this.scanEngine = scanEngine;
    }

    /**
     * A class to return from a classification run.
     */
    public static final class Verdict
    {
        public final ScannerController.ScanResult                   result;
        public final Verdict.VerdictLevel            level;

        public Verdict(final ScannerController.ScanResult result, final Verdict.VerdictLevel level)
        {
            this.result   = result;
            this.level    = level;
        }

        /**
         * Each level carries an integer value: NORMAL 1, _101 2, MIND 3. The APK resolver picks
         * MIND when the deciding entry's mind flag is set, and both resolvers pick _101 when a
         * clean verdict comes from code 101.
         */
        public enum VerdictLevel {
            NORMAL(1),
            _101(2),
            MIND(3);

            public final int value;
            VerdictLevel(int value) {
                this.value = value;
            }
        }

    }
}
