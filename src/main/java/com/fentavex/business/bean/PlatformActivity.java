package com.fentavex.business.bean;

import java.io.Serializable;

/**
 * A platform promotion in HomeAdRet's home list. No member is read yet; Serializable so HomeAdRet
 * stays serializable.
 */
public class PlatformActivity implements Serializable {
}
