/*
 * Copies the launching intent's extras into a PetNameActivity's annotated fields, using the same
 * keys the fields' @Autowired names declare: "baby_info", "attention_nickname" and "where_from".
 */
package com.privera.kingergarten.home.activity.info;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PetNameActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PetNameActivity substitute = (PetNameActivity)target;
        substitute.babyInfo = (com.privera.kingergarten.common.bean.BabyInfoBean)substitute.getIntent().getSerializableExtra("baby_info");
        substitute.attentionNickname = substitute.getIntent().getStringExtra("attention_nickname");
        // The field's current value is the default, so a missing "where_from" extra keeps it
        // false; a missing "baby_info" extra leaves babyInfo null.
        substitute.whereFrom = substitute.getIntent().getBooleanExtra("where_from", substitute.whereFrom);
    }
}
