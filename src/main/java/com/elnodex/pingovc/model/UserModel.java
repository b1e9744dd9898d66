/*
 * Declares a final class with no fields or methods, so an instance carries no data.
 */
package com.elnodex.pingovc.model;

public final class UserModel {

}
