/*
 * Callback that reports a clicked position together with a string payload chosen by the caller.
 */
package com.iot.potelectric.adapter;

public interface ItemClickWithPayloadListener {
    public void onClick(int position,String payload);
}
