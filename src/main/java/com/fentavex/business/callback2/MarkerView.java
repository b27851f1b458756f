/*
 * Adds no callbacks beyond the base toast, error and loading ones.
 */
package com.fentavex.business.callback2;

public interface MarkerView extends BaseView {
}
