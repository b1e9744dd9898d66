/*
 * Empty result type with no fields or methods of its own.
 */
package com.elnodex.pingovc.model;

public final class ApplyJobResultModel {
}
