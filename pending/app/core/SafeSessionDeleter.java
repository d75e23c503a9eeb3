package app.core;

import java.io.File;

/**
 * A Play Core asset-pack piece (deletes a finished extraction session's pack files) that stood
 * nested in ConsentSyncAction; nothing calls it.
 */
public final class SafeSessionDeleter implements SafeDeleteTask {
      private ExtractionSessions.ExtractorHost host;
      private int sessionId;

      private SafeSessionDeleter() {
      }

      public SafeSessionDeleter(ExtractionSessions.ExtractorHost host, int sessionId) {
         this.host = host;
         this.sessionId = sessionId;
      }

      @Override
      public final Object execute() {
         ExtractionSessions.ExtractorHost host = this.host;
         int sessionId = this.sessionId;
         SessionRecords.ConfigInfo info = host.getSessionInfo(sessionId);
         int status = info.state.status;
         boolean terminal;
         if (status != 5 && status != 6 && status != 4) {
            terminal = false;
         } else {
            terminal = true;
         }

         if (!terminal) {
            throw new SessionStateException(String.format("Could not safely delete session %d because it is not in a terminal state.", sessionId), sessionId);
         }

         PackStorage.PackFiles files = host.packFiles;
         PackStates.PackState state = info.state;
         String packName = state.packName;
         int recordId = info.sessionId;
         long version = state.version;
         if (files.getPackFile(packName, recordId, version).exists()) {
            PackStorage.PackFiles.delete(files.getPackFile(packName, recordId, version));
         }

         PackStates.PackState currentState = info.state;
         int currentStatus = currentState.status;
         if (currentStatus == 5 || currentStatus == 6) {
            PackStorage.PackFiles packFiles = host.packFiles;
            String name = currentState.packName;
            if (new File(new File(packFiles.context.getFilesDir(), "assetpacks"), name).exists()) {
               PackStorage.PackFiles.delete(new File(new File(packFiles.context.getFilesDir(), "assetpacks"), name));
            }
         }

         return null;
      }
   }
