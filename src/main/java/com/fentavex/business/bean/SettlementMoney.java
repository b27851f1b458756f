package com.fentavex.business.bean;

/**
 * One settlement record of the store. No member is read yet.
 */
public class SettlementMoney {
}
