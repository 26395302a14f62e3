package com.veltevio.sdk.access;

/**
 * Observer of the SDK's own events; the SDK keeps it, the plugin calls none of its members.
 */
public interface IGPSDKInnerEventObserver {
}
