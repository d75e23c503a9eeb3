/*
 * Screen with a single button that opens a fixed web address through the openLinkUseCase of an
 * OpenLinkViewModel. The view model is not created with the fragment: the constructor wraps a
 * ViewModelInitializer in a SynchronizedLazyImpl, and the first getViewModel call, made from the
 * button's click listener, resolves it. The screen reports a constant screen name and allows back
 * navigation.
 */
package app.core;


import com.telteno.ms.hawaiian_telcom2.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import java.util.HashMap;

import kotlin.Lazy;
import app.core.SynchronizedLazyImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import app.core.SynchronizedLazyImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import org.koin.core.qualifier.Qualifier;

public final class CopyrightFragment extends BaseScreenFragment {

	private HashMap viewCache;
	private final Lazy viewModel;

	static {
		KProperty localKProperty = (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CopyrightFragment.class), "viewModel", "getViewModel()Lcom/telteno/ui/aboutview/CopyrightViewModel;"));
	}

	@Override
	public final CharSequence getTitle() {
		// Empty when the fragment is not attached to a context.
		return this.getContext() != null ? "Copyright" : "";
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		View view = inflater.inflate(2131492955, container, false);
		// findViewById returns null if the inflated layout lacks this id, and setOnClickListener
		// below would then throw.
		AppCompatButton button = view.findViewById(2131296518);
		View.OnClickListener listener = new View.OnClickListener()
		{
			@Override
			public final void onClick(View it)
			{
				CopyrightFragment fragment = CopyrightFragment.this;
				CopyrightFragment.this.getResources();
				Intrinsics.checkNotNullExpressionValue("https://www.company.example", "resources.getString(R.string.company_url)");
				// Every click passes the same fixed address string, and the first click also
				// triggers creation of the view model.
				CopyrightFragment.getViewModel(fragment).openLinkUseCase.invoke("https://www.company.example");
			}

		};
		button.setOnClickListener(listener);
		return view;
	}

	/**
	 * Static so the anonymous listener can reach the private Lazy field; the view model is
	 * obtained through that Lazy's getValue.
	 */
	public static final OpenLinkViewModel getViewModel(CopyrightFragment fragment)
	{
		Lazy lazyViewModel = fragment.viewModel;
		return (OpenLinkViewModel)lazyViewModel.getValue();
	}

	@Override
	public final void onDestroyView()
	{
		super.onDestroyView();
		HashMap cache = this.viewCache;
		if(cache != null) {
			cache.clear();
		}

	}

	@Override
	public final String getScreenName() {
		return "about_copyright_view";
	}

	@Override
	public final void clearCache() {
		HashMap cache = this.viewCache;
		if(cache != null) {
			cache.clear();
		}

	}

	@Override
	public final boolean isBackEnabled() {
		return true;
	}

	public CopyrightFragment() {
		// No qualifier and no parameters function are handed to the Koin lookup.
		Qualifier extrasProducer = null;
		Function0 factoryProducer = null;
		Function0 defaultViewModelProviderFactory = (Function0)(new ViewModelInitializer(this, extrasProducer, factoryProducer));
		Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory, "initializer");
		this.viewModel = (Lazy)(new SynchronizedLazyImpl<>(defaultViewModelProviderFactory));
	}}
