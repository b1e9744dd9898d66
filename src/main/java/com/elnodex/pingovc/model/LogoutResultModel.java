/*
 * Empty result type for a logout response; it declares no fields.
 */
package com.elnodex.pingovc.model;

public final class LogoutResultModel {
}
