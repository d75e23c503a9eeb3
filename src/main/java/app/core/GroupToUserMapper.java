/*
 * Turns group data into the CurrentUser for the signed-in account, or null when it cannot. The
 * account type from getMyUuids picks the branch. A member is looked up by user id in the members
 * map, a child by profile id in the children map, and any other type yields null. The dashboard's
 * group observer drops a null result and keeps the user it has.
 */
package app.core;

import com.telteno.ucf.interfaces.frea.ChildDetails;
import com.telteno.ucf.interfaces.frea.FreaGroupData;
import com.telteno.ucf.interfaces.frea.MemberDetails;
import com.telteno.ucf.interfaces.frea.UserAvatar;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class GroupToUserMapper extends Lambda implements Function1 {
    public static final GroupToUserMapper INSTANCE = new GroupToUserMapper();
    GroupToUserMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object group) {
        FreaGroupData freaGroupData = (FreaGroupData) group;
        Preconditions2.checkParameter(freaGroupData, "group");
        // str is shared by both branches: it holds the avatar URL for a member and the owner's
        // email address for a child.
        String str = null;
        CurrentUser currentUser = null;
        switch (freaGroupData.getMyUuids().getType()) {
            case MEMBER:
                // A missing member entry or missing detail data falls through to break with
                // currentUser still null.
                FreaGroupData.Member member = (FreaGroupData.Member) freaGroupData.getMembers().get(freaGroupData.getMyUuids().getUserUuid());
                MemberDetails detailData = member != null ? member.getDetailData() : null;
                if (detailData != null) {
                    String firstName = detailData.getFirstName();
                    String lastName = detailData.getLastName();
                    UserType userType = UserType.USER;
                    UserAvatar avatar = detailData.getAvatar();
                    if (avatar != null) {
                        // A missing avatar leaves the URL null, but the user is still built.
                        str = avatar.getPngUrl();
                    }
                    currentUser = new CurrentUser(firstName, lastName, userType, str, detailData.getEmailAddr());
                    break;
                }
                break;
            case CHILD:
                // For a child, the last name is null and the email comes from the owner's member
                // entry, found by getOwnerUuid. For example, a child whose owner has no detail
                // data gets a null email.
                FreaGroupData.Child child = (FreaGroupData.Child) freaGroupData.getChildren().get(freaGroupData.getMyUuids().getProfileUuid());
                ChildDetails detailData2 = child != null ? child.getDetailData() : null;
                if (detailData2 != null) {
                    String name = detailData2.getName();
                    UserType userType2 = UserType.SUB_USER;
                    String pngUrl = detailData2.getAvatar().getPngUrl();
                    FreaGroupData.Member member2 = (FreaGroupData.Member) freaGroupData.getMembers().get(freaGroupData.getOwnerUuid());
                    MemberDetails ownerDetails = member2 != null ? member2.getDetailData() : null;
                    if (ownerDetails != null) {
                        str = ownerDetails.getEmailAddr();
                    }
                    currentUser = new CurrentUser(name, null, userType2, pngUrl, str);
                    break;
                }
                break;
            default:
                break;
        }
        return currentUser;
    }
}
