/*
 * Wraps the account and sign-in endpoints: password and app login, registration, captcha and SMS
 * code requests, phone checks, password reset and change, user info and profile, account removal
 * and WeChat and app binding. Most methods serialize their request model to JSON with fastjson for
 * post or put, or pass a string map to get, and hand it to HttpHelper with an anonymous
 * RequestListener. In onSuccess the response text is parsed with fastjson and passed straight to
 * the caller's DataCallback. The class holds no state besides its path constants, so calls are
 * independent and can be made in any order.
 */
package com.iot.potelectric.reponsitory.api;

import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.iot.potelectric.reponsitory.model.ReqWeChatBind;
import com.iot.potelectric.reponsitory.model.ResToken;
import com.iot.potelectric.reponsitory.model.ResUserDetail;
import com.iot.potelectric.reponsitory.model.ResUserProfile;
import com.iot.potelectric.reponsitory.model.req.DeleteUserReq;
import com.iot.potelectric.reponsitory.model.req.LoginReq;
import com.iot.potelectric.reponsitory.model.req.NotifyAppBindReq;
import com.iot.potelectric.reponsitory.model.req.RegisterAppReq;
import com.iot.potelectric.reponsitory.model.req.ReqLoginCredential;
import com.iot.potelectric.reponsitory.model.req.ReqMobileLogin;
import com.iot.potelectric.reponsitory.model.req.ReqRegister;
import com.iot.potelectric.reponsitory.model.req.ReqUpdatePwd;
import com.iot.potelectric.reponsitory.model.req.ReqValidatePhone;
import com.iot.potelectric.reponsitory.model.req.ReqWechatBind;
import com.iot.potelectric.reponsitory.model.req.ResetPwdReq;
import com.iot.potelectric.reponsitory.model.req.SmsLoginCaptchaReq;
import com.iot.potelectric.reponsitory.model.res.CaptchaImageRes;
import com.iot.potelectric.reponsitory.model.res.LoginRes;
import com.iot.potelectric.reponsitory.model.res.ResBase;
import com.iot.potelectric.reponsitory.model.res.ResDataBase;
import com.iot.potelectric.reponsitory.model.res.ResMobileLogin;
import com.iot.potelectric.reponsitory.model.res.ResRegister;

import java.io.IOException;
import java.util.Map;

