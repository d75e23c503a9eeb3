/*
 * Shows an error screen whose title, description, numbered steps, action button and icon all come
 * from the Bundle built by Companion.newInstance, with the same string keys on both sides.
 * onCreateView binds the views, makes cancel dismiss, then fills each part only when its argument
 * is present. The action button hands its target and the whole Bundle to
 * PrimaryButtonClickListener, which starts an activity and then dismisses. Each dismissal runs the
 * lazily built view model's notification use case with the value 17. Until onCreateView reads the
 * tracking id at its very end, getScreenName returns "error_view".
 */
package app.core;

import com.telteno.ms.hawaiian_telcom2.R;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import kotlin.Lazy;
import app.core.SynchronizedLazyImpl;
import kotlin.jvm.functions.Function0;
import org.koin.core.qualifier.Qualifier;

public class ErrorDialog extends BaseScreenFragment {
    @Override
    public final String getScreenName() {
        return trackingId != null ? trackingId : "error_view";
    }

    private Button cancelButton, primaryButton;
    private LinearLayout stepsContainer;
    private TextView titleView, descriptionView;
    private ImageView iconView;
    private String trackingId;
    /**
     * Built only through getValue, which onDismiss first reaches; the initializer gets this
     * fragment, a null qualifier and no parameter function.
     */
    private final Lazy viewModel = new SynchronizedLazyImpl<>((Function0) new ErrorDialogViewModelInitializer(this, (Qualifier) null, (Function0) null));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.error_view, container, false);

        View child = view.findViewById(R.id.cancel_button);
        Preconditions2.checkNotNullExpressionValue(child, "view.findViewById(R.id.cancel_button)");
        this.cancelButton = (Button) child;
        child = view.findViewById(R.id.primary_button);
        Preconditions2.checkNotNullExpressionValue(child, "view.findViewById(R.id.primary_button)");
        this.primaryButton = (Button) child;
        child = view.findViewById(R.id.error_title);
        Preconditions2.checkNotNullExpressionValue(child, "view.findViewById(R.id.error_title)");
        this.titleView = (TextView) child;
        child = view.findViewById(R.id.error_description);
        Preconditions2.checkNotNullExpressionValue(child, "view.findViewById(R.id.error_description)");
        this.descriptionView = (TextView) child;
        child = view.findViewById(R.id.steps_container);
        Preconditions2.checkNotNullExpressionValue(child, "view.findViewById(R.id.steps_container)");
        this.stepsContainer = (LinearLayout) child;
        child = view.findViewById(R.id.error_icon);
        Preconditions2.checkNotNullExpressionValue(child, "view.findViewById(R.id.error_icon)");
        this.iconView = (ImageView) child;

        // Dismissing here still passes through onDismiss, so the notification use case runs for
        // cancel as well.
        cancelButton.setOnClickListener((View it) -> {
            this.dismiss();
        });

        ArrayList<String> steps;
        Bundle arguments = getArguments();
        // With no arguments nothing is filled and trackingId stays null, so the screen name
        // remains "error_view".
        if (arguments != null) {
            String title = arguments.getString("title_key");
            // A missing title or description leaves whatever text the layout already holds.
            if (title != null) {
                titleView.setText(title);
            }

            String description = arguments.getString("description_key");
            if (description != null) {
                descriptionView.setText(description);
            }

            String buttonText = arguments.getString("primary_button_text_key");
            String buttonIntent = arguments.getString("primary_button_intent_target_key");
            // Both values are needed; if either is missing the button keeps the visibility and
            // text the layout gives it.
            if (buttonText != null && buttonIntent != null) {
                this.primaryButton.setText(buttonText);
                this.primaryButton.setVisibility(View.VISIBLE);
                // The listener keeps the same arguments Bundle so it can read the optional intent
                // data only when clicked.
                this.primaryButton.setOnClickListener(new PrimaryButtonClickListener(buttonIntent, this, arguments));
            }

            steps = arguments.getStringArrayList("steps_list_key");
            if (steps != null) {
                // A missing or empty list leaves the steps container as the layout sets it.
                if (!steps.isEmpty()) {
                    this.stepsContainer.setVisibility(View.VISIBLE);

                    int index = 0;
                    for (Iterator<String> iterator = steps.iterator(); iterator.hasNext(); ) {
                        Object item = iterator.next();
                        // Labels are 1-based: a two-item list gets rows labelled "1" and "2".
                        int position = index + 1;
                        // index can only turn negative if the count wraps past Integer.MAX_VALUE.
                        if (index < 0) {
                            throw new ArithmeticException("Index overflow has happened.");
                        }

                        String stepText = (String) item;

                        LayoutInflater layoutInflater = this.getLayoutInflater();
                        Preconditions2.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
                        // The container is given as parent only for layout params; addView below
                        // attaches each row, in list order.
                        View errorLayout = layoutInflater.inflate(R.layout.view_error_step, (ViewGroup)this.stepsContainer, false);

                        TextView stepLabel = errorLayout.findViewById(R.id.step_label);
                        Preconditions2.checkNotNullExpressionValue(stepLabel, "stepLabel");

                        stepLabel.setText(String.valueOf(position));
                        TextView errorStep = errorLayout.findViewById(R.id.error_step);
                        Preconditions2.checkNotNullExpressionValue(errorStep, "errorStep");
                        errorStep.setText(stepText);
                        this.stepsContainer.addView(errorLayout);
                        index = position;
                    }
                }
            }

            // -1 stands for an absent key, because newInstance writes this key only for a non-null
            // iconResId; in that case the icon is hidden.
            int iconResId = arguments.getInt("icon_resource_id", -1);
            if (iconResId != -1) {
                this.iconView.setImageResource(iconResId);
                this.iconView.setVisibility(View.VISIBLE);
            } else {
                this.iconView.setVisibility(View.GONE);
            }
            // Read after the views are filled; from here on getScreenName returns it, or
            // "error_view" if the key was absent.
            this.trackingId = arguments.getString("tracking_id_key");
        }

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Preconditions2.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        ((ErrorDialogViewModel)this.viewModel.getValue()).removeNotificationUseCase.invoke(Integer.valueOf(17));
    }

    private HashMap viewCache;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        // Each set bit of mask lets the matching optional argument fall back to null.
        public static Bundle newInstance(String title, String description, String trackingId, ArrayList stepsList, String primaryButtonText, String primaryButtonIntentTarget, Uri primaryButtonIntentData, Integer iconResId, int mask) {
            // Bit 8 clears stepsList, 16 the button text, 32 the intent target, 64 the intent data
            // and 128 the icon; mask 136 (8 + 128) drops the steps and the icon, so the dialog
            // hides its icon.
            return newInstance(title, description, trackingId, (mask & 8) != 0 ? (ArrayList<String>) null : stepsList, (mask & 16) != 0 ? (String) null : primaryButtonText, (mask & 32) != 0 ? (String)null : primaryButtonIntentTarget, (mask & 64) != 0 ? (Uri) null : primaryButtonIntentData, (mask & 128) != 0 ? (Integer)null : iconResId);
        }

        /**
         * Title, description and trackingId are never masked and are checked for null; the
         * remaining values may be null.
         */
        private static Bundle newInstance(String title, String description, String trackingId, ArrayList<String> stepsList, String primaryButtonText, String primaryButtonIntentTarget, Uri primaryButtonIntentData, Integer iconResId) {
            Preconditions2.checkNotNullParameter(title, "title");
            Preconditions2.checkNotNullParameter(description, "description");
            Preconditions2.checkNotNullParameter(trackingId, "trackingId");
            Bundle bundle = new Bundle();
            bundle.putString("title_key", title);
            bundle.putString("description_key", description);
            bundle.putString("tracking_id_key", trackingId);
            // Null steps, button text or target are stored as null values, which onCreateView
            // reads back as null and skips.
            bundle.putStringArrayList("steps_list_key", stepsList);
            bundle.putString("primary_button_text_key", primaryButtonText);
            bundle.putString("primary_button_intent_target_key", primaryButtonIntentTarget);
            // The Uri is kept as its string form; PrimaryButtonClickListener parses it back on
            // click.
            if (primaryButtonIntentData != null) {
                bundle.putString("primary_button_intent_data_key", primaryButtonIntentData.toString());
            }

            if (iconResId != null) {
                int resId = iconResId;
                bundle.putInt("icon_resource_id", resId);
            }

            return bundle;
        }


        private Companion() {
        }
    }

    @Override
    public void onDestroyView() {
        // The cache is emptied after the view hierarchy is torn down so that its entries do not
        // outlive the views.
        super.onDestroyView();
        AbstractMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Same clearing as onDestroyView, callable whenever the cached views should be dropped.
     */
    public final void clearViewCache() {
        AbstractMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }
}
