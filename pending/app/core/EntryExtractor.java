package app.core;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.view.ViewConfiguration;
import com.telteno.ucf.interfaces.finder.FinderStatus;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import kotlin.Unit;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;

// copy of Play Core's asset pack zip entry extractor (was FinderStatusUseCase.EntryExtractor)
public final class EntryExtractor implements ZipEntryHandler {
    private Set extractedFiles;
    private ExtractionRequest request;
    private ZipFile zipFile;

    private EntryExtractor() {}

    EntryExtractor(Set extractedFiles, ExtractionRequest request, ZipFile zipFile) {
        this.extractedFiles = extractedFiles;
        this.request = request;
        this.zipFile = zipFile;
    }

    @Override
    public final void handle(ZipEntryScanner.Entry entry, File file, boolean skipCopy) throws IOException {
        extractedFiles.add(file);
        if (!skipCopy) {
            String requestName = this.request.name;
            String entryPath = entry.path;
            this.request.targetDir.getAbsolutePath();
            entry.zipEntry.getName();
            file.getAbsolutePath();
            ZipFile zipFile = this.zipFile;
            ZipEntry zipEntry = entry.zipEntry;
            byte[] buffer = new byte[4096];
            InputStream inputStream = zipFile.getInputStream(zipEntry);
            try {
                OutputStream stream = new FileOutputStream(file);
                try {
                    while (true) {
                        int count = inputStream.read(buffer);
                        if (count <= 0) {
                            break;
                        }
                        stream.write(buffer, 0, count);
                    }
                } catch (Throwable e) {
                    try {
                        stream.close();
                    } catch (Throwable closeError) {
                        kotlin.ExceptionsKt.addSuppressed(e,
                                closeError);
                    }
                    throw e;
                }
                stream.close();
            } catch (Throwable e) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable closeError) {
                        kotlin.ExceptionsKt.addSuppressed(e,
                                closeError);
                    }
                }
                throw e;
            }
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }
}
