/*
 * Keeps a static registry mapping Android permission strings to display texts. The lookup methods
 * build a label, a rationale and a dialog title from it, falling back to generated or fixed text
 * when the entry is missing or the field is empty. Each public constant calls register during
 * class initialization, so the map is filled when the class first loads. The map is keyed by
 * permission string, so registering a permission again replaces its earlier entry.
 */
package com.privera.kingergarten.framework.permission.config;

import android.Manifest;
import android.text.TextUtils;

import java.util.HashMap;

public class PermissionStr {
  private static final String PERMISSION_PREFIX = "android.permission.";//权限前缀

  /**
   * Must be declared before the constants below: static initializers run in textual order, and
   * register would otherwise put into a null map.
   */
  public static final HashMap<String,PermissionInfo> permissionInfos = new HashMap<>();

  /**
   * 注册权限实体类
   */
  public static String register(String permission, String title, String permissionTitle, String description){
    PermissionInfo info = new PermissionInfo(permission, title, permissionTitle, description);
    permissionInfos.put(permission,info);
    // Returns the permission unchanged, so a call can initialize a constant while registering its
    // texts.
    return permission;
  }


  /**
   * 获取权限名称
   */
  public static String getLable(String permission){
    PermissionInfo info = permissionInfos.get(permission);
    if(info != null && !TextUtils.isEmpty(PermissionInfo.getTitle(info))){
      return PermissionInfo.getTitle(info);
    }else {
      // An unregistered permission like android.permission.SEND_SMS yields SEND_SMS.
      return permission.replace(PERMISSION_PREFIX, "");
    }

  }

  /**
   * 获取权限获取原因描述
   */
  public static String getRationale(String permission){
    PermissionInfo info = permissionInfos.get(permission);
    if(info != null && !TextUtils.isEmpty(PermissionInfo.getDescription(info))){
      return PermissionInfo.getDescription(info);
    }else {
      // Built from the stripped name, so an unregistered SEND_SMS permission gets a generic
      // sentence containing SEND_SMS.
      return "将访问"+ permission.replace(PERMISSION_PREFIX, "") +"，以正常使用App相关功能。";
    }
  }

  /**
   * 获取权限准入描述
   */
  public static String getPermissionTitle(String permission){
    PermissionInfo info = permissionInfos.get(permission);
    // READ_CONTACTS and WRITE_CONTACTS register an empty permissionTitle, so they fall back to the
    // fixed title.
    if(info != null && !TextUtils.isEmpty(PermissionInfo.getPermissionTitle(info))){
      return PermissionInfo.getPermissionTitle(info);
    }else {
      return "权限许可";
    }
  }

  public static final String CAMERA = register(Manifest.permission.CAMERA, "相机", "相机功能使用许可", "将访问摄像头权限，以进行拍照、扫描二维码等。");
  public static final String RECORD_AUDIO = register(Manifest.permission.RECORD_AUDIO, "录音", "录音功能开启许可", "将开启录音功能，以进行录制绘本。");

  public static final String READ_EXTERNAL_STORAGE = register(Manifest.permission.READ_EXTERNAL_STORAGE, "文件存储", "文件存储许可", "将访问存储权限，以进行文件保存和读取。");
  public static final String WRITE_EXTERNAL_STORAGE = register(Manifest.permission.WRITE_EXTERNAL_STORAGE, "文件存储", "文件存储许可", "将访问存储权限，以进行文件保存和读取。");


  /**
   * The empty title and description make getPermissionTitle and getRationale use their fallbacks
   * for both contacts entries.
   */
  public static final String READ_CONTACTS = register(Manifest.permission.READ_CONTACTS, "读取联系人", "", "");
  public static final String WRITE_CONTACTS = register(Manifest.permission.WRITE_CONTACTS, "修改联系人", "", "");



  public static final String READ_PHONE_STATE = register(Manifest.permission.READ_PHONE_STATE, "获取设备信息", "获取设备信息许可", "将访问手机权限，以获取设备标识信息");

  public static final String ACCESS_NETWORK_STATE = register(Manifest.permission.ACCESS_NETWORK_STATE, "访问网络状态", "网络状态许可", "将访问网络状态，以正常使用App相关功能");

  public static final String ACCESS_FINE_LOCATION = register(Manifest.permission.ACCESS_FINE_LOCATION, "定位", "定位许可", "将访问您的位置信息");

  public static final String ACCESS_COARSE_LOCATION = register(Manifest.permission.ACCESS_COARSE_LOCATION, "定位", "定位许可", "将访问您的位置信息");



  public static class PermissionInfo{
    private String permission;//权限名称
    private String title;//权限Title
    private String permissionTitle;//权限准入标题
    private String description;//权限准入描述

    public PermissionInfo(String permission, String title, String permissionTitle, String description) {
      this.permission = permission;
      this.title = title;
      this.permissionTitle = permissionTitle;
      this.description = description;
    }

    /**
     * These static getters dereference the instance, so callers must check for null first, as the
     * lookup methods do.
     */
    public static String getTitle(PermissionInfo permission) {
      return permission.title;
    }

    public static String getPermissionTitle(PermissionInfo permission) {
      return permission.permissionTitle;
    }

    public static String getDescription(PermissionInfo permission) {
      return permission.description;
    }

  }
}
