/*
 * Forwards real-time alarm queries and alarm-handling requests to a repository it creates and
 * holds. It keeps no other state, and results reach the caller only through the DataCallback it
 * passes in.
 */
package com.iot.potelectric.ui.notifications;

import androidx.lifecycle.ViewModel;

import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.RealAlermResponsitory;
import com.iot.potelectric.reponsitory.model.req.HandleAlarmReq;
import com.iot.potelectric.reponsitory.model.req.RealAlarmReq;
import com.iot.potelectric.reponsitory.model.res.QueryRes;
import com.iot.potelectric.reponsitory.model.res.RealAlarm;
import com.iot.potelectric.reponsitory.model.res.ResBase;

public class NotificationsViewModel extends ViewModel {

    private RealAlermResponsitory responsitory = new RealAlermResponsitory();
    public void query(RealAlarmReq req, DataCallback<ResBase<QueryRes<RealAlarm>>> cb){
        // Request and callback are passed through unchanged; the page of RealAlarm rows arrives
        // wrapped in ResBase.
        responsitory.queryRealAlarms(req,cb);
    }
    public void handleAlarm(HandleAlarmReq req, DataCallback<ResBase<String>> cb){
        responsitory.handleAlarm(req,cb);
    }

}
