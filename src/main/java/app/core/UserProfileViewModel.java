package app.core;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;

import androidx.lifecycle.LiveData;

import java.util.Map;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;

public final class UserProfileViewModel extends RequestProcessor {

   private final ProfileSelectionViewModel observeCurrentUserProfileUseCase;
   private final Observer<Result<UserProfileInfo>> profileObserver;
  private static char[] table;
  private static char key;

  static {
     initTable();
  }

   @Override
   public final void execute(Object input) {
      Preconditions2.checkNotNullParameter((Unit)input, "parameters");
      long uptimeMillis = SystemClock.uptimeMillis();
      byte shift = (byte) (72 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
      char[] text = {};
      double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
      decode(shift, text, 32 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)).intern();
      liveData.addSource((LiveData) observeCurrentUserProfileUseCase.liveData, profileObserver);
      observeCurrentUserProfileUseCase.execute(Unit.INSTANCE);
   }

   public UserProfileViewModel(ProfileSelectionViewModel observeCurrentUserProfileUseCase) {
      super();
      Preconditions2.checkNotNullParameter(observeCurrentUserProfileUseCase, "observeCurrentUserProfileUseCase");
      this.observeCurrentUserProfileUseCase = observeCurrentUserProfileUseCase;
     profileObserver = (Observer) new ProfileObserver<>(this);
   }

   @Override
   public final void onCleared() {
      this.observeCurrentUserProfileUseCase.liveData.removeObserver(this.profileObserver);
      super.onCleared();
   }

   public static final MediatorLiveData getLiveData(UserProfileViewModel userProfileViewModel) {
      return userProfileViewModel.liveData;
   }

 static void initTable() {
    table = new char[]{};
    key = '\u0005';
 }

 // Restores a string from char pairs: equal pairs are only shifted back, others are looked up in the table by grid position.
 private static String decode(byte shift, char[] text, int length) {
    if (text.length == 0) return "";
    char[] alphabet = table;
    char offset = key;

    char[] finalstr = new char[length];

    if (length % 2 != 0) {
       length--;
       finalstr[length] = (char) (text[length] - shift);
    }

    if (length > 1) {
       int idx = 0;
       while (idx < length) {
          char first = text[idx];
          char second = text[idx + 1];
          if (first == second) {
             finalstr[idx] = (char) (first - shift);
             finalstr[idx + 1] = (char) (second - shift);
             idx += 2;
             continue;
          }
          int rowA = GridCipher.rowOf(first, offset);
          int colA = GridCipher.colOf(first, offset);
          int rowB = GridCipher.rowOf(second, offset);
          int colB = GridCipher.colOf(second, offset);
          if (colA != colB) {
             if (rowA == rowB) {
                int shiftedColA = GridCipher.shift(colA, offset);
                int shiftedColB = GridCipher.shift(colB, offset);
                finalstr[idx] = alphabet[GridCipher.cellIndex(rowA, shiftedColA, offset)];
                finalstr[idx + 1] = alphabet[GridCipher.cellIndex(rowB, shiftedColB, offset)];
             } else {
                finalstr[idx] = alphabet[GridCipher.cellIndex(rowA, colB, offset)];
                finalstr[idx + 1] = alphabet[GridCipher.cellIndex(rowB, colA, offset)];
             }
             idx += 2;
             continue;
          }
          int shiftedRowA = GridCipher.shift(rowA, offset);
          int shiftedRowB = GridCipher.shift(rowB, offset);
          finalstr[idx] = alphabet[GridCipher.cellIndex(shiftedRowA, colA, offset)];
          finalstr[idx + 1] = alphabet[GridCipher.cellIndex(shiftedRowB, colB, offset)];
          idx += 2;
       }
    }
    return new String(finalstr);
}

}
