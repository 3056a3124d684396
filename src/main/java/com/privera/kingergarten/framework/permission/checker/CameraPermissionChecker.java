/*
 * Probes camera access by opening the camera at the highest index and starting a preview. A thrown
 * error counts as denial only if the device reports the camera feature. An opened camera is
 * released in finally.
 */
package com.privera.kingergarten.framework.permission.checker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

/**
 * 摄像头使用权限检测类
 */

public class CameraPermissionChecker implements PermissionChecker {
  private final Camera.PreviewCallback cameraCallback;

  public CameraPermissionChecker() {
    cameraCallback = new Camera.PreviewCallback() {
      @Override
      public void onPreviewFrame(byte[] data, Camera camera) {

      }
    };
  }

  @Override
  public boolean check(Context context) {
    Camera camera = null;
    try {
      // 获取摄像机的个数
      int num = Camera.getNumberOfCameras();
      if (num <= 0) {
        // 没有摄像头时直接视为通过
        return true;
      }

      // 创建一个摄像机
      camera = Camera.open(num - 1);
      // 获取相机参数
      Camera.Parameters parameters = camera.getParameters();
      // 设置相机参数
      camera.setParameters(parameters);
      // 设置相机预览
      camera.setPreviewCallback(cameraCallback);
      // 告诉相机开始预览
      camera.startPreview();
    } catch (Throwable throwable) {
      PackageManager pm = context.getPackageManager();
      // On failure, a device without the camera feature still passes; only a failure on a device
      // that has a camera returns false.
      return !pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
    } finally {
      // Runs even when the catch returns, so an opened camera is stopped, detached from the
      // callback and released.
      if (camera != null) {
        camera.stopPreview();
        camera.setPreviewCallback(null);
        camera.release();
      }
    }
    return true;
  }
}
