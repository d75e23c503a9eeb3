package com.telteno.ucf.interfaces.frea

/**
Data object representing user's avatar information
 */
data class UserAvatar(
    val avatarId: String,
    val svgUrl: String,
    val pngUrl: String,
    val backgroundColor: String,
)
