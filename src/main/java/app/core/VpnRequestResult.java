/*
 * Package-private interface that adds no members to the SDK's RequestResult contract.
 */
package app.core;

import com.telteno.vpn.sdk.FSVpn;

interface VpnRequestResult extends FSVpn.RequestResult {

}
