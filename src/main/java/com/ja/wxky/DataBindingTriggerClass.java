/*
 * Declares the empty public class DataBindingTriggerClass, with no members.
 */
package com.ja.wxky;

public class DataBindingTriggerClass {
}
