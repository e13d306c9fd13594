/*
 * Declares an empty public class with no fields or methods.
 */
package com.galvovan.models.config;

public class SMSTranx {
}
