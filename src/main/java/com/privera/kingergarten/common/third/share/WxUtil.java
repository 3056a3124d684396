/*
 * Wraps the WeChat open SDK for login, launching mini programs and turning SDK responses into
 * app-level result codes. One shared IWXAPI, created by initRegister or entryInit, is reused by
 * login and goToWxApplets, and WeChat callback intents passed to entryInit or entryResult are
 * dispatched back to onReq and onResp. A successful auth response starts a chain from
 * getAccessToken to getUserInfo, while the single stored ResultListener is told the outcome. The
 * listener is shared state set by login or setListener and cleared only by removeListener.
 */
package com.privera.kingergarten.common.third.share;

import android.content.Intent;
import android.text.TextUtils;

import com.privera.kingergarten.common.third.share.RequestCallback;
import com.privera.kingergarten.common.third.share.util.ShareUtil;
import com.privera.kingergarten.framework.base.BaseApplication;
import com.privera.kingergarten.framework.logger.Logger;
import com.privera.kingergarten.framework.utils.ToastUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信相关工具类
 */
public enum WxUtil implements IWXAPIEventHandler {

    /**
     * The single enum constant makes one process-wide holder, so every caller shares the same api
     * and listener.
     */
    INSTANCE;

    public static final String TAG = "WxUtil";

    /**
     * Stays null until initRegister or entryInit runs; login checks for null, while goToWxApplets
     * and entryResult create it on demand.
     */
    private IWXAPI api;

    /**
     * Holds one listener at a time; a later login or setListener replaces it, and it is not
     * cleared after a response, so later responses reach the same listener.
     */
    private ResultListener listener;

