/*
 * Defines broadcast action strings, each made by appending a suffix to the app's package name so
 * that every action is scoped to that package. The constants are not compile-time constants; they
 * are built when Actions is first initialized, by reading App.instance. App.instance must
 * therefore be set before any of them is touched, or class initialization fails with a
 * NullPointerException.
 */
package com.fentavex.business.broadcast;

import com.fentavex.business.App;

/**
 * 发送的广播
 */
public class Broadcasts {
    /**
     * For a package name p, orderRefresh becomes "p.Order.Refresh". Senders and receivers must use
     * the same constant for a broadcast to match.
     */
    public static class Actions {
        public static final String petExpanseRefresh = App.instance.getPackageName() + ".Pet.Expanse.Refresh";// 刷新宠物消费
        public static final String messageRefresh = App.instance.getPackageName() + ".Message.Refresh";//刷新消息列表
        public static final String servicePriceRefresh = App.instance.getPackageName() + ".ServicePrice.Refresh";//增删改服务费
        public static final String orderRefresh = App.instance.getPackageName() + ".Order.Refresh";//刷新服务订单
        public static final String licenseRefresh = App.instance.getPackageName() + ".License.Refresh";//刷新服务证
        public static final String customerUpdate = App.instance.getPackageName() + ".Customer.Update";//更新客户详情
        public static final String videoRefresh = App.instance.getPackageName() + ".Video.Refresh";//刷新视频监控
        public static final String withdrawSucceed = App.instance.getPackageName() + ".Withdraw.Succeed";//提现成功
        /**
         * Its suffix differs from orderRefresh's ".Order.Refresh", so a receiver registered for
         * one action does not get broadcasts sent with the other.
         */
        public static final String serviceOrderRefresh = App.instance.getPackageName() + ".ServcieOrder.Refresh";//刷新服务订单
        public static final String commodityUpdate = App.instance.getPackageName() + ".Commodity.Update";//出售中/仓库更新
        public static final String extraAction = App.instance.getPackageName() + ".yididlu";
    }
}
