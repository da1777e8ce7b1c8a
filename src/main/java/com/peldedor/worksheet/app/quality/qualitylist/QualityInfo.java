/*
 * Declares an empty public class with no fields or methods.
 */
package com.peldedor.worksheet.app.quality.qualitylist;

public class QualityInfo {
}
