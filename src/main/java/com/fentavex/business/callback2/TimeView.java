/*
 * Adds one callback that delivers a boxed Long value, which may be null.
 */
package com.fentavex.business.callback2;

public interface TimeView extends BaseView {
void   showTime( Long  data  );
}
