/*
 * Full-screen notice shown when an app is blocked, drawing a background picture, reason text and
 * description from a shared view model and closing when OK is pressed. onCreate binds the views,
 * then observes three LiveData values so every change in the view model redraws the screen.
 * handleIntent, run from onCreate and again from onNewIntent when the running instance is reused,
 * reads a block reason from the intent extras and pushes it into the view model, which triggers
 * the image observer. The static getters let the listeners reach the views and throw if read
 * before binding.
 */
package com.telteno.ui.block;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import kotlin.NoWhenBranchMatchedException;

import app.core.AppControlStatusViewModel;
import kotlin.jvm.internal.Reflection;
import app.core.Navigator;
import app.core.Preconditions2;
import androidx.core.content.ContextCompat;

public final class BlockActivity extends AppCompatActivity {

    private ImageView backgroundImage;
    private TextView reasonLabel;
    private TextView descriptionLabel;
    private AppControlStatusViewModel viewModel;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492892);
        // The view model is resolved through the dependency-injection extension tied to this
        // activity's lifecycle, with no qualifier and no parameters.
        this.viewModel = (AppControlStatusViewModel) org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(this, Reflection.getOrCreateKotlinClass(AppControlStatusViewModel.class), (org.koin.core.qualifier.Qualifier) null, (kotlin.jvm.functions.Function0) null);
        View findViewById = findViewById(R.id.background_image);
        // Each lookup is checked for null and throws with the lookup expression as its message if
        // the layout lacks that view.
        Preconditions2.checkNotNullExpressionValue(findViewById, "findViewById(R.id.background_image)");
        this.backgroundImage = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.reason_label);
        Preconditions2.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.reason_label)");
        this.reasonLabel = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.description_label);
        Preconditions2.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.description_label)");
        this.descriptionLabel = (TextView) findViewById3;
        Preconditions2.checkNotNullExpressionValue(findViewById(R.id.ok_button), "findViewById(R.id.ok_button)");
        AppControlStatusViewModel appControlStatusViewModel = this.viewModel;
        // Throws an uninitialized-property exception only if the lookup above returned null; the
        // same check guards each later use of viewModel.
        if (appControlStatusViewModel == null) {
            Preconditions2.throwUninitializedPropertyAccessException("viewModel");
        }
        appControlStatusViewModel.blockReasonLiveData.observe((LifecycleOwner) this, (Observer) new Observer<Navigator.BlockReason>() {
            @Override
            public final void onChanged(Navigator.BlockReason blockReason) {
                Drawable drawable;
                ImageView backgroundImage = BlockActivity.getBackgroundImage(BlockActivity.this);
                Context context = (Context) BlockActivity.this;
                if (blockReason != null) {
                    // Each of the three reasons selects its own drawable; any other value, or a
                    // null reason, throws NoWhenBranchMatchedException, so the view model must
                    // never publish null here.
                    switch (blockReason) {
                        case BED_TIME:
                            drawable = ContextCompat.getDrawable(context, 2131230912);
                            break;
                        case BLOCKED_APP:
                            drawable = ContextCompat.getDrawable(context, 2131230911);
                            break;
                        case TIME_LIMIT:
                            drawable = ContextCompat.getDrawable(context, 2131230913);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    backgroundImage.setImageDrawable(drawable);
                    return;
                }
                throw new NoWhenBranchMatchedException();
            }
        });
        AppControlStatusViewModel appControlStatusViewModel2 = this.viewModel;
        if (appControlStatusViewModel2 == null) {
            Preconditions2.throwUninitializedPropertyAccessException("viewModel");
        }
        appControlStatusViewModel2.reasonText.observe((LifecycleOwner) this, (Observer) new Observer<String>() {
            @Override
            public final void onChanged(String str) {
                // Runs for each new reasonText value; the description label is fed the same way by
                // its own observer below.
                BlockActivity.getReasonLabel(BlockActivity.this).setText(str);
            }
        });
        AppControlStatusViewModel appControlStatusViewModel3 = this.viewModel;
        if (appControlStatusViewModel3 == null) {
            Preconditions2.throwUninitializedPropertyAccessException("viewModel");
        }
        appControlStatusViewModel3.descriptionText.observe((LifecycleOwner) this, (Observer) new Observer<String>() {
            @Override
            public final void onChanged(String str) {
                BlockActivity.getDescriptionLabel(BlockActivity.this).setText(str);
            }
        });
        View findViewById4 = findViewById(R.id.ok_button);
        Preconditions2.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.ok_button)");
        Button button = (Button) findViewById4;
        if (button == null) {
            Preconditions2.throwUninitializedPropertyAccessException("okButton");
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // OK just finishes this activity, leaving the view model state as it was.
                BlockActivity.this.finish();
            }
        });
        // Runs after the observers are attached, so the reason taken from the launching intent
        // reaches the bound views once LiveData delivers it on start.
        handleIntent(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance takes the new reason the same way, replacing the one on screen.
        handleIntent(intent);
    }

    private final void handleIntent(Intent intent) {
        Bundle bundle;
        // A null intent or one without extras leaves the current state untouched.
        if (intent != null) {
            bundle = intent.getExtras();
        } else {
            bundle = null;
        }
        if (bundle != null) {
            Object obj = bundle.get("BlockActivityTypeExtraKey");
            // A value under the key that is missing or of another type is ignored without error.
            if (obj instanceof Navigator.BlockReason) {
                AppControlStatusViewModel appControlStatusViewModel = this.viewModel;
                if (appControlStatusViewModel == null) {
                    Preconditions2.throwUninitializedPropertyAccessException("viewModel");
                }
                Navigator.BlockReason blockReason = (Navigator.BlockReason) obj;
                Preconditions2.checkNotNullParameter(blockReason, "type");
                // Stores the reason in the view model and publishes it to the image observer, then
                // calls updateTexts.
                appControlStatusViewModel.blockReason = blockReason;
                appControlStatusViewModel.blockReasonLiveData.setValue(blockReason);
                appControlStatusViewModel.updateTexts();
            }
        }
    }

    /**
     * Accessor used by the description observer; throws an uninitialized-property exception if
     * called before onCreate bound the label.
     */
    public static final TextView getDescriptionLabel(BlockActivity blockActivity) {
        TextView textView = blockActivity.descriptionLabel;
        if (textView == null) {
            Preconditions2.throwUninitializedPropertyAccessException("descriptionLabel");
        }
        return textView;
    }

    /**
     * Same guard for the reason label, used by the reasonText observer.
     */
    public static final TextView getReasonLabel(BlockActivity blockActivity) {
        TextView textView = blockActivity.reasonLabel;
        if (textView == null) {
            Preconditions2.throwUninitializedPropertyAccessException("reasonLabel");
        }
        return textView;
    }

    /**
     * Same guard for the background image, read on each blockReason change.
     */
    public static final ImageView getBackgroundImage(BlockActivity blockActivity) {
        ImageView imageView = blockActivity.backgroundImage;
        if (imageView == null) {
            Preconditions2.throwUninitializedPropertyAccessException("backgroundImage");
        }
        return imageView;
    }
}
