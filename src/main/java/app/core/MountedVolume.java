package app.core;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Смонтированный том файловой системы и утилиты для поиска томов на устройстве.
 *
 * Том считается смонтированным, если содержимое его каталога удаётся прочитать.
 */
public final class MountedVolume implements Comparable {
    public final File path;
    private List<MountedVolume> children = null;

    public MountedVolume(File path) {
        // Canonical paths let two spellings of one location compare and hash as equal.
        this.path = canonical(path);
    }

    // Возвращает канонический путь, если такой существует. Иначе исходный.
    private static File canonical(File path) {
        // If canonicalisation fails, the given path is kept as is.
        File retPath = path;
        try {
            retPath = new File(path.getCanonicalPath());
        } catch (IOException e) { /* ignore */
        }
        return retPath;
    }


    /**
     * Возвращает смонтированные тома для точек монтирования, перечисленных в указанном файле.
     */
    public static ArrayList<MountedVolume> getMounted(String fstabPath) {
        ArrayList<File> dev_paths = readDevPaths(fstabPath);
        ArrayList<MountedVolume> mounted_volumes = new ArrayList<>();

        for (File f : dev_paths) {
            if (!f.exists()) continue;
            // Search upwards through path until the first mounted folder, stopping at /mnt or /storage.
            while (f != null) {
                if (f.getAbsolutePath().equals("/mnt")) break;
                if (f.getAbsolutePath().equals("/storage")) break;
                MountedVolume volume = new MountedVolume(f);
                // A folder counts as mounted when listFiles returns non-null.
                String state = volume.path == null || volume.path.listFiles() == null ? "unmounted" : "mounted";
                if (state.equals("mounted")) {
                    mounted_volumes.add(volume);
                    break;
                }
                f = f.getParentFile();
            }
        }
        return mounted_volumes;
    }

    /**
     * Remove the list of nested volumes that would otherwise yield a list of paths that included
     * a volume and also one or more subfolders of that volume.
     *
     * @param volumes One or more MountedVolume objects.
     * @return A list of paths that excludes all the volumes that are children of other volumes
     * in the parameter list.
     */
    public static List<MountedVolume> removeNested(List<MountedVolume> volumes) {
        ArrayList<MountedVolume> mutated = new ArrayList<>();
        ArrayList<MountedVolume> orig = new ArrayList<>(volumes);
        // Sorting puts a path before its subpaths, for example "/mnt/sdcard" before
        // "/mnt/sdcard/ext", so ancestors are already in mutated when a descendant arrives.
        Collections.sort(orig);
        for (MountedVolume path : orig) {
            // Try and put this path in as a child of other paths - if it doesn't get taken
            // then add it as its own path.
            boolean added = false;
            for (MountedVolume mutatedPath : mutated) {
                // Only top-level volumes end up in the result; descendants are stored inside the
                // tree of their first matching ancestor.
                if (mutatedPath.addChild(path)) {
                    added = true;
                    break;
                }
            }
            if (!added) mutated.add(path);
        }
        return mutated;
    }

    /**
     * Удаляет пути, вложенные в другие пути списка. Список модифицируется.
     */
    public static void removeChildPaths(ArrayList<MountedVolume> volumes) {
        for (Iterator<MountedVolume> iterator = volumes.iterator(); iterator.hasNext(); ) {
            String path = iterator.next().path.toString();
            // The trailing slash keeps "/mnt/sd" from counting as the parent of "/mnt/sdcard".
            if (!path.endsWith("/")) {
                path += "/";
            }

            boolean hasParentPath = false;

            for (MountedVolume possibleParentPath : volumes) {
                String possibleParentPathString = possibleParentPath.path.toString();
                if (!possibleParentPathString.endsWith("/")) {
                    possibleParentPathString += "/";
                }

                // Equal paths are skipped, so duplicates are both kept rather than removing each
                // other.
                if (path.equals(possibleParentPathString)) {
                    continue;
                }

                if (path.startsWith(possibleParentPathString)) {
                    hasParentPath = true;
                    break;
                }
            }

            if (hasParentPath) {
                // The inner loop has finished before removal, so only the outer iterator changes
                // the list.
                iterator.remove();
            }
        }
    }

