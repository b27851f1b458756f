/*
 * An empty Serializable type with no fields or methods of its own.
 */
package com.fentavex.business.bean;

import java.io.Serializable;

public class LetterWrapper  implements Serializable {
}
