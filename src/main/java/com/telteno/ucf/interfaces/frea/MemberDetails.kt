package com.telteno.ucf.interfaces.frea

/**
Data object displaying details of a Family member
 */
data class MemberDetails(
    val firstName: String?,
    val lastName: String?,
    val emailAddr: String?,
    val username: String?,
    val phoneNumber: String?,
    val userUuid: String,
    val profileUuid: String?,
    val avatar: UserAvatar?
)
