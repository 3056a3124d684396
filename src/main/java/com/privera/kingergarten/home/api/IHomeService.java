/*
 * ARouter provider contract for adding or removing a user's attention entry by relation.
 */
package com.privera.kingergarten.home.api;

public interface IHomeService extends com.alibaba.android.arouter.facade.template.IProvider {

    void addAttention(int userId,String userRelation);

    void removeAttention(int userId,String userRelation);
}
