package app.core;

final class BooleanResultAction extends LambdaBase implements Function1 {

	@Override
	final public Object invoke(final Object o) {
		PurchaseSubscriber.getPurchaseResult(observer.purchaseSubscriber).setValue(new Result.SuccessResult((boolean)o));
		return Unit.INSTANCE;
	}
	BooleanResultAction(PurchaseObserver observer) {
		super(1);
		this.observer = observer;
	}
	
	private PurchaseObserver observer;
}
