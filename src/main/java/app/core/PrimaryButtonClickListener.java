/*
 * Handles the error dialog's action button: builds an intent with the stored action, adds any
 * saved data URI, starts it from the dialog, then dismisses the dialog.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

final class PrimaryButtonClickListener implements View.OnClickListener {
    private String intentAction;
    private ErrorDialog dialog;
    private Bundle arguments;

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(this.intentAction);
        // setFlags replaces all existing intent flags with this single value rather than adding to
        // them.
        intent.setFlags(268435456);
        // An absent key yields null, and the intent is then sent without data.
        String data = this.arguments.getString("primary_button_intent_data_key", null);
        if (data != null) {
            intent.setData(Uri.parse(data));
        }

        this.dialog.startActivity(intent);
        this.dialog.dismiss();
    }

    PrimaryButtonClickListener(String intentAction, ErrorDialog dialog, Bundle arguments) {
        this.intentAction = intentAction;
        this.dialog = dialog;
        this.arguments = arguments;
    }
}
