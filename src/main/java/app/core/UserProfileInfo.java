package app.core;

/**
 * The current user's profile as ProfileSelectionViewModel publishes it: the account type and the
 * user's uuid.
 */
public final class UserProfileInfo {
    public final UserType accountType;
    public final String uuid;

    public UserProfileInfo(UserType accountType, String uuid) {
        this.accountType = accountType;
        this.uuid = uuid;
    }
}
