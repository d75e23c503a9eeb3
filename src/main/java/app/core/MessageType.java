/*
 * Lists the kinds of server request that UpdateClient builds a URL and parameter table for.
 */
package app.core;

public enum MessageType
{
	mmtActivate,
	mmtLongKeyActivate,
	mmtUpdate,
	mmtActivateKeyAccept,
	mmtUpdateKeyAccept,
	mmtSoftwareDownload,
	mmtPromotionMessage,
	mmtAntitheftResponseMessage,
	mmtRemoteSettingsDownload,
	mmtRemoteSettingsResponse,
	mmtSendGoogleCloudClientId,
	mmtAntitheftReset
}
