/*
 * A panel that lets the user pick an account from a spinner and submit a purchase through a
 * PurchaseController3 held on a PurchaseState3. bind takes the controller from the state and sets
 * the widgets to match controller.state, or navigates back when there is no controller. A submit
 * click locks the widgets, sets the controller's state to 2, registers this view on it and asks
 * the account manager for an auth token, with the controller as callback. resetState, from the
 * controller's listener interface, unlocks the widgets again, and cancel detaches the controller
 * from its state and navigates back.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

public class ProductSelectionView extends LinearLayout
		implements View.OnClickListener, PurchaseController3.Listener {
	private Spinner spinner;
	private ArrayAdapter<String> spinnerAdapter;
	private ProgressBar progressBar;
	private Button submitButton;
	private TextView messageView;
	private View cancelView;
	private PurchaseController3 controller;
	private NavigationListener navigationListener;

	public ProductSelectionView(Context context) {
		super(context);
	}

	public ProductSelectionView(Context context, AttributeSet attrSet) {
		super(context, attrSet);
	}

	public ProductSelectionView(Context context, AttributeSet attrSet, int defStyleAttr) {
		super(context, attrSet, defStyleAttr);
	}

	@Override
	protected void onFinishInflate() {
		// Child views exist only once inflation finishes, so this view must be created from a
		// layout for these lookups to succeed.
		super.onFinishInflate();
		spinner = (Spinner) findViewById(2131296405);
		submitButton = (Button) findViewById(2131296408);
		submitButton.setOnClickListener(this);
		progressBar = (ProgressBar) findViewById(2131296409);
		messageView = (TextView) findViewById(2131296407);
		cancelView = (View) findViewById(2131296406);
		cancelView.setOnClickListener(this);
	}

	/**
	 * Must be called before bind or a cancel click, since both use navigationListener without a
	 * null check.
	 */
	public void setTitleBar(NavigationListener callback) {
		this.navigationListener = callback;
	}

	@Override
	public void onClick(View v) {
		if (cancelView == v) {
			if (ProductSelectionView.this.controller != null) {
				// Clearing the state's reference as well as this one means a later bind on that
				// state finds no controller and navigates back.
				ProductSelectionView.this.controller.purchaseState.controller = null;
				ProductSelectionView.this.controller = null;
			}
			navigationListener.navigateBack(true);
		} else if (submitButton == v && ProductSelectionView.this.controller != null) {
			spinner.setEnabled(false);
			submitButton.setEnabled(false);
			progressBar.setVisibility(View.VISIBLE);
			messageView.setVisibility(View.GONE);
			PurchaseController3 controller = ProductSelectionView.this.controller;
			// The spinner position indexes controller.accounts directly, so the account-name list
			// given to the adapter in bind must keep the same order.
			int index = spinner.getSelectedItemPosition();
			controller.state = 2;
			controller.selectionView = ProductSelectionView.this;
			// With a null handler, the account manager delivers the result to the controller on
			// the main thread.
			controller.accountManager.getAuthToken(controller.accounts[index], controller.authTokenType, null,
					controller.activity, controller, null);
		}
	}

	public final void bind(PurchaseState3 state, boolean animate) {
		PurchaseController3 controller = state.controller;
		if (controller != null) {
			this.controller = controller;
			// The adapter gets its own Holo light theme, so spinner rows are styled apart from the
			// surrounding theme.
			ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(),
					android.R.style.Theme_Holo_Light);
			spinnerAdapter = new ArrayAdapter<>(contextThemeWrapper, android.R.layout.simple_spinner_item,
					controller.getAccountNames());
			spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner.setAdapter(spinnerAdapter);
			spinner.setSelection(0);
			spinner.setEnabled(true);
			submitButton.setEnabled(true);
			// Widgets are first reset to the idle look, then adjusted for the state; for example,
			// state 2 disables both inputs and shows the progress bar, as after a submit click.
			progressBar.setVisibility(View.INVISIBLE);
			messageView.setVisibility(View.GONE);
			switch (controller.state) {
			case 0 :
				break;
			case 1 :
				progressBar.setVisibility(View.INVISIBLE);
				messageView.setVisibility(View.VISIBLE);
				break;
			case 2 :
				spinner.setEnabled(false);
				submitButton.setEnabled(false);
				progressBar.setVisibility(View.VISIBLE);
				break;
			default :
				// Any state other than 0, 1 or 2 is rejected.
				throw new IllegalStateException();
			}
			navigationListener.updateTitle(animate);
		} else {
			navigationListener.navigateBack(animate);
		}
	}

	@Override
	public final void resetState() {
		spinner.setEnabled(true);
		submitButton.setEnabled(true);
		progressBar.setVisibility(View.INVISIBLE);
		// Leaves the widgets as bind shows state 1: inputs enabled, progress hidden and message
		// shown.
		messageView.setVisibility(View.VISIBLE);
	}
}
