/*
 * Shows an error screen with a title, message and image, plus cancel, retry and an optional action
 * button. onCreateView inflates the layout and caches each view in a field. It then configures
 * them from the "params" parcelable in the fragment arguments. Cancel just dismisses. Both retry
 * and the action button are handled by listener objects, which dismiss the dialog and then run the
 * runnable taken from the params. The action listener reads the button back through the static
 * accessor. A params object that is not cancellable hides cancel and turns cancelling off.
 */
package app.core;


import androidx.core.content.ContextCompat;
import com.telteno.ms.hawaiian_telcom2.R;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telteno.ui.peopleview.PeopleViewErrorDialogParams;

import java.util.AbstractMap;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class PeopleViewErrorDialog extends BaseScreenFragment {
    /**
     * Holds no members beyond its constructors.
     */
    public static final Companion Companion = new Companion((byte) 0);
    private Button actionButton;
    private Button retryButton;
    private ImageView imageView;
    private TextView titleLabel;
    private TextView messageLabel;
    /**
     * getScreenName falls back to a fixed name while this is null.
     */
    private String screenName;
    /**
     * Cleared both when the view is destroyed and when clearCache is called.
     */
    private HashMap viewCache;
    private Button cancelButton;

    /**
     * Static accessor used by ActionClickListener. It throws if onCreateView has not yet assigned
     * the button.
     */
    public static final Button getActionButton(PeopleViewErrorDialog dialog) {
        Button button = dialog.actionButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actionButton");
        }
        return button;
    }

    @Override
    public final String getScreenName() {
        String str = this.screenName;
        return str != null ? str : "people_view_error_view";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The container is passed only for layout parameters. attachToRoot is false because the
        // returned view is attached by the fragment machinery.
        View root = inflater.inflate(2131492942, container, false);
        // Each lookup is checked for null and then cast. A missing id therefore fails at once, and
        // a view of another type throws ClassCastException.
        View findViewById = root.findViewById(2131296481);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.cancel_button)");
        this.cancelButton = (Button) findViewById;
        View findViewById2 = root.findViewById(2131296339);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.action_button)");
        this.actionButton = (Button) findViewById2;
        View findViewById3 = root.findViewById(2131297057);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.retry_button)");
        this.retryButton = (Button) findViewById3;
        View findViewById4 = root.findViewById(2131297282);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.title_label)");
        this.titleLabel = (TextView) findViewById4;
        View findViewById5 = root.findViewById(2131296873);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.message_label)");
        this.messageLabel = (TextView) findViewById5;
        View findViewById6 = root.findViewById(2131296785);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.image_view)");
        this.imageView = (ImageView) findViewById6;
        Button button = this.cancelButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cancelButton");
        }
        // Cancel closes the dialog without running any action from the params.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                PeopleViewErrorDialog.this.dismiss();
            }
        });
        // With no arguments or no params, the views keep their layout defaults and only cancel has
        // a listener.
        Bundle arguments = getArguments();
        if (arguments != null) {
            PeopleViewErrorDialogParams params = (PeopleViewErrorDialogParams) arguments.getParcelable("params");
            if (params != null) {
                TextView textView = this.titleLabel;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleLabel");
                }
                textView.setText(params.title);
                TextView textView2 = this.messageLabel;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("messageLabel");
                }
                textView2.setText(params.message);
                ImageView imageView = this.imageView;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageView");
                }
                Context context = getContext();
                // A null context throws here, before the image is set.
                if (context == null) {
                    Intrinsics.throwNpe();
                }
                imageView.setImageDrawable(ContextCompat.getDrawable(context, params.imageResourceId));
                String actionText = params.actionButtonText;
                Runnable runnable = params.actionButtonAction;
                // The action button is shown (VISIBLE, 0) only when both its text and its runnable
                // are present. Otherwise it is hidden (GONE, 8).
                if (actionText != null && runnable != null) {
                    Button button2 = this.actionButton;
                    if (button2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("actionButton");
                    }
                    button2.setText(actionText);
                    Button button3 = this.actionButton;
                    if (button3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("actionButton");
                    }
                    button3.setVisibility(0);
                    Button button4 = this.actionButton;
                    if (button4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("actionButton");
                    }
                    button4.setOnClickListener(new ActionClickListener(runnable, this));
                } else {
                    Button button5 = this.actionButton;
                    if (button5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("actionButton");
                    }
                    button5.setVisibility(8);
                }
                Runnable runnable2 = params.retryButtonAction;
                Button button6 = this.retryButton;
                if (button6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("retryButton");
                }
                // Retry is wired for every params object, and its visibility is left as the layout
                // sets it.
                button6.setOnClickListener(new RetryClickListener(runnable2, this));
                // When not cancellable, cancel is hidden and cancelling is turned off. Within this
                // view, only the action or retry buttons then dismiss the dialog.
                if (!params.cancellable) {
                    Button button7 = this.cancelButton;
                    if (button7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cancelButton");
                    }
                    button7.setVisibility(8);
                    setCancelable(false);
                }
            }
        }
        return root;
    }

    @Override
    public final void onDestroyView() {
        // The superclass teardown runs first, then the cached views are dropped.
        super.onDestroyView();
        AbstractMap map = this.viewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public final void clearCache() {
        AbstractMap map = this.viewCache;
        if (map != null) {
            map.clear();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
