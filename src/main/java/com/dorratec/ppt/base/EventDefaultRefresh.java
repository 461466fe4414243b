/*
 * Declares an empty class with no fields or methods.
 */
package com.dorratec.ppt.base;

public class EventDefaultRefresh {
}
