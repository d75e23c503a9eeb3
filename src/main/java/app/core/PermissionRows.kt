package app.core

/*
 * The permissions screen's names for the members of its row items and types.
 */

/** What the row's button does (or COMPLETED). */
val PermissionItem.action: PermissionAction get() = buttonAction

/** Runs after the row's button was handled. */
val PermissionItem.onAction: Function2<PermissionType, androidx.fragment.app.FragmentActivity, Unit>? get() = onActionPressed

/** Runs when the row is skipped; rows without it show no skip button. */
val PermissionItem.onSkip: Function1<PermissionType, Unit>? get() = onSkipPressed

/** Runs when the permission was denied for good. */
val PermissionItem.callback: Function1<PermissionType, Unit>? get() = onPermissionDenied

/** Rows of the same tag share one view. */
val PermissionType.tag: String get() = label
