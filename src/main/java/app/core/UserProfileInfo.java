package app.core;

/**
 * The current user's profile as ProfileSelectionViewModel publishes it: the account type and the
 * user's uuid.
 */
public final class UserProfileInfo {
    public final UserType accountType;
    public final String uuid;
    /** The profile's name (the family rules screen shows it); null where the publisher has none. */
    public final String userName;

    public UserProfileInfo(UserType accountType, String uuid) {
        this(accountType, uuid, null);
    }

    public UserProfileInfo(UserType accountType, String uuid, String userName) {
        this.accountType = accountType;
        this.uuid = uuid;
        this.userName = userName;
    }
}
