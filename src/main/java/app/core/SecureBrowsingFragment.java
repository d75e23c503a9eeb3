/*
 * Builds the secure-browsing status screen: it inflates a layout, fills several labels with text
 * formatted around a browser name, and binds three LiveData streams from a lazily resolved
 * BrowserStatusViewModel to the views. The view model is created on the first getValue through a
 * synchronized lazy, so onCreateView, the click listeners and onResume all share one instance.
 * Every observer is registered with the view lifecycle owner, so it stops with the view. The
 * static accessors let the anonymous listeners reach the view model and the two block-count labels
 * after onCreateView has returned.
 */
package app.core;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.telteno.ms.hawaiian_telcom2.R;

import java.util.HashMap;
import kotlin.Lazy;
import app.core.SynchronizedLazyImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.qualifier.Qualifier;

public final class SecureBrowsingFragment extends StatusDetailFragment {

  private TextView blockCountLabel;
  private TextView blockDescriptionLabel;
  /**
   * Resolved once on the first getValue; later reads from getViewModel and onResume return the
   * same instance.
   */
  private final Lazy viewModel;
  private HashMap cache;

  public SecureBrowsingFragment() {
    Qualifier qualifier = null;
    Function0 parameters = null;
    // The tracking dependency is set up lazily but its holder is never kept
    Function0 trackingInitializer = new ComponentInitializer(this, qualifier, parameters);
    Intrinsics.checkNotNullParameter(trackingInitializer, "initializer");
    new SynchronizedLazyImpl<>(trackingInitializer);
    // This is a Koin lookup with no qualifier or parameters, put off until viewModel.getValue is
    // first called.
    Function0 viewModelInitializer = new BrowserStatusViewModelInitializer(this, qualifier, parameters);
    Intrinsics.checkNotNullParameter(viewModelInitializer, "initializer");
    this.viewModel = (Lazy) new SynchronizedLazyImpl<>(viewModelInitializer);
  }

