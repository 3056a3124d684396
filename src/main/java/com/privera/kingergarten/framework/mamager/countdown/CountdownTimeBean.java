/*
 * Holds a countdown's listener with two int counters; isHasListener is true only when the given
 * listener is non-null and equals the stored one.
 */
package com.privera.kingergarten.framework.mamager.countdown;

import app.timing.ElapsedListener;

import java.io.Serializable;

public class CountdownTimeBean implements Serializable{
    public ElapsedListener listener;
    public int count;
    public int countNum;

    public boolean isHasListener(ElapsedListener listener){
        if(listener!=null&&listener.equals(this.listener)){
            return true;
        }
        return false;
    }
}
