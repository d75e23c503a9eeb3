/*
 * Holds one file for a removal screen on top of RemoveFilesViewModel, plus whether antivirus is
 * active. The constructor maps the toggle use case's result LiveData through ActiveStateMapper
 * into avActive, then calls process(Unit) on that use case. The remove action records a tracking
 * event and passes the file in pendingFile to the inherited removeFile.
 */
package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.antivirus.InfectedFile;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InfectedFileViewModel extends RemoveFilesViewModel {
   private final TelemetryReporter tracking;
   final LiveData<Boolean> avActive;
   final MutableLiveData<String> message;
   final MutableLiveData<InfectedFile> pendingFile;
   // The names the infection details screen (InfectionDetailsFragment) reads.
   final LiveData<Boolean> removeEnabled;
   final MutableLiveData<InfectedFile> selectedFile;
   final MutableLiveData<String> displayName;

   // Checks a constructor argument before it is passed to the superclass.
   private static <T> T checkedArg(T value, String name) {
      Preconditions2.checkNotNullParameter(value, name);
      return value;
   }

   public InfectedFileViewModel(RemoveInfectedFilesUseCase removeInfectedFilesUseCase, RequestDeletePermissionUseCase requestDeletePermissionUseCase, AntiVirusToggleAction observeAVActiveUseCase, TelemetryReporter tracking) {
      // Statements cannot come before the super call, so the two use cases are null-checked
      // through checkedArg inside its arguments.
      super(checkedArg(removeInfectedFilesUseCase, "removeInfectedFilesUseCase"), checkedArg(requestDeletePermissionUseCase, "requestDeletePermissionUseCase"));
      Preconditions2.checkNotNullParameter(observeAVActiveUseCase, "observeAVActiveUseCase");
      Preconditions2.checkNotNullParameter(tracking, "tracking");
      this.tracking = tracking;
      this.pendingFile = new MutableLiveData();
      this.message = new MutableLiveData();
      // The mapping is attached to the result LiveData before process is called below.
      LiveData source = (LiveData)observeAVActiveUseCase.result;
      ActiveStateMapper mapper = ActiveStateMapper.INSTANCE;
      this.avActive = LiveDataExtensionsKt.map(source, (Function1)mapper);
      observeAVActiveUseCase.process(Unit.INSTANCE);
      // These share the same objects rather than copies: setting pendingFile is what selectedFile
      // then returns, and likewise for message and displayName.
      this.removeEnabled = this.avActive;
      this.selectedFile = this.pendingFile;
      this.displayName = this.message;
   }

   /** The screen's Remove button. */
   public final void removeFiles() {
      onRemoveClick();
   }


   public final void onRemoveClick() {
      // The event is recorded on every click, even when no file is pending.
      this.tracking.trackEvent("av_scan_infection_details_view", "av_infection_detail_remove_action", null, null, false);
      Object current = this.pendingFile.getValue();

      InfectedFile file = (InfectedFile)current;
      // With no pending file the click ends after the tracking event.
      if (file != null) {
         this.removeFile(file);
      }

   }
}
