/*
 * Receives the directory and file name of each newly written file that is reported.
 */
package app.core;

public interface FileEventListener {
    void onFileCreated(String dirPath, String fileName);
}
