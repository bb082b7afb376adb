/*
 * Declares an empty public class with no fields or methods.
 */
package com.gartarex.utils;

public class OKHttpUpdateHttpService {
}
