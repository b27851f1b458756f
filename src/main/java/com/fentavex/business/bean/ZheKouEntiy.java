package com.fentavex.business.bean;

/**
 * Reply to changing a member's discount. No member is read yet.
 */
public class ZheKouEntiy {
}
