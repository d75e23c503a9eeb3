/*
 * Shows a dialog screen with a block of HTML text and one button that closes it. The caller puts
 * the string resource id of the text in the arguments under DefaultMarker.LearnMoreTextIdKey;
 * onCreateView inflates the layout, makes the dialog window transparent and title-less, renders
 * the text with links through DisplayFormatter, and wires the button to dismiss.
 */
package app.core;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.util.AbstractMap;
import java.util.HashMap;

public final class LearnMoreFragment extends BaseScreenFragment {
    public static final DefaultMarker MARKER = new DefaultMarker((byte) 0);
    private HashMap cache;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preconditions2.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131492945, container, false);
        Dialog dialog = getDialog();
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows; both
        // window steps are skipped when there is no dialog or window.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable((Drawable) new ColorDrawable(0));
            }
        }

        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                // 1 is Window.FEATURE_NO_TITLE, which removes the title bar; a window feature must
                // be requested before the dialog's content is set.
                window2.requestFeature(1);
            }
        }

        // Without arguments the text view keeps whatever the layout gives it.
        Bundle args = getArguments();
        if (args != null) {
            int helpTextResId = args.getInt("LearnMoreTextIdKey");
            TextView textView = (TextView) view.findViewById(2131296836);
            Preconditions2.checkNotNullExpressionValue(textView, "textView");
            String contextString = getString(helpTextResId);
            Preconditions2.checkNotNullExpressionValue(contextString, "getString(textId)");
            DisplayFormatter.setHtmlWithLinks(textView, contextString, null);
        }

        ((Button) view.findViewById(2131296512)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                LearnMoreFragment.this.dismiss();
            }
        });
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        AbstractMap map = this.cache;
        if (map != null) map.clear();
    }

    @Override
    public final String getScreenName() {
        return "learn_more_view";
    }

    @Override
    public final void clearCache() {
        AbstractMap map = this.cache;
        if (map != null) map.clear();
    }

    /**
     * Holds the argument key; MARKER is the single instance created here, and the byte constructor
     * only delegates to the private one.
     */
    public static final class DefaultMarker {
        /** Argument: the string resource id of the text the dialog shows. */
        public static final String LearnMoreTextIdKey = "LearnMoreTextIdKey";

        private DefaultMarker() {
        }

        public DefaultMarker(byte marker) {
            this();
        }
    }
}
