package app.core;

import app.core.eep;
import app.core.efs;
import app.core.egf;
import app.core.h;
import app.core.it;

/**
 * Supplies an OpenLinkViewModel scoped to owner.
 */
public final class ViewModelInitializer extends efs implements eep {

	private it owner;
	private h.aux extras;
	private eep factory;

	@Override
	public final Object invoke() {
		final it currentOwner = this.owner;
		final h.aux currentExtras = this.extras;
		final eep currentFactory = this.factory;
		// Each invoke repeats the lookup, passing extras and factory through unchanged, including
		// null.
		return androidx.appcompat.R.If.RemoteActionCompatParcelizer(currentOwner, egf.read(OpenLinkViewModel.class), currentExtras, currentFactory);
	}

	public ViewModelInitializer(it owner, h.aux extras, eep factory) {
		super(0);
		this.owner = owner;
		this.extras = extras;
		this.factory = factory;
	}
}
