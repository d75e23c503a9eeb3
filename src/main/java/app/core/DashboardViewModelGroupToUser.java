/*
 * Converts group data into the CurrentUser shown on the dashboard, branching on the profile type
 * in the group's own UUIDs. A member is found in the members map by user UUID and becomes a USER
 * with first name, last name, avatar PNG URL and e-mail. A child is found in the children map by
 * profile UUID and becomes a SUB_USER with no last name and the owner's e-mail. A missing entry,
 * missing details or any other profile type yields null.
 */
package app.core;

import com.telteno.ucf.interfaces.frea.ChildDetails;
import com.telteno.ucf.interfaces.frea.FreaGroupData;
import com.telteno.ucf.interfaces.frea.MemberDetails;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DashboardViewModelGroupToUser extends Lambda implements Function1 {
    public static final app.core.DashboardViewModelGroupToUser INSTANCE = new app.core.DashboardViewModelGroupToUser();

    DashboardViewModelGroupToUser() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        app.core.CurrentUser user;
        FreaGroupData group = (FreaGroupData) obj;

        FreaGroupData.MyUuids.ProfileType profileType = group.getMyUuids().getType();
        switch (profileType) {

            case MEMBER: {
                // Members are keyed by user UUID; a missing entry gives null details and so a null
                // result.
                FreaGroupData.Member memberData = (FreaGroupData.Member) group.getMembers().get(group.getMyUuids().getUserUuid());
                MemberDetails memberDetails = memberData != null ? memberData.getDetailData() : null;
                if (memberDetails != null) {
                    // A null avatar gives a null URL rather than an exception.
                    user = new app.core.CurrentUser(memberDetails.getFirstName(),
                            memberDetails.getLastName(),
                            app.core.UserType.USER,
                            memberDetails.getAvatar() != null ? memberDetails.getAvatar().getPngUrl() : null,
                            memberDetails.getEmailAddr());
                } else {
                    user = null;
                }
                return user;
            }

            case CHILD: {
                // Children are keyed by profile UUID, not by user UUID as members are.
                FreaGroupData.Child profileData = (FreaGroupData.Child) group.getChildren().get(group.getMyUuids().getProfileUuid());
                ChildDetails childDetails = profileData != null ? profileData.getDetailData() : null;
                if (childDetails != null) {
                    String name = childDetails.getName();
                    String pngUrl = childDetails.getAvatar().getPngUrl();
                    // the e-mail shown for a child is the group owner's
                    FreaGroupData.Member owner = (FreaGroupData.Member) group.getMembers().get(group.getOwnerUuid());
                    // If the owner entry or its details are missing, the child is still returned,
                    // only with a null e-mail.
                    MemberDetails ownerDetails = owner != null ? owner.getDetailData() : null;
                    user = new app.core.CurrentUser(name,
                            null,
                            app.core.UserType.SUB_USER,
                            pngUrl,
                            ownerDetails != null ? ownerDetails.getEmailAddr() : null);
                } else {
                    user = null;
                }
                return user;
            }

            default:
                break;
        }
        return null;
    }

}
