/*
 * A subclass of AccountManager that adds no members, so it behaves exactly like AccountManager.
 */
package com.fentavex.business.session;

public class MemberAccount extends AccountManager {
}
