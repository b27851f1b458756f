/*
 * Adds callbacks that deliver a fetched price string and report success.
 */
package com.fentavex.business.callback2;

public interface ShopView extends BaseView {

    void  showPrice ( String price  );  //显示拿到的运价

    void  showSuccess();
}
