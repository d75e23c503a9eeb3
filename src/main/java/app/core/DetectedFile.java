package app.core;

import java.io.File;

/**
 * A file that one of the file-type signatures recognised; it is looked up online by its hash.
 */
public final class DetectedFile extends ScannedFile {
    public final String typeName;
    public final boolean system;
    public final boolean enabled;

    public DetectedFile(File file, String typeName, boolean system, boolean enabled) {
        super(file);
        this.typeName = typeName;
        this.system = system;
        this.enabled = enabled;
    }

    @Override
    public final FileKind kind() {
        return FileKind.ONLINE_PRECOGNIZED;
    }
}
