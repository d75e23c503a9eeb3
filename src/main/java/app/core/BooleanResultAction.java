/*
 * Holds a one-argument callback that publishes its Boolean argument as a success result to the
 * purchase-result LiveData of its observer's subscriber.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BooleanResultAction extends Lambda implements Function1 {

	@Override
	final public Object invoke(final Object o) {
		// A non-Boolean argument throws ClassCastException, and a null argument throws
		// NullPointerException on unboxing.
		PurchaseSubscriber.getPurchaseResult(observer.purchaseSubscriber).setValue(new Result.SuccessResult((boolean)o));
		return Unit.INSTANCE;
	}
	BooleanResultAction(PurchaseObserver observer) {
		super(1);
		this.observer = observer;
	}
	
	private PurchaseObserver observer;
}