    /**
     * Exchanges the auth code for a token and passes its access token and openid to getUserInfo;
     * an error here ends the chain without notifying the listener.
     */
    private void getAccessToken(String code) {
        new WxAccessTokenRequest(code).execute(new RequestCallback<WxAccessTokenBean>() {
            @Override
            public void onSuccess(WxAccessTokenBean bean) {
                Logger.debug(TAG, "WxAccessTokenBean==" + bean.toString());
                getUserInfo(bean.getAccess_token(), bean.getOpenid());
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * The fetched user info is only logged and is not passed to the listener.
     */
    private void getUserInfo(String accessToken, String openId) {
        new WxUserInfoRequest(accessToken, openId).execute(new RequestCallback<WxUserInfoBean>() {
            @Override
            public void onSuccess(WxUserInfoBean bean) {
                Logger.debug(TAG, "WxUserInfoBean==" + bean.toString());
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Unlike initRegister, this always builds and registers a new api, replacing any existing one.
     * A false result from handleIntent is reported as ERR_PARAM, and exceptions are printed
     * instead of thrown.
     */
    public void entryInit(Intent intent) {
        api = WXAPIFactory.createWXAPI(BaseApplication.instance.getApplicationContext(), "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        try {
            if (!api.handleIntent(intent, this) && listener != null) {
                listener.onError(ResultListener.ERR_PARAM);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the api lazily, then lets the SDK route the intent to onReq or onResp; the
     * handleIntent result is ignored here.
     */
    public void entryResult(Intent intent) {
        if (api == null) {
            INSTANCE.initRegister();
        }
        api.handleIntent(intent, this);
    }

    public IWXAPI getApi() {
        return api;
    }

    /**
     * Shows a toast if WeChat is missing and returns silently for an empty username, so no request
     * is sent in either case.
     */
    public void goToWxApplets(String mUsername, String mPath, String typeStr) {
        if (!ShareUtil.checker.isWeixinInstalled(BaseApplication.instance)) {
            ToastUtils.show("未安装微信");
            return;
        }
        if (TextUtils.isEmpty(mUsername)) return;

        initRegister();

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        //这里填写的是微信小程序的原始id
        req.userName = mUsername;
        //赋值为空表示打开主页
        if (!TextUtils.isEmpty(mPath)) {
            req.path = mPath;
        }

        // A null or empty typeStr selects 0; "0", "1" and "2" map to the same numbers, and any
        // other text leaves miniprogramType as the new Req set it.
        if (!TextUtils.isEmpty(typeStr)) {
            if (TextUtils.equals(typeStr, "0")) {
                // 正式版
                req.miniprogramType = 0;
            } else if (TextUtils.equals(typeStr, "1")) {
                // 开发版
                req.miniprogramType = 1;
            } else if (TextUtils.equals(typeStr, "2")) {
                // 体验版
                req.miniprogramType = 2;
            }
        } else {
            req.miniprogramType = 0;
        }

        api.sendReq(req);
    }

    /**
     * Idempotent: the api is created and registered only when none exists yet.
     */
    public void initRegister() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(BaseApplication.instance.getApplicationContext(),
                    "YOUR_WX_APP_ID", true);
            api.registerApp("YOUR_WX_APP_ID");
        }
    }

    /**
     * Needs the api created earlier by initRegister or entryInit; a null api takes the same toast
     * branch as a missing app.
     */
    public void login(ResultListener listener) {
        if (api != null && api.isWXAppInstalled()) {
            this.listener = listener;
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "kaimendebao";
            api.sendReq(req);
        } else {
            ToastUtils.show("未安装微信");
        }
    }

    /**
     * Only logs requests from WeChat, adding messageExt when the request is a show-message
     * command.
     */
    @Override
    public void onReq(BaseReq baseReq) {
        Logger.debug(TAG, "onReq baseRep = " + new Gson().toJson(baseReq));
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && baseReq instanceof ShowMessageFromWX.Req) {
            Logger.debug(TAG, "onReq extInfo = " + ((ShowMessageFromWX.Req) baseReq).message.messageExt);
        }
    }

    /**
     * Maps the SDK errCode to a ResultListener code. On ERR_OK for an auth response, the token
     * exchange starts asynchronously, and the listener receives the errCode as a string before
     * that exchange finishes.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        Logger.debug(TAG, "onResp baseResp = " + new Gson().toJson(baseResp));
        Logger.debug(TAG, baseResp.errStr + "," + baseResp.openId + "," + baseResp.transaction + "," + baseResp.errCode);

        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                Logger.debug(TAG, "发送成功");
                if (baseResp instanceof SendAuth.Resp) getAccessToken(((SendAuth.Resp) baseResp).code);
                if (listener != null) listener.onSuccess(String.valueOf(baseResp.errCode));
                break;
            case BaseResp.ErrCode.ERR_COMM:
                if (listener != null) listener.onError(ResultListener.ERR_GENERIC);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (listener != null) listener.onError(ResultListener.ERR_USER_CANCEL);
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                if (listener != null) listener.onError(ResultListener.ERR_UNSUPPORTED);
                break;

            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                if (listener != null) listener.onError(ResultListener.ERR_AUTH_DENIED);
                break;

            case BaseResp.ErrCode.ERR_SENT_FAILED:
                if (listener != null) listener.onError(ResultListener.ERR_SEND_FAILED);
                break;
            default:
                if (listener != null) listener.onError(ResultListener.ERR_UNKNOWN);
                break;
        }
    }

    public void removeListener() {
        this.listener = null;
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * Turns a ResultListener code into a display message; a code with no match gives an empty
     * message.
     */
    public String getErrorMsg(int errCode) {
        String msg = "";
        if (errCode == ResultListener.ERR_PARAM) {
            msg = "微信SDK 识别参数错误";
        } else if (errCode == ResultListener.ERR_USER_CANCEL) {
            msg = "用户取消";
        } else if (errCode == ResultListener.ERR_AUTH_DENIED) {
            msg = "认证被否决";
        } else if (errCode == ResultListener.ERR_SEND_FAILED) {
            msg = "发送失败";
        } else if (errCode == ResultListener.ERR_GENERIC) {
            msg = "一般错误";
        } else if (errCode == ResultListener.ERR_UNSUPPORTED) {
            msg = "不支持错误";
        } else if (errCode == ResultListener.ERR_UNKNOWN) {
            msg = "未知错误";
        }
        return msg;
    }

    /**
     * Most codes reuse the SDK's BaseResp error values, so onResp passes them through unchanged;
     * ERR_PARAM and ERR_UNKNOWN are fixed at 1 and 2 by this interface.
     */
    public interface ResultListener {

        //用户拒绝授权
        int ERR_AUTH_DENIED = BaseResp.ErrCode.ERR_AUTH_DENIED;
        //发送失败
        int ERR_SEND_FAILED = BaseResp.ErrCode.ERR_SENT_FAILED;
        //一般性的错误
        int ERR_GENERIC = BaseResp.ErrCode.ERR_COMM;
        //用户取消
        int ERR_USER_CANCEL = BaseResp.ErrCode.ERR_USER_CANCEL;
        //不支持
        int ERR_UNSUPPORTED = BaseResp.ErrCode.ERR_UNSUPPORT;
        //微信传递的参数有误或者无效
        int ERR_PARAM = 1;
        //其他的错误
        int ERR_UNKNOWN = 2;

        void onSuccess(String result);

        void onError(int errorCode);
    }

}
