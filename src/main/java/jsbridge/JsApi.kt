package jsbridge

import android.app.Activity

/**
 * The object H5WebActivity hands its page through the JS bridge. The pages in this build call no
 * app method through it.
 */
class JsApi(val activity: Activity)