    /**
     * Returns a List of mounted external volumes taken from Context.getExternalFilesDirs,
     * or from Context.getExternalFilesDir(null) when the former is unavailable.
     *
     * @return A List of MountedVolume objects.
     */
    public static List<MountedVolume> getExternalVolumes() {
        ArrayList<MountedVolume> result = new ArrayList<>();

        Context context = ScannerController.context;
        // getExternalFilesDirs is looked up by reflection; without it the single
        // getExternalFilesDir(null) volume is used.

        Method getExternalFilesDirs = null;
        try {
            // If the method is missing or access is denied, getExternalFilesDir(null) is used
            // instead.
            getExternalFilesDirs = Context.class.getMethod("getExternalFilesDirs", String.class);
        } catch (NoSuchMethodException ignored1) {
        } catch (SecurityException ignored) {
        }
        if (getExternalFilesDirs != null) {
            try {
                File externalDirs[] = (File[]) getExternalFilesDirs.invoke(context, (Object) null);
                for (File file : externalDirs) {
                    // getMountRoot returns null for a null entry, which skips unavailable storage.
                    File mountRoot = getMountRoot(file);
                    if (mountRoot != null) {
                        File volumePath = new MountedVolume(mountRoot).path;
                        String state = volumePath == null || volumePath.listFiles() == null ? "unmounted" : "mounted";
                        if (state.equals("mounted")) {
                            result.add(new MountedVolume(mountRoot));
                        }
                    }
                }
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException ignored) {
            } catch (IllegalArgumentException ignored) {
            }
        } else {
            // getExternalFilesDir may return null, in which case the result is empty.
            File root = getMountRoot(context.getExternalFilesDir(null));
            if (root != null)
                result.add(new MountedVolume(root));
        }
        return result;
    }

    /**
     * Climbs while the parent reports the same total space as the starting file. The highest such
     * ancestor is returned, which may be "/" itself.
     */
    public static File getMountRoot(File file) {
        if (file == null)
            return null;
        // Walk up the tree until the parent has a different total size.  We presume that
        // this is the mount point itself.
        long totalSize = file.getTotalSpace();
        while (true) {
            File parentFile = file.getParentFile();
            if (parentFile == null || parentFile.getTotalSpace() != totalSize)
                return file;
            file = parentFile;
        }
    }

