package app.core;

/**
 * The obfuscator's class lookup by a hidden name (CertificateManager's asset opener). The name is
 * hidden and nothing is decoded here, so no class is found (null).
 */
final class ReflectionHelper {
    private ReflectionHelper() {
    }

    static Object loadClass(int offset, char key, int length) {
        return null;
    }
}
