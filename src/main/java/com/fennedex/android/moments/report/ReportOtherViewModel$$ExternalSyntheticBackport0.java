/*
 * Declares an empty final class with no fields or methods.
 */
package com.fennedex.android.moments.report;

public final class ReportOtherViewModel$$ExternalSyntheticBackport0 {

  
}
