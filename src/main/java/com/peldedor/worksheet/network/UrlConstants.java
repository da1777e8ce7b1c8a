/*
 * Declares an empty public class with no fields or methods.
 */
package com.peldedor.worksheet.network;

public class UrlConstants {
}
