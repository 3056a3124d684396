// Stand-in for SmartRefreshLayout 1.x (not served), written from the app's callers; the served 2.x does the work.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends com.scwang.smart.refresh.layout.api.RefreshHeader {
}
