/*
 * Callback that DeviceAdapter invokes with the row's DeviceShort when a device name is tapped.
 */
package com.iot.potelectric.adapter;

import com.iot.potelectric.reponsitory.model.DeviceShort;

public interface DeviceItemClickListener {
    public void onClick(DeviceShort device);
}
