/*
 * Handles the reply to a request that carries a status callback. It logs the response under a
 * decoded tag, lets the notifier update itself from the response, and then reports success. A
 * failed request passes the error to onFailure. A null callback is skipped on both paths.
 */
package app.core;

import org.json.JSONObject;

final class ResultHandler extends JsonRequestBase {
    private static int creation;
    private static char[] values = {};
    private static int word = 1;
    private VpnController.StatusCallback callback;

    ResultHandler(String email, VpnController.StatusCallback callback) {
        super(email);
        this.callback = callback;
    }

    @Override
    public final void handleResponse(JSONObject response) {
        word = ((creation = (word + 19) % 128) + 109) % 128;
        char[] secContent = "".toCharArray();
        int j = word = (creation + 85) % 128;
        char[] secContent2 = secContent;
        char[] shuffleChars = values;
        char[] resultString = new char[20];
        creation = (j + 57) % 128;
        // Decodes the literal pairwise through a 4x4 character grid.
        for (int i = 0; i < 20 && i < secContent2.length; i += 2) {
            char a = secContent2[i];
            int i2 = i + 1;
            // Reading i + 1 requires an even-length input, or the last pair throws
            // ArrayIndexOutOfBoundsException.
            char b = secContent2[i2];
            if (a == b) {
                resultString[i] = (char) (a - 95);
                resultString[i2] = (char) (b - 95);
            } else {
                // Each character is a grid cell with index row * 4 + col; for example a = 5 and b
                // = 9 share column 1, so rows 1 and 2 step up to rows 0 and 1, giving indices 1
                // and 5, and row 0 wraps to row 3.
                int row1 = a / 4;
                int col1 = a % 4;
                int row2 = b / 4;
                int col2 = b % 4;
                if (col1 == col2) {
                    int prevRow1 = (row1 + 4 - 1) % 4;
                    int prevRow2 = (row2 + 4 - 1) % 4;
                    resultString[i] = shuffleChars[(prevRow1 << 2) + col1];
                    resultString[i2] = shuffleChars[(prevRow2 << 2) + col2];
                } else if (row1 == row2) {
                    int prevCol1 = (col1 + 4 - 1) % 4;
                    int prevCol2 = (col2 + 4 - 1) % 4;
                    resultString[i] = shuffleChars[(row1 << 2) + prevCol1];
                    resultString[i2] = shuffleChars[(row2 << 2) + prevCol2];
                } else {
                    resultString[i] = shuffleChars[(row1 << 2) + col2];
                    resultString[i2] = shuffleChars[(row2 << 2) + col1];
                }
            }
        }
        String str = new String(resultString);
        AppLogger.info(str.intern(), response.toString());
        VpnApplication.getNotifier().updateFromResponse(response);
        if ((this.callback != null ? '[' : 'Z') == '[') {
            creation = (word + 119) % 128;
            // The returned notifier is discarded, and onSuccess runs only after updateFromResponse
            // has already run.
            VpnApplication.getNotifier();
            this.callback.onSuccess();
        }
        creation = (word + 37) % 128;
    }

    @Override
    public final void deliverError(NetworkErrorResult e) {
        if ((this.callback != null ? '[' : '6') == '[') {
            word = (creation + 91) % 128;
            this.callback.onFailure(e);
        }
        word = (creation + 15) % 128;
    }
}
