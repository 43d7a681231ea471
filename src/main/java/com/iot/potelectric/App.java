/*
 * Holds process-wide state for the app and starts its third-party SDKs. onCreate stores the
 * singleton, forces light mode and calls checkAndInit. checkAndInit starts the map, location,
 * crash-report, download and push SDKs only after the stored user-protocol state says so.
 * Activities then read and write the shared session fields through getInstance(): the logged-in
 * user data, the push client id, the location client and the notification-tap flag.
 */
package com.iot.potelectric;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.igexin.sdk.IUserLoggerInterface;
import com.igexin.sdk.PushManager;
import com.iot.potelectric.reponsitory.model.ResUserDetail;
import com.iot.potelectric.reponsitory.model.res.UserRes;
import com.iot.potelectric.store.StoreDataApi;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class App extends Application {

    /**
     * Assigned in onCreate, so getInstance() returns null until the framework has created the
     * Application.
     */
    private static App application;

    /**
     * Starts as an empty string, while JpushClientid below starts as null; callers see different
     * defaults for the two ids.
     */
    public String registrationId = "";


    public LocationClient mLocationClient = null;

    public static App getInstance(){
        return application;
    }

    public  UserRes   userRes;

    public String openid;

    public ResUserDetail userDetail;

    public String JpushClientid = null;

    /**
     * Read and reset by MainActivity.onResume, which then switches to the message tab once after a
     * notification tap.
     */
    public Boolean  ifClickNofityMsg = false;



    @Override
    public void onCreate(){
        super.onCreate();
        application = this;
        // 1 is AppCompatDelegate.MODE_NIGHT_NO, so every activity uses the light theme whatever
        // the system setting is.
        AppCompatDelegate.setDefaultNightMode(1);
        checkAndInit();

        getIntentUrl();
    }


    /**
     * Builds an intent for MainActivity with a push-scheme data URI and payload extras, and only
     * logs its intent: URI string; nothing is started.
     */
    public void getIntentUrl()
    {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setData(Uri.parse("gtpushscheme://com.getui.push/detail?"));
        intent.setPackage(getPackageName());
        intent.putExtra("payload", "payloadStr");
        intent.putExtra("gttask", "");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Log.d("intentUri", intent.toUri(Intent.URI_INTENT_SCHEME));
    }
    //当用户同步用户协议后才可以使用初始化
    public void checkAndInit(){
          // The SDKs start only when the stored protocol state is exactly "1"; for any other value
          // all of them stay uninitialized and mLocationClient stays null, so this must run again
          // once the user agrees.
          if(StoreDataApi.getInstance().getReadUserProtocolState().equals("1")){
              initBaiDuMap();
              CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
              initDownLoadFile();
              // preInit is called before initialize, and the debug logger is attached after both.
              PushManager.getInstance().preInit(this);
              PushManager.getInstance().initialize(this);
              PushManager.getInstance().setDebugLogger(this, new IUserLoggerInterface() {
                  @Override
                  public void log(String text) {
                      Log.i("PUSH_LOG", text);
                  }
              });
          }
    }

    //初始化微信登陆
    public void initWeChatLogin(){
        IWXAPI api;
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

    }

    public void initDownLoadFile(){
        FileDownloader.setup(this);
    }

    public void initBaiDuMap(){
        try{

            // Privacy consent is given to the map SDK before initialize, and to LocationClient
            // before it is constructed; if any step throws, the catch only prints the trace and
            // mLocationClient remains null.
            SDKInitializer.setAgreePrivacy(this, true);

            //百度地图
            SDKInitializer.initialize(this);
            SDKInitializer.setCoordType(CoordType.BD09LL);
            LocationClient.setAgreePrivacy(true);
            mLocationClient = new LocationClient(getApplicationContext());

        }catch(Exception e ){
            e.printStackTrace();
        }
    }

    public String getRegistrationId(){
        return registrationId;
    }

    public void setRegistrationId(String RId){
        registrationId = RId;
    }


    public UserRes getUserRes() {
        return userRes;
    }

    public void setUserRes(UserRes userRes) {
        this.userRes = userRes;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }


    public ResUserDetail getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(ResUserDetail userDetail) {
        this.userDetail = userDetail;
    }

    public LocationClient getmLocationClient(){return mLocationClient  ;}


    public void setmLocationClient(LocationClient client){
        this.mLocationClient = client;
    }

    public String getJpushClientid(){return JpushClientid;}

    public void setJpushClientid(String clientid){this.JpushClientid = clientid;}
}
