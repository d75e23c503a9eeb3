package app.core;

import java.util.Map;

// copy of a library's deferred map-entry writer (was UserProfileViewModel.DeferredEntryWriter; no user)
public final class DeferredEntryWriter implements Runnable {
   private Map.Entry entry;
   private WriteTarget target;

   private DeferredEntryWriter() {
   }

   public DeferredEntryWriter(Map.Entry entry, WriteTarget target) {
      this.entry = entry;
      this.target = target;
   }

   @Override
   public final void run() {
      EntryWriter.writeEntry(this.entry, this.target);
   }
}
