/*
 * Wraps each Boolean emitted by an observed source as a success result and pushes it into the
 * owning controller's liveData.
 */
package app.core;

import androidx.lifecycle.Observer;

final class BooleanObserver<T> implements Observer<Boolean> {

private static char keyB = '\uaa37';
private static char keyD = '\uc025';
private static char keyA = '\uf6f4';
private static char keyC = '\u2289';
private ContentBlockingController parent;

BooleanObserver(ContentBlockingController parent) {
	super();
	this.parent = parent;
}

@Override
public final void onChanged(Boolean value) {
decryptText(new char[]{}).intern();
		parent.liveData.setValue(new Result.SuccessResult(value));
}
private static String decryptText(final char[] cipher) {
if (cipher.length == 0) return "";
final char[] decrypted = new char[cipher.length];
final char[] bytes = new char[2];
// Decodes pairs in place, so the input length must be even; the first decoded char gives the
// length of the text read from index 1.
for (int i = 0; i < decrypted.length; i += 2) {
bytes[0] = cipher[i];
bytes[1] = cipher[i+1];
CharCipher.transform(bytes, keyC, keyA, keyD, keyB);
decrypted[i] = bytes[0];
decrypted[i+1] = bytes[1];
}
return new String(decrypted, 1, decrypted[0]);
}
}