public class LoginResponsitory {
    /**
     * The three /api/User paths are public constants with a different prefix from the /prod-api
     * paths written inline in the other methods; every path here is relative and names no host.
     */
    public static final String loginUrl="/prod-api/login";
    public static final String RegisterAppUrl="/api/User/RegisterApp";
    public static final String DeleteUserUrl="/api/User/DeleteUser";
    public static final String ResetPwdUrl="/api/User/ResetPwd";
    /**
     * dataCallback must be final so the anonymous listener can capture it; the same holds in every
     * method below.
     */
    public void login(LoginReq req, final DataCallback<LoginRes> dataCallback) {
        String body = JSON.toJSONString(req);
        HttpHelper.getInstance().post(loginUrl, body, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
               // The anonymous TypeReference subclass carries the full generic type to fastjson at
               // runtime, which matters once the target is a nested type such as
               // ResBase<ResToken>.
               LoginRes res = JSON.parseObject(body, new TypeReference<LoginRes>() {
               });
               dataCallback.fun(res);
            }
            // Left empty in every method of this file: an IOException ends the call without
            // invoking dataCallback, so the callback only ever sees a parsed response.
            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }
    /**
     * Same post pattern as login, but the path is a local string and the result is parsed as
     * ResRegister.
     */
    public void register(ReqRegister req, final DataCallback<ResRegister> dataCallback){
        String url="/prod-api/iot/tool/register";
        String body = JSON.toJSONString(req);
        HttpHelper.getInstance().post(url, body, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResRegister res = JSON.parseObject(body, new TypeReference<ResRegister>() {
                });
                dataCallback.fun(res);
            }

            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }
    /**
     * Takes no request model and passes null instead of a parameter map, so nothing from the
     * caller goes with the request.
     */
    public void  captchaImageUrl(final DataCallback<CaptchaImageRes> dataCallback){
        String url="/prod-api/captchaImage";
        HttpHelper.getInstance().get(url, null, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                CaptchaImageRes res = JSON.parseObject(body, new TypeReference<CaptchaImageRes>() {
                });
                dataCallback.fun(res);
            }

            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }
    /**
     * The model is flattened into a String-to-String map by ModelToMapConverter and given to get,
     * not serialized to a JSON body.
     */
    public void  smsLoginCaptchaUrl(SmsLoginCaptchaReq req, final DataCallback<ResDataBase> dataCallback){
        Map<String, String> map = ModelToMapConverter.convertModelToMap(req);
        String url="/prod-api/notify/smsLoginCaptcha";
        HttpHelper.getInstance().get(url, map, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                // The body is parsed as CaptchaImageRes and handed to a callback typed for
                // ResDataBase, which compiles only because CaptchaImageRes is assignable to
                // ResDataBase; validatePhone does the same.
                CaptchaImageRes res = JSON.parseObject(body, new TypeReference<CaptchaImageRes>() {
                });
                dataCallback.fun(res);
            }

            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }
    public void resetPwdUrl(ResetPwdReq req, final DataCallback<ResBase<String>> dataCallback){
        String body = JSON.toJSONString(req);
        HttpHelper.getInstance().post(ResetPwdUrl, body, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                // Parsed with the raw ResBase.class rather than a TypeReference, so fastjson gets
                // no type for the payload field; registerApp and deleteUser parse the same way.
                ResBase res = JSON.parseObject(body, ResBase.class);
                dataCallback.fun(res);
            }
            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }
    public void registerApp(RegisterAppReq req, final DataCallback<ResBase<String>> dataCallback){
        String body = JSON.toJSONString(req);
        HttpHelper.getInstance().post(RegisterAppUrl, body, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResBase res = JSON.parseObject(body, ResBase.class);
                dataCallback.fun(res);
            }
            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }
    public void deleteUser(DeleteUserReq req, final DataCallback<ResBase<String>> dataCallback){
        String body = JSON.toJSONString(req);
        HttpHelper.getInstance().post(DeleteUserUrl, body, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResBase res = JSON.parseObject(body, ResBase.class);
                dataCallback.fun(res);
            }

            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }
    public void getInfo(final DataCallback<ResUserDetail> dataCallback){
        // Like captchaImageUrl, a parameterless get with null in place of a map.
        String url="/prod-api/getInfo";
        HttpHelper.getInstance().get(url, null, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResUserDetail res = JSON.parseObject(body, new TypeReference< ResUserDetail>() {
                });
                dataCallback.fun(res);
            }

            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }
    public void wechatMobileLogin(ReqMobileLogin req,final DataCallback<ResBase<ResMobileLogin>> dataCallback){
        String url="/prod-api/wechat/mobileLogin";
        String body = JSON.toJSONString(req);
        HttpHelper.getInstance().post(url, body, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                // TypeReference<ResBase<ResMobileLogin>> lets fastjson build a ResMobileLogin for
                // the payload rather than leaving its type unknown.
                ResBase res = JSON.parseObject(body, new TypeReference<ResBase<ResMobileLogin>>() {
                });
                dataCallback.fun(res);
            }
            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }
    public void checkBindId(String bindId, final DataCallback<String> dataCallback){
        // bindId is appended to the path as is, with no encoding; for example "abc" gives
        // /prod-api/auth/checkBindId/abc, and a null bindId becomes the text "null" through string
        // concatenation.
        String url="/prod-api/auth/checkBindId/"+bindId;
        HttpHelper.getInstance().get(url, null, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                // The response is parsed as a plain String, not as a ResBase wrapper like the
                // other binding calls.
                String res = JSON.parseObject(body, new TypeReference<String>() {
                });
                dataCallback.fun(res);
            }

            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }
    /**
     * bindLogin and bindRegister send the same ReqWeChatBind model and parse the same
     * ResBase<ResToken>; only the path differs. ReqWeChatBind comes from the model package and is
     * a different class from the ReqWechatBind used by wechatBind.
     */
    public void bindLogin(ReqWeChatBind req, final DataCallback<ResBase<ResToken>> dataCallback){
        String url="/prod-api/auth/bind/login";
        String body = JSON.toJSONString(req);
        HttpHelper.getInstance().post(url, body, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResBase res = JSON.parseObject(body, new TypeReference<ResBase<ResToken>>() {
                });
                dataCallback.fun(res);
            }

            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }
    public void bindRegister(ReqWeChatBind req, final DataCallback<ResBase<ResToken>> dataCallback){
        String url="/prod-api/auth/bind/register";
        String body = JSON.toJSONString(req);
        HttpHelper.getInstance().post(url, body, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResBase res = JSON.parseObject(body, new TypeReference<ResBase<ResToken>>() {
                });
                dataCallback.fun(res);
            }

            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }
    public void validatePhone(ReqValidatePhone req,final DataCallback<ResDataBase> dataCallback){
        // As in smsLoginCaptchaUrl, the model goes through ModelToMapConverter and is handed to
        // get as a map.
        Map<String, String> map = ModelToMapConverter.convertModelToMap(req);
        String url="/prod-api/auth/validatePhone";
        HttpHelper.getInstance().get(url, map, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                CaptchaImageRes res = JSON.parseObject(body, new TypeReference<CaptchaImageRes>() {
                });
                dataCallback.fun(res);
            }

            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }
    public void updatePwd(ReqUpdatePwd req, final DataCallback<ResBase<String>> dataCallback){
        String url="/prod-api/auth/updatePwd";
        String body = JSON.toJSONString(req);
        // Uses put rather than post; the body is the JSON of ReqUpdatePwd.
        HttpHelper.getInstance().put(url, body, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResBase res = JSON.parseObject(body, new TypeReference<ResBase<String>>() {
                });
                dataCallback.fun(res);
            }

            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }
    /**
     * Takes the same LoginReq and yields the same LoginRes as login, but posts to
     * /prod-api/auth/app/login instead of loginUrl.
     */
    public void AutoLogin(LoginReq req, final DataCallback<LoginRes> dataCallback) {
        String url="/prod-api/auth/app/login";
        String body = JSON.toJSONString(req);
        HttpHelper.getInstance().post(url, body, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                LoginRes res = JSON.parseObject(body, new TypeReference<LoginRes>() {
                });
                dataCallback.fun(res);
            }
            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }
    public void getLoginCredentials(ReqLoginCredential req, final DataCallback<ResBase<String>> dataCallback){
        String url="/prod-api/getLoginCredentials";
        String body = JSON.toJSONString(req);
        HttpHelper.getInstance().post(url, body, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResBase res = JSON.parseObject(body, new TypeReference<ResBase<String>>() {
                });
                dataCallback.fun(res);
            }

            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }
    public void Unsubscribe(final DataCallback<ResBase<String>> dataCallback){
        String url="/prod-api/unsubscribe";
        // No request model is taken, so an empty string is posted as the body.
        String body = "";
        HttpHelper.getInstance().post(url, body, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResBase res = JSON.parseObject(body, new TypeReference<ResBase<String>>() {
                });
                dataCallback.fun(res);
            }

            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }
    public void userProfile(final DataCallback<ResUserProfile> dataCallback){
        String url="/prod-api/system/user/profile";
        // An empty ArrayMap is passed where getInfo passes null; nothing is ever put into it.
        ArrayMap<String,String> body1 =  new ArrayMap<>();
        HttpHelper.getInstance().get(url, body1, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResUserProfile res =  JSON.parseObject(body, new TypeReference<ResUserProfile>() {
                });
                dataCallback.fun(res);
            }

            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }
    /**
     * Unlike bindLogin, this takes ReqWechatBind from the req package and expects only a String
     * payload.
     */
    public void wechatBind(ReqWechatBind req,final DataCallback<ResBase<String>> dataCallback){
        String url="/prod-api/wechat/bind";
        String body = JSON.toJSONString(req);
        HttpHelper.getInstance().post(url, body, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResBase res = JSON.parseObject(body, new TypeReference<ResBase<String>>() {
                });
                dataCallback.fun(res);
            }

            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }



    /**
     * Posts the NotifyAppBindReq JSON and parses a ResBase<String>, the same shape as wechatBind.
     */
    public void notifyAppBind(NotifyAppBindReq req, final DataCallback<ResBase<String>> dataCallback){
        String url="/prod-api/notify/app/bind";
        String body = JSON.toJSONString(req);
        HttpHelper.getInstance().post(url, body, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResBase res = JSON.parseObject(body, new TypeReference<ResBase<String>>() {
                });
                dataCallback.fun(res);
            }
            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }
}
