/*
 * Base for tasks that map a P to an R and report the outcome as a Result. Subclasses implement
 * execute(P); post wraps that call in a Function0 run on TaskExecutorHolder.background and posts a
 * SuccessResult or ErrorResult into the caller's MutableLiveData. launch, execute(P, result) and
 * invoke(P, result) all go through post, while invoke(P) and runSync call execute on the caller's
 * thread and return the Result directly. Neither path lets an exception from execute escape. Two
 * private helpers rebuild strings from char arrays or from the static textBytes and textShorts
 * tables.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;

import androidx.lifecycle.LiveData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class LiveTaskRunner<P, R> {
  private static final int TEXT_OFFSET = 55;
  private static final int TEXT_BASE = -1312156478;
  private static final int TEXT_INDEX = -882599503;
  private static final int TASK_TEXT_SHIFT = 78;
  private static byte[] textBytes = new byte[]{};
  private static short[] textShorts;

  private final TaskExecutorHolder executor = TaskExecutorHolder.INSTANCE;

  /**
   * Whatever this throws is caught by post or runSync and turned into an ErrorResult.
   */
  public abstract R execute(P parameters);

  /**
   * Only result is checked for null; parameters goes to execute unchanged, so a subclass must
   * accept null if callers pass it.
   */
  public final void post(P parameters, MutableLiveData<Result<R>> result) {
    Intrinsics.checkNotNull(result, "result");

    try {
      Function0<Unit> task = new Function0<Unit>() {
        @Override public final Unit invoke() {
          try {
            R data = execute(parameters);
            // postValue may be called off the main thread; LiveData hands the value to observers
            // on the main thread, and posts made in quick succession can merge into the last one.
            result.postValue(new Result.SuccessResult<R>(data));
          } catch (Exception e) {
            decodeTaskText(7 - (KeyEvent.getMaxKeyCode() >> 16), false,
                (android.os.Process.myTid() >> 22) + 3, TextUtils.getCapsMode("", 0, 0) + 175,
                new char[]{}).intern();
            result.postValue(new Result.ErrorResult<R>(e));
          }
          return Unit.INSTANCE;
        }
      };

      Intrinsics.checkNotNull(task, "task");
      TaskExecutorHolder.background.execute(task);
    } catch (Exception e) {
      float firstSign = TypedValue.complexToFloat(0);
      float secondSign = TypedValue.complexToFloat(0);
      decodeText((short) (77 - AndroidCharacter.getMirror('0')),
          Color.argb(0, 0, 0, 0) + 1312156563,
          (byte) (61 - (firstSign > 0.0F ? 1 : firstSign == 0.0F ? 0 : -1)),
          TextUtils.indexOf("", "", 0, 0) - 56,
          (secondSign > 0.0F ? 1 : secondSign == 0.0F ? 0 : -1) + 882599503).intern();
      result.postValue(new Result.ErrorResult<R>(e));
    }
  }

  /** Runs the task on the calling thread and returns its result. */
  public Result<R> invoke(P parameters) {
    // Exceptions are returned inside the Result, never thrown.
    return runSync(parameters);
  }

  /** Runs the task in the background and posts its result to the given LiveData. */
  public final void execute(P parameters, MutableLiveData<Result<R>> result) {
    post(parameters, result);
  }

  /** The same, under the name some view models call it (BrowserStatusViewModel). */
  public final void invoke(P parameters, MutableLiveData<Result<R>> result) {
    post(parameters, result);
  }

  public final LiveData<Result<R>> launch(P parameters) {
    // Each call gets its own LiveData, so observers of one launch never see another run's result.
    MutableLiveData<Result<R>> result = new MutableLiveData<Result<R>>();
    post(parameters, result);
    return result;
  }

  public final Result<R> runSync(P parameters) {
    try {
      R data = execute(parameters);
      return new Result.SuccessResult<R>(data);
    } catch (Exception e) {
      return new Result.ErrorResult<R>(e);
    }
  }

  // Rebuilds an encoded string from the given characters: shifts, rotates and optionally reverses them.
  private static String decodeTaskText(int length, boolean reverse, int rotation, int add, char[] data) {
    char[] chars = new char[length];
    // Positions past data.length stay zero; each copied char gets add minus TASK_TEXT_SHIFT, for
    // example 65 with add 175 gives 65 + 175 - 78 = 162.
    for (int i = 0; i < length && i < data.length; i++) {
      chars[i] = (char) (data[i] + add);
      chars[i] -= TASK_TEXT_SHIFT;
    }
    if (rotation > 0) {
      char[] copy = new char[length];
      System.arraycopy(chars, 0, copy, 0, length);
      // Same left rotation as elsewhere: the first rotation chars move to the end, and rotation
      // must not exceed length.
      System.arraycopy(copy, 0, chars, length - rotation, rotation);
      System.arraycopy(copy, rotation, chars, 0, length - rotation);
    }
    if (reverse) {
      char[] reversed = new char[length];
      for (int i = 0; i < length; i++) {
        reversed[i] = chars[length - i - 1];
      }
      chars = reversed;
    }
    return new String(chars);
  }

  // Rebuilds an encoded string from the shared text table, each character derived from the previous one.
  private static String decodeText(short step, int start, byte mask, int size, int offset) {
    StringBuilder builder = new StringBuilder();
    // Size is offset by TEXT_OFFSET, so a size of -56 yields -1, the value that reads the length
    // from the table instead.
    int length = size + TEXT_OFFSET;
    boolean lengthFromTable = length == -1 && textBytes.length > 0;
    if (lengthFromTable) {
      if (textBytes != null) {
        length = (byte) (textBytes[TEXT_INDEX + offset] + TEXT_OFFSET);
      } else {
        length = (short) (textShorts[TEXT_INDEX + offset] + TEXT_OFFSET);
      }
    }
    if (length > 0) {
      // Starts at the last table entry of the slice and walks backwards, one entry per char after
      // the first.
      int position = offset + length - 2 + TEXT_INDEX + (lengthFromTable ? 1 : 0);
      // The first char is start + TEXT_BASE, wrapped to 16 bits by the cast.
      char current = (char) (start + TEXT_BASE);
      builder.append(current);
      for (int count = 1; count < length; count++) {
        short delta;
        if (textBytes != null) {
          delta = (byte) (textBytes[position] + step);
        } else {
          delta = (short) (textShorts[position] + step);
        }
        position--;
        // Each char adds (table value + step) XOR mask to the previous one; for example previous
        // 100, table value 3, step 2 and mask 1 give 100 + (5 ^ 1) = 104.
        current += delta ^ mask;
        builder.append(current);
      }
    }
    return builder.toString();
  }
}