  @Override
  public CharSequence getTitle() {
    CharSequence charSequence;

    CharSequence result;

    Context context;

    context = this.getContext();

    // When getContext returns null, meaning the fragment has no host, the title is an empty string
    // rather than null.
    if (context != null)
    {
      result = "Secure Browsing";
    }
    else
    {
      result = "";
    }

    charSequence = result;

    return charSequence;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    // The layout is inflated without attaching it to container, because the fragment framework
    // adds the returned view itself.
    View view = inflater.inflate(2131492984, container, false);

    Context context = this.getContext();
    String browserName;
    // browserName stays null when there is no context or resources, and that null is then passed
    // as the format argument to every formatted string below.
    if (context != null) {
      Resources resources = context.getResources();
      if (resources != null) {
        browserName = "Northwind Navigator";
      } else {
        browserName = null;
      }
    } else {
      browserName = null;
    }

    // This copy exists so the anonymous observer can capture it, because Java requires captured
    // locals to be effectively final.
    final String finalBrowserName;
    final TextView label = view.findViewById(2131297110);

    LiveData secureBrowsingLiveData = ((BrowserStatusViewModel)this.viewModel.getValue()).anyBrowser;

    LifecycleOwner owner = this.getViewLifecycleOwner();

    // The listeners below capture this alias to reach the fragment's context and its static
    // accessors.
    final SecureBrowsingFragment fragment = this;

    finalBrowserName = browserName;



    // Registering with the view lifecycle owner rather than the fragment keeps this observer from
    // outliving the view whose label it writes to.
    secureBrowsingLiveData.observe(owner, (Observer) (new Observer() {

      @Override
      public void onChanged(Object value) {
        // areEqual against true treats null the same as false, so a null value shows the
        // per-browser message.
        boolean isSecure = Intrinsics.areEqual(value, true);
        // text stays null if the context is gone by the time a value arrives, and setText(null)
        // then leaves the label empty.
        String text = null;
        if (isSecure) {
          TextView statusLabel = label;
          Intrinsics.checkExpressionValueIsNotNull(statusLabel, "secureBrowsingStatusLabel");

          Context context = fragment.getContext();
          if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
              text = "Your browsing is secured on all browsers";
            }
          }

          statusLabel.setText(text);
        } else {
          TextView statusLabel = label;
          Intrinsics.checkExpressionValueIsNotNull(statusLabel, "secureBrowsingStatusLabel");

          Context context = fragment.getContext();

          if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {

              // The non-secure message is formatted with the browser name captured at view
              // creation, not looked up again.
              text = resources.getString(2131886583, finalBrowserName);
            }
          }

          statusLabel.setText(text);
        }
      }
    }));
    TextView setAsDefaultLabel = view.findViewById(2131297123);
    Intrinsics.checkExpressionValueIsNotNull(setAsDefaultLabel, "setAsDefaultLabel");
    context = this.getContext();
    String text;
    if (context != null) {
      Resources resources = context.getResources();
      if (resources != null) {
        // The label text is formatted once here and never refreshed by the observers.
        text = resources.getString(2131886240, browserName);
      } else {
        text = null;
      }
    } else {
      text = null;
    }

    setAsDefaultLabel.setText(text);
    ViewGroup setAsDefaultCard = (ViewGroup)view.findViewById(2131297121);

    // The card and spacer go to one observer together, so defaultBrowser drives the visibility of
    // both.
    View setAsDefaultSpacer = view.findViewById(R.id.set_as_default_card_spacer);

    ((BrowserStatusViewModel)this.viewModel.getValue()).defaultBrowser.observe(owner, (Observer)(new  DefaultCardVisibilityObserver(setAsDefaultCard, setAsDefaultSpacer)));
    Intrinsics.checkExpressionValueIsNotNull(setAsDefaultCard, "setAsDefaultCard");
    // The same drawable is loaded twice, once as the ripple content and once as its mask, so the
    // ripple stays inside the card's shape.
    Drawable contentDrawable = ContextCompat.getDrawable(setAsDefaultCard.getContext(), 2131231113);

    Drawable maskDrawable = ContextCompat.getDrawable(setAsDefaultCard.getContext(), 2131231113);

    // -7829368 is the signed int form of 0xFF888888, an opaque gray used as the ripple color.
    setAsDefaultCard.setBackground((Drawable)(new RippleDrawable(ColorStateList.valueOf(-7829368), contentDrawable, maskDrawable)));
    setAsDefaultCard.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
      @Override
      public void onClick(View it) {
        // Each tap launches the set-default-browser use case, with Unit as its only input.
        SecureBrowsingFragment.getViewModel(fragment).setDefaultBrowserUseCase.launch(Unit.INSTANCE);
      }
    }));

    View labelView = view.findViewById(2131297170);

    Intrinsics.checkExpressionValueIsNotNull(labelView, "view.findViewById(R.id.sites_blocked_label)");

    // These labels are kept in fields because the blockCount observer writes to them later through
    // the static getters.
    this.blockCountLabel = (TextView)labelView;
    labelView = view.findViewById(2131297169);
    Intrinsics.checkExpressionValueIsNotNull(labelView, "view.findViewById(R.id.s\u2026locked_description_label)");
    this.blockDescriptionLabel = (TextView)labelView;

    ((BrowserStatusViewModel)this.viewModel.getValue()).blockCount.observe(owner, (Observer)(new Observer() {
      @Override
      public void onChanged(Object value) {
        // A null count is ignored, so both labels keep their previous text.
        Long count = (Long)value;
        if (count != null) {
          SecureBrowsingFragment.getBlockCountLabel(fragment).setText((CharSequence)String.valueOf(count.longValue()));
          TextView descriptionLabel = SecureBrowsingFragment.getBlockDescriptionLabel(fragment);
          Context context = fragment.getContext();
          CharSequence quantityText = null;
          if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
              // The count is narrowed to int because getQuantityText takes an int when it chooses
              // the plural form.
              quantityText = resources.getQuantityText(2131755014, (int) count.longValue());
            }
          }

          descriptionLabel.setText(quantityText);
        }
      }


    }));
    TextView paymentTitleLabel = (TextView)view.findViewById(2131296974);
    Intrinsics.checkExpressionValueIsNotNull(paymentTitleLabel, "securePaymentTitleLabel");
    String paymentTitle;
    context = this.getContext();
    if (context != null) {
      Resources resources = context.getResources();
      if (resources != null) {
        // The payment title and description are formatted with the same possibly-null browserName
        // as the other labels.
        paymentTitle = resources.getString(2131887252, browserName);
      } else {
        paymentTitle = null;
      }
    } else {
      paymentTitle = null;
    }

    paymentTitleLabel.setText((CharSequence)paymentTitle);

    TextView paymentDescriptionLabel = (TextView)view.findViewById(2131296973);
    Intrinsics.checkExpressionValueIsNotNull(paymentDescriptionLabel, "securePaymentDescriptionLabel");

    context = this.getContext();

    String paymentDescription = null;
    if (context != null) {
      Resources resources = context.getResources();
      if (resources != null) {
        paymentDescription = resources.getString(2131887250, browserName);
      }
    }
    paymentDescriptionLabel.setText((CharSequence)paymentDescription);

    view.findViewById(2131296975).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
      @Override
      public void onClick(View it) {
        BrowserStatusViewModel model = SecureBrowsingFragment.getViewModel(fragment);
        // The test page URL is a fixed literal passed straight to the open-safe-browser use case.
        String testUrl = "https://localhost/about_safe_banking";
        Intrinsics.checkExpressionValueIsNotNull(testUrl, "context.getString(R.stri\u2026rowsing_banking_test_url)");
        model.openSafeBrowserUseCase.launch(testUrl);
      }
    }));

    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    BrowserStatusViewModel viewModel = (BrowserStatusViewModel)this.viewModel.getValue();
    // This check runs on every resume, not once at view creation, and defaultBrowserResult is
    // handed over as the place that receives its outcome.
    viewModel.isDefaultBrowserWarningRequiredUseCase.invoke(Unit.INSTANCE, viewModel.defaultBrowserResult);
  }

  /**
   * These static accessors are the route by which the anonymous listeners reach private state
   * through the captured fragment.
   */
  public static final BrowserStatusViewModel getViewModel(SecureBrowsingFragment fragment) {
    return (BrowserStatusViewModel)fragment.viewModel.getValue();
  }

  public static final TextView getBlockDescriptionLabel(SecureBrowsingFragment fragment) {
    TextView result;
    TextView label = fragment.blockDescriptionLabel;
    // Reading this label before onCreateView has set it throws
    // UninitializedPropertyAccessException instead of returning null.
    if(label == null) {
      Intrinsics.throwUninitializedPropertyAccessException("blockDescriptionLabel");
    }

    result = label;
    return result;
  }

  public static final TextView getBlockCountLabel(SecureBrowsingFragment fragment) {
    TextView result;
    TextView label = fragment.blockCountLabel;
    if(label == null) {
      Intrinsics.throwUninitializedPropertyAccessException("blockCountLabel");
    }

    result = label;
    return result;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the cache on view destruction drops any stored references to the old view
    // hierarchy; a null cache means nothing was stored.
    HashMap viewCache = this.cache;
    if(viewCache != null) {
         viewCache.clear();
    }

  }

  @Override
  public String getScreenName() {
    return "status_secure_browsing_view";
  }

  public void clearFindViewByIdCache() {
    HashMap viewCache = this.cache;
    if(viewCache != null) {
         viewCache.clear();
    }
  }

  @Override
  public boolean showsToolbar() {
    return true;
  }


}
