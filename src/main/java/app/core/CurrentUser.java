/*
 * Holds one signed-in user's profile as immutable fields and works out, once in the constructor,
 * the display name and the parent e-mail shown for a child profile. equals, hashCode and toString
 * use only the five constructor inputs. The derived fields depend only on those inputs, so equal
 * objects also agree on them.
 */
package app.core;

public final class CurrentUser {
    public final String avatarUrl;
    final String firstName;
    final String lastName;
    public final String email;
    final UserType type;
    /** The drawer's names: the account type, the full name and, for a child profile, its parent (the owner's e-mail). */
    public final UserType accountType;
    public final String name;
    public final String parentName;

    public CurrentUser(
            String firstName,
            String lastName,
            UserType type,
            String avatarUrl,
            String email
    ) {
        Preconditions2.checkNotNullParameter(type, "type");
        this.firstName = firstName;
        this.lastName = lastName;
        this.type = type;
        this.avatarUrl = avatarUrl;
        this.email = email;
        this.accountType = type;
        // Joins the parts with one space only when both are present: ("X", "Y") gives "X Y", ("X",
        // null) gives "X", (null, "Y") gives "Y", and both null gives null.
        this.name = lastName == null ? firstName : firstName == null ? lastName : firstName + " " + lastName;
        // Any type other than SUB_USER leaves parentName null, even when email is set.
        this.parentName = type == UserType.SUB_USER ? email : null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CurrentUser)) return false;
        CurrentUser user = (CurrentUser) o;
        if (!Preconditions2.areEqual(this.firstName, user.firstName)) return false;
        if (!Preconditions2.areEqual(this.lastName, user.lastName)) return false;
        if (!Preconditions2.areEqual(this.type, user.type)) return false;
        if (!Preconditions2.areEqual(this.avatarUrl, user.avatarUrl)) return false;
        return Preconditions2.areEqual(this.email, user.email);
    }

    @Override
    public final int hashCode() {
        String str = this.firstName;
        int i = 0;
        // Uses a 31-multiplier chain over firstName, lastName, type, avatarUrl and email, in that
        // order, with each null part counting as 0. It hashes the same fields that equals
        // compares, so equal objects get equal hashes.
        int hash = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.lastName;
        int hashCode = str2 != null ? str2.hashCode() : 0;
        UserType userType = this.type;
        int hashCode2 = userType != null ? userType.hashCode() : 0;
        String str3 = this.avatarUrl;
        int hashCode3 = str3 != null ? str3.hashCode() : 0;
        String str4 = this.email;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return (((((hash + hashCode) * 31) + hashCode2) * 31) + hashCode3) * 31 + i;
    }

    @Override
    public final String toString() {
        return "CurrentUser(firstName=" + this.firstName + ", lastName=" + this.lastName + ", type=" + this.type + ", avatarUrl=" + this.avatarUrl + ", email=" + this.email + ")";
    }
}
