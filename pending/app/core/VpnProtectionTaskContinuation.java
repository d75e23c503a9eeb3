package app.core;

// Task continuation copy (PairAction, needs a missing PairTarget) moved word for word out of VpnProtectionTask; nothing uses it.
final class VpnProtectionTaskContinuation {
	public static final class PairAction implements Continuation {
		private PairTarget target;
		private Pair pair;

		private PairAction() {
		}

		public PairAction(PairTarget target, Pair pair1) {
			this.target = target;
			final Pair value = pair1;
			this.pair = value;
		}

		@Override
		public final Object run(Task scope) {
			return this.target.process(this.pair, scope);
		}
	}
}
