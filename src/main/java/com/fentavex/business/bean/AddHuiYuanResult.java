package com.fentavex.business.bean;

/**
 * Reply to adding a customer as a member: {"result":{"status":0,"msg":"..."}}. Same shape as
 * ReqRet, so a reply without result reads as status -1.
 */
public class AddHuiYuanResult extends ReqRet {
}
