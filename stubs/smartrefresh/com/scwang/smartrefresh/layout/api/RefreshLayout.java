// Stand-in for SmartRefreshLayout 1.x (not served), written from the app's callers; the served 2.x does the work.
package com.scwang.smartrefresh.layout.api;

/** The 1.x layout type the app's listeners receive; all members come from 2.x. */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
