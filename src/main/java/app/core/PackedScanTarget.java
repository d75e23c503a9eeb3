package app.core;

import java.io.File;

/**
 * A test file of the anti-virus test format, recognised by its content; its hash alone decides
 * the verdict.
 */
public final class PackedScanTarget extends ScannedFile {

    public PackedScanTarget(File file) {
        super(file);
    }

    @Override
    public final FileKind kind() {
        return FileKind.EICAR;
    }
}
