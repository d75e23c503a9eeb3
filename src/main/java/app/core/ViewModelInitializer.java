package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;

/**
 * Supplies an OpenLinkViewModel scoped to owner.
 */
public final class ViewModelInitializer extends Lambda implements Function0 {

	private LifecycleOwner owner;
	private Qualifier extras;
	private Function0 factory;

	@Override
	public final Object invoke() {
		final LifecycleOwner currentOwner = this.owner;
		final Qualifier currentExtras = this.extras;
		final Function0 currentFactory = this.factory;
		// Each invoke repeats the lookup, passing extras and factory through unchanged, including
		// null.
		return org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(currentOwner, Reflection.getOrCreateKotlinClass(OpenLinkViewModel.class), currentExtras, currentFactory);
	}

	public ViewModelInitializer(LifecycleOwner owner, Qualifier extras, Function0 factory) {
		super(0);
		this.owner = owner;
		this.extras = extras;
		this.factory = factory;
	}
}
