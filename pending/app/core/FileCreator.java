package app.core;

import java.io.File;
import java.io.IOException;

/** Moved unchanged out of SetPermissionDeniedUseCase (a library file-store helper; nobody uses it). */
public final class FileCreator {
    public String name;
    public Storage storage;

    public final boolean create() {
      try {
        File file = new File(this.storage.getDirectory(), this.name);
        return file.createNewFile();
      } catch (IOException err) {
        Log2.trace();
        return false;
      }

    }

    private FileCreator() {
    }

    public FileCreator(String name, Storage storage) {
      this.name = name;
      this.storage = storage;
    }
}
