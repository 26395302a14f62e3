/*
 * Plain holder for createPlayerInfo and uploadPlayerInfo; no field is checked here.
 */
package com.veltevio.sdk.access;

/**
 * A role as the game reports it to the SDK.
 */
public class GPSDKPlayerInfo {
	public String mGameLevel;
	public String mPlayerId;
	public String mPlayerNickName;
	public String mServerId;
	public String mServerName;
	public String mGameVipLevel;
	public int mBalance;
	public String mPartyName;
}
