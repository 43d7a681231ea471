/*
 * Gives screens a way to query device lists and bind a device. Each request and its callback go to
 * one DeviceResponsitory, which lives as long as the ViewModel. Results come back only through
 * those callbacks, never through observable state.
 */
package com.iot.potelectric.ui.state;

import androidx.lifecycle.ViewModel;

import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.DeviceResponsitory;
import com.iot.potelectric.reponsitory.model.req.BindDeviceReq;
import com.iot.potelectric.reponsitory.model.req.DeviceReq;
import com.iot.potelectric.reponsitory.model.res.DeviceRes;
import com.iot.potelectric.reponsitory.model.res.ResBase;

public class DeviceViewModel extends ViewModel {
    private DeviceResponsitory responsitory = new DeviceResponsitory();


    public void queryDevicesApp(DeviceReq req,DataCallback<ResBase<DeviceRes>> callback){
        responsitory.QueryDevicesApp(req,callback);
    }

    public void addDevice(BindDeviceReq req, DataCallback<ResBase<String>> callback){
        responsitory.AddDevicesApp(req,callback);
    }


}
