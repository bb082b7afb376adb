/*
 * Declares an empty class with no fields or methods.
 */
package com.gartarex.alibabaoss;

public class OssUtils {
}