    /**
     * Возвращает тома, описанные в /etc/vold.fstab.
     */
    public static ArrayList<MountedVolume> getVoldVolumes() {
        ArrayList<MountedVolume> volumes = new ArrayList<>();
        BufferedReader voldFile = null;
        try {
            voldFile = new BufferedReader(new FileReader("/etc/vold.fstab"));
            String line;
            // Format of entries is "dev_mount <label> <mount_point> <part> <sysfs_path{1..n}>"
            while ((line = voldFile.readLine()) != null) {
                if ((line.length() == 0) || (line.charAt(0) == '#'))
                    continue;
                StringTokenizer tokens = new StringTokenizer(line);
                // A line holding only whitespace has no first token and is skipped.
                if (!tokens.hasMoreTokens()) continue;
                if (tokens.nextToken().equals("dev_mount")) {
                    if (!tokens.hasMoreTokens()) continue;
                    // Skips the label.
                    tokens.nextToken();
                    if (!tokens.hasMoreTokens()) continue;
                    String path = tokens.nextToken();
                    if (!tokens.hasMoreTokens()) continue;
                    String third = tokens.nextToken();
                    // Entries need at least one more token after the third one.
                    if (!tokens.hasMoreTokens()) continue;
                    // "auto" or a number in the third position keeps the second token as the path.
                    // For "dev_mount sdcard /mnt/sdcard auto …" that is /mnt/sdcard. Any other
                    // value replaces the path.
                    if (!third.equals("auto")) try {
                        Integer.parseInt(third);
                        // A number keeps the path from the second position.
                    } catch (NumberFormatException e) {
                        // Otherwise the path is taken from the third position.
                        path = third;
                    }
                    // Shortens the path one character at a time until an existing prefix is found,
                    // so "/mnt/sdcard2" may yield "/mnt/sdcard". "/" and "/storage" are not
                    // accepted, and if no other prefix exists the entry adds nothing.
                    for (int i = path.length(); i > 0; i--) {
                        File file = new File(path.substring(0, i));
                        String filePath = file.getAbsolutePath();
                        if (file.exists() && !"/storage".equals(filePath) && !"/".equals(filePath)) {
                            MountedVolume v = new MountedVolume(file);
                            volumes.add(v);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
        } finally {
            if (voldFile != null) try {
                voldFile.close();
            } catch (Exception e) {
            }
        }
        return volumes;
    }

    /**
     * Читает указанный файл монтирования.
     * Возвращает точки монтирования (второй токен) строк, начинающихся с /dev/block/vold или /dev/fuse.
     * Если файл не удаётся прочитать, возвращает найденное до ошибки.
     */
    private static ArrayList<File> readDevPaths(String paths) {
        ArrayList<File> dev_paths = new ArrayList<>();
        BufferedReader vold_fstab_file = null;
        try {
            vold_fstab_file = new BufferedReader(new FileReader(paths));
            String line;
            while ((line = vold_fstab_file.readLine()) != null) {
                if (!line.startsWith("/dev/block/vold") &&
                        !line.startsWith("/dev/fuse")) {
                    continue;
                }
                StringTokenizer st = new StringTokenizer(line);
                // Two tokens are guaranteed here, so both nextToken calls succeed.
                if (st.countTokens() > 1) {
                    try {
                        st.nextToken();
                        String mount = st.nextToken();
                        dev_paths.add(new File(mount));
                    } catch (NoSuchElementException e) {
                    }
                }
            }
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        } finally {
            try {
                if (vold_fstab_file != null) {
                    vold_fstab_file.close();
                }
            } catch (Exception e) {
            }
        }

        return dev_paths;
    }

    public static ArrayList<MountedVolume> filterEmulated(ArrayList<MountedVolume> volumes) {

        // If /storage/emulated/legacy is present, remove the numbered /storage/emulated/<n>
        // directories
        ArrayList<MountedVolume> to_return = new ArrayList<>();
        for (MountedVolume handle : volumes) {
            if ("/storage/emulated/legacy".equals(handle.path.toString())) {
                ArrayList<MountedVolume> added = new ArrayList<>();
                for (MountedVolume other : volumes) {
                    String tmp = other.path.toString();
                    // "/storage/emulated/" is 18 characters, so remaining is the name after it.
                    // For "/storage/emulated/0" that is "0", which parses as an integer, so the
                    // entry is dropped.
                    if (tmp.startsWith("/storage/emulated/") && tmp.length() > 18) {
                        String remaining = tmp.substring(18);
                        try {
                            Integer.valueOf(remaining);
                        } catch (NumberFormatException e) {
                            added.add(other);
                        }
                    } else {
                        added.add(other);
                    }
                }
                to_return = added;
                break;
            }
        }

        // to_return is empty only when no legacy entry exists, because the legacy entry itself
        // always survives the filter.
        if (to_return.size() > 0) {
            return to_return;
        } else {
            return volumes;
        }
    }

    /**
     * Добавляет том как дочерний, если этот том является его предком.
     * Сначала пробует добавить его к одному из уже имеющихся дочерних томов.
     */
    private boolean addChild(MountedVolume path) {
        boolean retOK = false;
        // Test if this is a parent.
        File parent = path.path.getParentFile();
        // The search starts at the parent, so a volume is never its own child, and equal paths are
        // not nested.
        while (parent != null && !retOK) {
            retOK = parent.equals(this.path);
            parent = parent.getParentFile();
        }
        // If it is, then add to a child node.
        if (retOK) {
            // The deepest matching descendant takes the volume, which keeps the tree nested by
            // ancestry.
            if (children != null)
                for (MountedVolume child : children)
                    if (child.addChild(path))
                        return true;
            // We could not add to a child, so add now.
            if (children == null)
                children = new ArrayList<>();
            return children.add(path);
        }
        return retOK;
    }

    @Override
    public int compareTo(Object o) {
        // Any argument that is not a MountedVolume throws ClassCastException.
        MountedVolume mountedVolume = (MountedVolume) o;
        return this.path.compareTo(mountedVolume.path);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MountedVolume)) return false;
        return this.path.equals(((MountedVolume) o).path);
    }

    @Override
    public int hashCode() {
        return this.path.hashCode();
    }
}
