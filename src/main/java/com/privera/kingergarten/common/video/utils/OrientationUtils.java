/*
 * Keeps track of whether an Activity is in portrait, landscape or reverse landscape, and requests
 * changes from toggleOrientation, from restorePortrait, or from an OrientationEventListener that
 * maps sensor angles onto those three states. The constructor reads the display rotation into
 * orientationState and targetOrientation, then starts the listener. forcedByUser, switchedOnce and
 * sensorRotated are shared between the manual methods and the listener, so that after a manual
 * switch, readings that disagree with it are ignored until the device is physically turned to
 * match. Setters let the owner override the state and the flags.
 */
package com.privera.kingergarten.common.video.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.OrientationEventListener;
import android.view.Surface;

import com.privera.kingergarten.framework.logger.Logger;

/**
 * 横竖屏切换工具类
 */
public class OrientationUtils {
    private Activity activity;
    private OrientationEventListener orientationListener;
    private static final int PORTRAIT_STATE = 0;//活动处于竖屏状态
    private static final int LANDSCAPE_STATE = 1;//活动处于横屏状态
    private static final int REVERSE_LANDSCAPE_STATE = 2;//活动处于反向横屏状态
    /**用来表示活动当前处于哪个方向,当试图切换到该方向时表示目标方向，初始化为竖屏*/
    private int targetOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    /**用于判断当前活动在哪个方向，初始化为竖屏*/
    private int orientationState = 0;
    /**用于判断是否是用户点击切换横竖屏*/
    private boolean forcedByUser = false;
    /**是否通过用户播放了一次横屏*/
    private boolean switchedOnce = false;
    /**传感器可用标志*/
    private boolean sensorEnabled = true;
    /**用于判断是否是因为传感器才切换的竖屏*/
    private boolean sensorRotated;
    /**系统自动旋转关闭时是否忽略传感器方向变化*/
    private boolean enableLandscape = true;
    /**开关，是否禁用旋转屏幕，默认否*/
    private boolean rotationLocked = false;
    /**是否开启反向横屏，默认否*/
    private boolean reverseEnabled = false;
    public OrientationUtils(Activity activity) {
        super();
        this.activity = activity;
        //获取当前屏幕方向
        initOrientationState(activity);
        //初始化重力感应监听器，自动切换
        initOrientationListener();
    }
    /**
     * 切换横竖屏
     */
    private void setOrientation(int orien){
        // A rejected request is caught and leaves the Activity as it was, while callers still
        // update orientationState; only on Android 8.0 and 8.1 is it also logged.
        try {
            activity.setRequestedOrientation(orien);
        }catch (IllegalStateException exception){
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1){
                Logger.log("MonKeyVpOrientationUtils", "设置方向失败");
            }
            exception.printStackTrace();
        }
    }
    /**
     * 获取当前屏幕方向
     */
    private void initOrientationState(Activity activity){
        // Always true when the constructor calls this, since orientationState starts at 0.
        // ROTATION_0 maps to portrait and ROTATION_270 to reverse landscape; ROTATION_90 and
        // ROTATION_180 both count as landscape.
        if(orientationState == PORTRAIT_STATE){
            int rotate = activity.getWindowManager().getDefaultDisplay().getRotation();
            if(rotate == Surface.ROTATION_0){
                orientationState = PORTRAIT_STATE;
                targetOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }else if(rotate == Surface.ROTATION_270){
                orientationState = REVERSE_LANDSCAPE_STATE;
                targetOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            }else{
                orientationState = LANDSCAPE_STATE;
                targetOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            }
        }

    }
    public void disableSensor(){
        if(orientationListener != null){
            orientationListener.disable();
        }
    }
    /**
     * 手动切换横竖屏
     */
    public void toggleOrientation(){
        forcedByUser = true;
        if(orientationState == PORTRAIT_STATE){//当前是竖屏、要变成用户手动横屏
            // Keeps reverse landscape if the Activity already requests it. In both cases
            // orientationState becomes LANDSCAPE_STATE, and clearing switchedOnce makes the
            // listener ignore portrait readings until it sees a landscape-band reading.
            if(activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE){
                targetOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            }else{
                targetOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            }
            setOrientation(targetOrientation);
            orientationState = LANDSCAPE_STATE;
            switchedOnce = false;
        }else{
            targetOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            setOrientation(targetOrientation);
            orientationState = PORTRAIT_STATE;
            // After a manual switch to portrait, the listener ignores sideways readings until a
            // portrait reading clears forcedByUser.
            sensorRotated = false;
        }
    }

    /**
     * 重置forcedByUserFlag的值
     */
    public void setForcedByUserFlag(boolean rotate){
        forcedByUser = rotate;
    }

    /**
     * 重置switchedOnceFlag的值
     */
    public void setSwitchedOnceFlag(boolean switchFlag){
        switchedOnce = switchFlag;
    }

    /**
     * 重置sensorRotatedFlag的值
     */
    public void setSensorRotatedFlag(boolean rotateFlag){
        sensorRotated = rotateFlag;
    }

    public void setSensorEnabled(boolean sensorOn){
        this.sensorEnabled = sensorOn;
        if(sensorEnabled){
            // The constructor has already created orientationListener, so it is non-null here.
            orientationListener.enable();
        }else{
            orientationListener.disable();
        }
    }

    public void setOrientationStateValue(int value){
        // Expects 0, 1 or 2 (PORTRAIT_STATE, LANDSCAPE_STATE, REVERSE_LANDSCAPE_STATE);
        // restorePortrait treats anything above 0 as a landscape state.
        orientationState = value;
    }

    public void setRotationLocked(boolean isLock){
        rotationLocked = isLock;
    }

    public void setReverseEnabled(boolean isReverse){
        reverseEnabled = isReverse;
    }

    public void setEnableLandscape(boolean isEnable){
        enableLandscape = isEnable;
    }

    public void setTargetOrientation(int orientation){
        targetOrientation = orientation;
    }

    public int restorePortrait(){
        // Acts only from a landscape state. It marks the change as forced, so the listener does
        // not take the Activity straight back sideways, and returns 500 when it switched and 0
        // otherwise.
        if(orientationState > PORTRAIT_STATE){
            forcedByUser = true;
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            orientationState = PORTRAIT_STATE;
            sensorRotated = false;
            return 500;
        }
        return 0;
    }
    public int getOrientationState(){
        return orientationState;
    }

    public int getTargetOrientation(){
        return targetOrientation;
    }

    /**
     * 初始化方向监听器
     */
    public void initOrientationListener() {
        orientationListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                // Auto-rotate counts as on only when the setting is 1; if the setting is missing,
                // it counts as off.
                boolean autoRotateOn = (Settings.System.getInt(activity.getContentResolver(),
                        Settings.System.ACCELEROMETER_ROTATION, 0) == 1);
                // With auto-rotate off, readings are dropped while enableLandscape is true, unless
                // reverseEnabled is on and the Activity is in a landscape state. With
                // enableLandscape false, readings always go through.
                if(!autoRotateOn && enableLandscape && (!reverseEnabled
                        || PORTRAIT_STATE == getOrientationState())){
                    return;
                }

                if(rotationLocked){
                    return;
                }
                // 0–30 and 330–359 degrees count as portrait, 230–310 as landscape and 31–94 as
                // reverse landscape. Readings of 95–229 or 311–329, and ORIENTATION_UNKNOWN (-1),
                // match no branch and change nothing.
                if(((rotation >= 0) && (rotation <= 30)) || (rotation >= 330)){
                    //竖屏分为用户手动和传感器
                    if (forcedByUser) {
                        // A manual landscape stays in place until switchedOnce is set. After that,
                        // or after a manual portrait, a portrait reading only clears forcedByUser
                        // and records sensorRotated; it requests no orientation.
                        if (orientationState > PORTRAIT_STATE && !switchedOnce) {//是横屏且为用户手动
                            return;//此次旋转事件无效
                        } else {
                            sensorRotated = true;//在此标记由传感器旋转产生的竖屏
                            forcedByUser = false;
                            orientationState = PORTRAIT_STATE;
                        }
                    } else {
                        if (orientationState > PORTRAIT_STATE) {
                            // With reverse landscape enabled, the sensor never returns a landscape
                            // Activity to portrait; only forcedByUser is cleared.
                            if (reverseEnabled) {
                                //APP开启了反向横屏
                            } else {
                                targetOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                                setOrientation(targetOrientation);
                                orientationState = PORTRAIT_STATE;
                            }
                            forcedByUser = false;
                        }
                    }
                }else if(((rotation >= 230) && (rotation <= 310))){
                    //横屏标为正向横屏
                    if(forcedByUser){
                        // Example with reverseEnabled off: a toggle from portrait gives
                        // LANDSCAPE_STATE and forcedByUser true. A 10° reading is then ignored. A
                        // 270° reading lands here, sets switchedOnce and clears forcedByUser. A
                        // later 0° reading takes the non-forced path and requests portrait.
                        if(orientationState == LANDSCAPE_STATE || sensorRotated){
                            switchedOnce = true;
                            forcedByUser = false;
                            orientationState = LANDSCAPE_STATE;
                        }else{
                            return;
                        }
                    }else{
                        // Requests landscape only on a change, so repeated readings in the band do
                        // not call setRequestedOrientation again.
                        if(orientationState != LANDSCAPE_STATE) {
                            targetOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                            setOrientation(targetOrientation);
                            orientationState = LANDSCAPE_STATE;
                            forcedByUser = false;
                        }
                    }
                } else if(rotation > 30 && rotation < 95){//反向横屏
                    if(forcedByUser){
                        if(orientationState == REVERSE_LANDSCAPE_STATE || sensorRotated){
                            switchedOnce = true;
                            forcedByUser = false;
                            orientationState = REVERSE_LANDSCAPE_STATE;
                        }else{
                            return;
                        }
                    }else{
                        if(orientationState != REVERSE_LANDSCAPE_STATE){
                            targetOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                            setOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                            orientationState = REVERSE_LANDSCAPE_STATE;
                            forcedByUser = false;
                        }
                    }
                }
            }
        };

        orientationListener.enable();
    }
    /**
     * 获取forcedByUserFlag的值
     */
    public boolean isForcedByUserFlag(){
        return forcedByUser;
    }
    /**
     * 获取switchedOnceFlag的值
     */
    public boolean isSwitchedOnceFlag(){
        return switchedOnce;
    }
    /**
     * 获取sensorRotatedFlag的值
     */
    public boolean isSensorRotatedFlag(){
        return sensorRotated;
    }
    public boolean isSensorEnabled(){
        return sensorEnabled;
    }
    public boolean isReverseEnabledFlag(){
        return reverseEnabled;
    }

    public boolean isRotationLockedFlag(){
        return rotationLocked;
    }

    public boolean getEnableLandscape(){
        return enableLandscape;
    }
}
