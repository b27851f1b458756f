/*
 * Holds one ClickListener and an enabled flag that starts false, each replaced by its setter.
 * ClickListener declares no methods.
 */
package com.fentavex.business.callback;

public class ClickListenerHolder {

    //创建监听接口
    public interface ClickListener {
    }

    private ClickListener listener;
    private boolean enabled;

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
