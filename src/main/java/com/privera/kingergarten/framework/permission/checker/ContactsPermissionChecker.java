/*
 * Tests contacts read access by querying the id and number columns of phone entries. A non-null
 * cursor counts as granted; the cursor is consumed and then closed.
 */
package com.privera.kingergarten.framework.permission.checker;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

/**
 * 联系人读取权限检测类
 */

public class ContactsPermissionChecker implements PermissionChecker {

  @Override
  public boolean check(Context context) {
    boolean bReadContacts = false;
    // 获取手机联系人
    ContentResolver resolver = context.getContentResolver();
    String[] permissions = new String[]{ContactsContract.CommonDataKinds.Phone._ID, ContactsContract.CommonDataKinds.Phone.NUMBER};
    Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, permissions, null, null, null);
    // A null cursor leaves the result false; an error from consume propagates after the cursor is
    // closed.
    if (cursor != null) {
      try {
        CursorHelper.consume(cursor);
      } finally {
        cursor.close();
      }
      bReadContacts = true;
    }
    return bReadContacts;
  }
}
