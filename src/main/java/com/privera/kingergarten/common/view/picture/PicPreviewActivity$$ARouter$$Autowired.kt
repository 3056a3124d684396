/*
 * Copies the extras of the Intent that started a PicPreviewActivity into its fields: "imageList"
 * as a list of strings and "click_index" as an int.
 */
package com.privera.kingergarten.common.view.picture

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.template.ISyringe

class `PicPreviewActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // The target must be a PicPreviewActivity, or the cast throws ClassCastException.
        val substitute = target as PicPreviewActivity

        // If "imageList" is absent, the list becomes null. If "click_index" is absent, clickIndex
        // keeps its current value.
        substitute.imageList = substitute.intent.getSerializableExtra("imageList") as ArrayList<String>?
        substitute.clickIndex = substitute.intent.getIntExtra("click_index", substitute.clickIndex)
    }
}
