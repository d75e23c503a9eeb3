package app.core;

public class UserAgentHolder {
    public final UserAgentBuilder userAgentBuilder;

    public UserAgentHolder(UserAgentBuilder userAgentUtil) {
        efr.read(userAgentUtil, "userAgentUtil");
        this.userAgentBuilder = userAgentUtil;
    }
}
