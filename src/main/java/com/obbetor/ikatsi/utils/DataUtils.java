/*
 * Declares an empty utility class with no fields or methods.
 */
package com.obbetor.ikatsi.utils;

public class DataUtils {
}
