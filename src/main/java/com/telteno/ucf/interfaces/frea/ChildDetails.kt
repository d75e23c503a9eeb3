package com.telteno.ucf.interfaces.frea

/**
Data object displaying details of a specific child user profile
 */
data class ChildDetails(
    val profileUuid: String,
    val name: String,
    val ageGroup: AgeGroup,
    val avatar: UserAvatar,
) {
    /**
     * Ordinals follow declaration order, so CHILD_AGE_GROUP_01 is 0 and UNKNOWN is 5.
     */
    enum class AgeGroup {
        CHILD_AGE_GROUP_01,

        CHILD_AGE_GROUP_02,

        CHILD_AGE_GROUP_03,

        CHILD_AGE_GROUP_04,

        CHILD_AGE_GROUP_05,

        UNKNOWN,
    }
}
