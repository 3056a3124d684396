/*
 * Tests SMS read access by querying id, address, person and body columns. A non-null cursor counts
 * as granted; the cursor is consumed and then closed.
 */
package com.privera.kingergarten.framework.permission.checker;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.Telephony;

/**
 * 消息使用权限检测类
 */

public class SmsPermissionChecker implements PermissionChecker {
  @SuppressLint("NewApi")
  @Override
  public boolean check(Context context) {
    boolean canReadSms = false;
    // 查询手机短信
    ContentResolver resolver = context.getContentResolver();
    String[] PROJECTION = new String[]{Telephony.Sms._ID, Telephony.Sms.ADDRESS, Telephony.Sms.PERSON, Telephony.Sms.BODY};
    Cursor cursor = resolver.query(Telephony.Sms.CONTENT_URI, PROJECTION, null, null, null);
    // A null cursor leaves the result false; an error from consume propagates after close.
    if (cursor != null) {
      try {
        CursorHelper.consume(cursor);
      } finally {
        cursor.close();
      }
      canReadSms = true;
    }
    return canReadSms;
  }
}
