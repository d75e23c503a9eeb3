package app.core;

/** The switch map over LoginAction that LoginResultHandler reads: 1 upgrade, 2 switch user, 3 activate (log in, create account). */
final class LoginActionMappings {
    static final int[] CASES = new int[LoginAction.values().length];

    static {
        CASES[LoginAction.UPGRADE.ordinal()] = 1;
        CASES[LoginAction.SWITCH_USER.ordinal()] = 2;
        CASES[LoginAction.LOGIN.ordinal()] = 3;
        CASES[LoginAction.CREATE_ACCOUNT.ordinal()] = 3;
    }

    private LoginActionMappings() {
    }
}
